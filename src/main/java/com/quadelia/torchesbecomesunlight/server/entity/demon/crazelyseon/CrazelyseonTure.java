/*
 * Defines the CrazelyseonTure entity, which is created with m_20242_(true) and f_19794_ set. It
 * registers its own attack goal, along with looking and strolling goals, plus target goals for
 * zombies, players, guerrillas and whoever hurt it. Visually it always loops the idle animation.
 * The ANIMATIONS table, returned by getAnimations, lists the acts it can run, including
 * SKILL_1_BLOCK_HOLE. It removes itself at once on death, and it keeps a CrazelyseonLevelEntity
 * link that this class only stores and returns.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFLookAtPlayerGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFRandomLookAroundGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFWaterAvoidingRandomStrollGoal;
import com.quadelia.torchesbecomesunlight.server.entity.demon.ai.CrazelyseonTureAttackAI;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonLevelEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class CrazelyseonTure extends AnimatedEntity {
    /**
     * 新增动画需要在此注册
     */
    private static final AnimationAct[] ANIMATIONS = new AnimationAct[]{
            NO_ANIMATION,
            CrazelyseonTureAnimations.SKILL_1_BLOCK_HOLE
    };
    private CrazelyseonLevelEntity crazelyseonLevelEntity;

    public CrazelyseonTure(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true);
        this.f_19794_ = true;
    }

    protected void m_8099_() {
        super.m_8099_();
        // In the goal selector a lower number takes precedence, so the attack AI at 2 outranks
        // random look at 6, look-at-player at 7 and stroll at 8.
        this.f_21345_.m_25352_(2, new CrazelyseonTureAttackAI(this));
        this.f_21345_.m_25352_(7, new FFLookAtPlayerGoal<>(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new FFRandomLookAroundGoal<>(this));
        this.f_21345_.m_25352_(8, new FFWaterAvoidingRandomStrollGoal<>(this, 0.33D));
        // All three nearest-target goals share priority 4; HurtByTargetGoal at 3 beats them, and
        // its empty array excludes no attacker type.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Zombie.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, GuerrillasEntity.class, true));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, new Class[0]));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Same builder and the same six values as CrazelyseonProxy.createAttributes, so changing
        // one leaves the two entities with different stats.
        return GuerrillasEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 300.0D)
                .m_22268_(Attributes.f_22281_, 15.0D)
                .m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22285_, 10.0D)
                .m_22268_(Attributes.f_22277_, 48.0D)
                .m_22268_(Attributes.f_22278_, 1D);
    }

    @Override
    public AnimationAct getDeathAnimation() {
        return null;
    }

    @Override
    public AnimationAct[] getAnimations() {
        return ANIMATIONS;
    }

    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        // Returns false for every distance, the opposite of CrazelyseonProxy.
        return false;
    }

    @Override
    public void m_6710_(@Nullable LivingEntity pTarget) {
        super.m_6710_(pTarget);
    }

    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");

    @Override
    protected <T extends GeoEntity> PlayState predicate(AnimationState<T> animationState) {
        // Always continues, and basicAnimation sets IDLE unconditionally, so the model loops idle
        // whatever act is running.
        basicAnimation(animationState);
        return PlayState.CONTINUE;
    }

    @Override
    protected <T extends GeoEntity> void basicAnimation(AnimationState<T> event) {
        event.setAnimation(IDLE);
    }


    @Override
    public void m_6478_(MoverType pType, Vec3 pPos) {
        super.m_6478_(pType, pPos);
    }

    @Override
    protected void m_6153_() {
        // The entity is removed right away with reason KILLED instead of using the base death
        // handling.
        this.m_142687_(Entity.RemovalReason.KILLED);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {

        }
    }

    public CrazelyseonLevelEntity getCrazelyseonLevelEntity() {
        return crazelyseonLevelEntity;
    }

    public void setCrazelyseonLevelEntity(CrazelyseonLevelEntity crazelyseonLevelEntity) {
        this.crazelyseonLevelEntity = crazelyseonLevelEntity;
    }
}
