/*
 * A demon that fights through timed animation acts, each driven by its tickUpdate reading the
 * entity's animation tick. ATTACK fires one DEMON_BOOM FallenSnowProjectile, ATTACK_2 launches a
 * series of projectiles set up by initDemonLian, and COMBAT spawns a random batch of
 * TaintedCarcass or DistortedCaster demons around it. m_8099_ registers DemonsBladeAttackAI
 * alongside the look, stroll and target goals. basicAnimation picks only between the looping walk
 * and idle clips.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon;

import com.quadelia.torchesbecomesunlight.server.entity.ai.FFLookAtPlayerGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFRandomLookAroundGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFWaterAvoidingRandomStrollGoal;
import com.quadelia.torchesbecomesunlight.server.entity.demon.ai.DemonsBladeAttackAI;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.util.FFEntityUtils;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;

public class DemonsBlade extends DemonEntity {

    public static final RawAnimation WALK_ = RawAnimation.begin().then("move", Animation.LoopType.LOOP);
    public static final RawAnimation IDLE_ = RawAnimation.begin().then("idle1", Animation.LoopType.LOOP);
    /**
     * Apart from the locateEntity call made on every tick, only tick 25 does anything.
     */
    public static final AnimationAct<DemonsBlade> ATTACK = new AnimationAct<DemonsBlade>("attack",45) {
        @Override
        public void tickUpdate(DemonsBlade entity) {
            int tick = entity.getAnimationTick();

            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            entity.locateEntity();

            Vec3 shootMove;
            // Fires from half the entity's m_20206_ above its position toward the target's
            // position; with no target it aims at the point getBodyRotVec gives for (0, 0, 10)
            // relative to the body.
            if (tick == 25) {
                Vec3 shootSelfPos = entity.m_20182_().m_82520_(0, entity.m_20206_() / 2, 0);
                Vec3 shootPos;
                if (target != null) {
                    shootPos = target.m_20182_();
                }else {
                    shootPos = FFEntityUtils.getBodyRotVec(entity, new Vec3(0, 0, 10));
                }
                // The difference is passed through m_82541_ and then m_82490_(3), so this act's
                // factor is 3, against 2 in DistortedCaster.ATTACK.
                shootMove = shootPos.m_82546_(shootSelfPos).m_82541_().m_82490_(3);

                FallenSnowProjectile fallenSnowProjectile = new FallenSnowProjectile(entity.m_9236_(), entity);
                fallenSnowProjectile.setProjectileType(FallenSnowProjectile.ProjectileType.DEMON_BOOM);
                fallenSnowProjectile.shoot(shootSelfPos, shootMove.f_82479_, shootMove.f_82480_, shootMove.f_82481_, 0);
                entity.m_9236_().m_7967_(fallenSnowProjectile);
            }
        }
    };
    public static final AnimationAct<DemonsBlade> ATTACK_2 = new AnimationAct<DemonsBlade>("attack2",45) {
        @Override
        public void tickUpdate(DemonsBlade entity) {
            int tick = entity.getAnimationTick();

            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            entity.locateEntity();

            Vec3 shootAt;
            // Fires on even ticks from 12 through 32, which is eleven projectiles per run; tick 11
            // is odd, so the lower bound never fires itself.
            if(tick >= 11 && tick <= 32 && tick % 2 == 0) {
                if (target != null) {
                    // Aims 2 below the target's position, or at (0, -2, 16) relative to the body
                    // when there is no target; initDemonLian gets this point together with the
                    // shooter.
                    shootAt = target.m_20182_().m_82520_(0, -2, 0);
                }else {
                    shootAt = FFEntityUtils.getBodyRotVec(entity, new Vec3(0, -2, 16));
                }

                FallenSnowProjectile fallenSnowProjectile = new FallenSnowProjectile(entity.m_9236_(), entity);
                fallenSnowProjectile.initDemonLian(entity, shootAt);
                entity.m_9236_().m_7967_(fallenSnowProjectile);
            }
        }
    };
    public static final AnimationAct<DemonsBlade> COMBAT = new AnimationAct<DemonsBlade>("combat",36) {
        @Override
        public void tickUpdate(DemonsBlade entity) {
            int tick = entity.getAnimationTick();

            LivingEntity target = entity.m_5448_();
            entity.locateEntity();
            // Summoning runs only when the tick equals 30.
            if (tick == 30) {
                // The count is 2 plus m_188503_(3); if that call returns 1, three demons are
                // spawned.
                int summonCount = 2 + entity.f_19796_.m_188503_(3);
                for (int i = 0; i < summonCount; i++) {
                    // Each spawn point starts from an offset of (0, -4, 5 + r1) turned by m_82524_
                    // with an angle of r2 * 6.28, where r1 and r2 are separate m_188501_ draws.
                    // getFirstBlockAbove, called with 6 as its limit, then gives the final
                    // position.
                    Vec3 summonPos = entity.m_20182_().m_82549_(new Vec3(0, -4, 5 + entity.f_19796_.m_188501_()).m_82524_(entity.f_19796_.m_188501_() * 6.28f));
                    Vec3 firstBlockAbove = MathUtils.getFirstBlockAbove(entity.m_9236_(), summonPos, 6);

                    // A true m_188499_ result picks TaintedCarcass, a false one DistortedCaster.
                    DemonEntity demonEntity = entity.f_19796_.m_188499_() ? new TaintedCarcass(EntityHandle.TAINTED_CARCASS.get(), entity.m_9236_()) : new DistortedCaster(EntityHandle.DISTORTED_CASTER.get(), entity.m_9236_());

                    demonEntity.m_146884_(firstBlockAbove);
                    entity.m_9236_().m_7967_(demonEntity);
                }
            }
        }
    };

    public DemonsBlade(EntityType<? extends DemonsBlade> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return GuerrillasEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 300D)
                .m_22268_(Attributes.f_22281_, 18D)
                .m_22268_(Attributes.f_22284_, 16D)
                .m_22268_(Attributes.f_22285_, 6D)
                .m_22268_(Attributes.f_22277_, 48D)
                .m_22268_(Attributes.f_22278_, 1);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // This runs after DemonEntity.m_8119_ has already lowered the effect timer and dropped any
        // demon target.
        this.m_146922_(this.f_20883_);
    }

    @Override
    public AnimationAct getDeathAnimation() {
        return null;
    }

    /**
     * NO_ANIMATION comes first, then the three acts this class defines; an act left out of this
     * array is not returned by getAnimations.
     */
    private static final AnimationAct[] ANIMATIONS = new AnimationAct[]{NO_ANIMATION, ATTACK, ATTACK_2, COMBAT};

    @Override
    public AnimationAct[] getAnimations() {
        return ANIMATIONS;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(2, new DemonsBladeAttackAI(this));
        this.f_21345_.m_25352_(7, new FFLookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new FFRandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new FFWaterAvoidingRandomStrollGoal(this, getWalkSpeed()));
        // Three target goals share 4, for Zombie, Player and GuerrillasEntity, while
        // HurtByTargetGoal sits at 3.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Zombie.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, GuerrillasEntity.class, true));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
    }

    /**
     * Read when m_8099_ builds the stroll goal; the primitive value is passed, so changing what
     * this returns later does not affect a goal already built.
     */
    public float getWalkSpeed(){
        return 0.3F;
    }

    protected <T extends GeoEntity> void basicAnimation(AnimationState<T> event) {
        if (event.isMoving()) {
            event.setAnimation(WALK_);
        }else {
            event.setAnimation(IDLE_);
        }
    }
}
