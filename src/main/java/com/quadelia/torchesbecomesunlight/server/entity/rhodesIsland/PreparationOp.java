/*
 * A Rhodes Island mob that strikes back at whoever hurts it. It fights with two timed acts, listed
 * in getAnimations. Each act's tickUpdate runs on every tick of the act and calls hitTarget on one
 * fixed tick. Damage therefore lands only if the target is within reach on that exact tick.
 */
package com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland;

import com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.ai.PreparationOpAttackAI;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

/**
 * The reserve operator: it fights back whoever hurts it, with a slash or a dash and slash.
 */
public class PreparationOp extends RhodesIslandEntity {
    public static final AnimationAct<PreparationOp> ATTACK = new AnimationAct<PreparationOp>("attack", 20) {
        @Override
        public void tickUpdate(PreparationOp entity) {
            entity.locateEntity();
            // A twenty-tick act whose blow lands on tick 10, halfway through.
            if (entity.getAnimationTick() == 10) {
                entity.hitTarget();
            }
        }
    };
    public static final AnimationAct<PreparationOp> DASHATTACK = new AnimationAct<PreparationOp>("dash_attack", 24) {
        @Override
        public void tickUpdate(PreparationOp entity) {
            int tick = entity.getAnimationTick();
            // Ticks 0 to 3 call locateEntity, tick 4 dashes, and tick 12 strikes. The ticks after
            // that, up to 24, only let the act run out.
            if (tick < 4) {
                entity.locateEntity();
            } else if (tick == 4) {
                entity.dashForward(2, 0);
            } else if (tick == 12) {
                entity.hitTarget();
            }
        }
    };

    public PreparationOp(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Sets health to 40, attack damage to 6 (which hitTarget reads), movement speed to 0.3 and
        // follow range to 32, on top of the base mob set.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40D)
                .m_22268_(Attributes.f_22281_, 6D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 32D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(2, new PreparationOpAttackAI(this));
        // Uses the vanilla goal, so unlike HurtByTargetNoPlayerGoal, players who hurt it become
        // targets as well.
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public AnimationAct[] getAnimations() {
        // The order matters: AnimationActMessage sends an index into this array, so reordering it
        // changes which act a client plays.
        return new AnimationAct[]{NO_ANIMATION, ATTACK, DASHATTACK};
    }

    /** Hurts the target by the attack damage if it is within 2 plus half its width. */
    private void hitTarget() {
        LivingEntity target = m_5448_();
        // Example: a target 0.6 blocks wide is hit at up to 2.3 blocks from this mob.
        if (target != null && m_20270_(target) <= 2.0F + target.m_20205_() / 2.0F) {
            doHurtEntity(target, m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        }
    }
}
