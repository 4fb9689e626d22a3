/*
 * A ranged demon that switches to an aggressive state for a while after being hurt. A successful
 * hit where f_46443_ is false calls setFightAggressive(true), which sets the synced AGGRESSIVE
 * flag, resets continueRunTime to 70 and adds SPEED_MODIFIER if it is absent. m_8119_ counts
 * continueRunTime down, and on the last step it removes the modifier and clears the flag.
 * basicAnimation reads AGGRESSIVE to choose RUN over WALK_, and ATTACK fires one DISTORTED
 * projectile at tick 22.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon;

import com.quadelia.torchesbecomesunlight.server.entity.ai.FFLookAtPlayerGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFRandomLookAroundGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFWaterAvoidingRandomStrollGoal;
import com.quadelia.torchesbecomesunlight.server.entity.demon.ai.DistortedCasterAttackAI;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.quadelia.torchesbecomesunlight.server.util.FFEntityUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;

public class DistortedCaster extends DemonEntity{
    /**
     * Starts false in m_8097_; it is written only by setFightAggressive and read through
     * getFightAggressive.
     */
    private static final EntityDataAccessor<Boolean> AGGRESSIVE = SynchedEntityData.m_135353_(DistortedCaster.class, EntityDataSerializers.f_135035_);

    /**
     * The number of m_8119_ calls left before the aggressive state ends, where 0 means none is
     * running; it is set to 70 only inside setFightAggressive's !f_46443_ branch.
     */
    public int continueRunTime;
    public static final RawAnimation WALK_ = RawAnimation.begin().then("walk_forward2", Animation.LoopType.LOOP);
    public static final RawAnimation RUN = RawAnimation.begin().then("walk_aggressive2", Animation.LoopType.LOOP);
    public static final RawAnimation IDLE_ = RawAnimation.begin().then("idle_peace2", Animation.LoopType.LOOP);
    /**
     * The same instance is checked with m_22109_ before it is added and before it is removed, so
     * repeated hits add it at most once.
     */
    private static final AttributeModifier SPEED_MODIFIER = new AttributeModifier("tainted_speed", 0.45, AttributeModifier.Operation.ADDITION);
    public static final AnimationAct<DistortedCaster> ATTACK = new AnimationAct<DistortedCaster>("attact",32) {
        @Override
        public void tickUpdate(DistortedCaster entity) {
            int tick = entity.getAnimationTick();

            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            entity.locateEntity();

            Vec3 shootMove;
            // Fires from mid-height toward the target's mid-height, half of each m_20206_, whereas
            // DemonsBlade.ATTACK aims at the target's base position. With no target it uses (0,
            // half height, 10) from getBodyRotVec.
            if (tick == 22) {
                Vec3 shootSelfPos = entity.m_20182_().m_82520_(0, entity.m_20206_() / 2, 0);
                Vec3 shootPos;

                if (target != null) {
                    shootPos = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0);
                }else {
                    shootPos = FFEntityUtils.getBodyRotVec(entity, new Vec3(0, entity.m_20206_() / 2, 10));
                }
                shootMove = shootPos.m_82546_(shootSelfPos).m_82541_().m_82490_(2);

                FallenSnowProjectile fallenSnowProjectile = new FallenSnowProjectile(entity.m_9236_(), entity);
                fallenSnowProjectile.setProjectileType(FallenSnowProjectile.ProjectileType.DISTORTED);
                fallenSnowProjectile.shoot(shootSelfPos, shootMove.f_82479_, shootMove.f_82480_, shootMove.f_82481_, 0);
                entity.m_9236_().m_7967_(fallenSnowProjectile);
            }
        }
    };

    public DistortedCaster(EntityType<? extends DistortedCaster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every caster starts non-aggressive, so basicAnimation picks WALK_ or IDLE_ until the
        // first hit.
        this.f_19804_.m_135372_(AGGRESSIVE, false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return GuerrillasEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 40D)
                .m_22268_(Attributes.f_22281_, 10D)
                .m_22268_(Attributes.f_22284_, 8D)
                .m_22268_(Attributes.f_22285_, 2D)
                .m_22268_(Attributes.f_22277_, 48D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_146922_(this.f_20883_);
        // Trace: a hit sets the counter to 70. The calls that see 70 down to 2 only decrement it,
        // and the call that sees 1 removes the modifier, clears AGGRESSIVE and leaves 0. The state
        // therefore lasts 70 calls unless another hit resets it.
        if (this.continueRunTime > 0) {
            if (this.continueRunTime == 1) {
                AttributeInstance attribute = m_21051_(Attributes.f_22279_);
                if (attribute.m_22109_(SPEED_MODIFIER)) {
                    attribute.m_22130_(SPEED_MODIFIER);
                }
                setFightAggressive(false);
            }
            this.continueRunTime--;
        }
    }

    public boolean m_6469_(DamageSource source, float damage){
        boolean hurt = super.m_6469_(source, damage);
        // hurt is false for hits that DemonEntity refused, so demon sources never make the caster
        // aggressive; the f_46443_ check limits the call to one side.
        if (hurt &&  !m_9236_().f_46443_) setFightAggressive(true);
        return hurt;
    }

    @Override
    public AnimationAct getDeathAnimation() {
        return null;
    }

    private static final AnimationAct[] ANIMATIONS = new AnimationAct[]{NO_ANIMATION, ATTACK};

    @Override
    public AnimationAct[] getAnimations() {
        return ANIMATIONS;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(2, new DistortedCasterAttackAI(this));
        this.f_21345_.m_25352_(7, new FFLookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new FFRandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new FFWaterAvoidingRandomStrollGoal(this, 0.35));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Zombie.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, GuerrillasEntity.class, true));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
    }

    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // Spawning is refused outright when m_45527_ is false for the entity's m_20183_ position;
        // otherwise the parent decides.
        if (!pLevel.m_45527_(this.m_20183_())) return false;
        return super.m_5545_(pLevel, pSpawnReason);
    }

    protected <T extends GeoEntity> void basicAnimation(AnimationState<T> event) {
        if (event.isMoving()) {
            // The flag comes from synced data, so RUN follows setFightAggressive even on a side
            // where continueRunTime is never set.
            if(!getFightAggressive()) {
                event.setAnimation(WALK_);
            }else {
                event.setAnimation(RUN);
            }
        }else {
            event.setAnimation(IDLE_);
        }
    }

    public void setFightAggressive(boolean fightAggressive) {
        // The flag is written on either side, but the timer and modifier change only where
        // f_46443_ is false. Passing false just clears the flag and leaves any modifier and timer
        // as they are.
        this.f_19804_.m_135381_(AGGRESSIVE, fightAggressive);
        if (!m_9236_().f_46443_ && fightAggressive) {
            continueRunTime = 70;
            AttributeInstance attribute = m_21051_(Attributes.f_22279_);
            if (!attribute.m_22109_(SPEED_MODIFIER)) {
                attribute.m_22118_(SPEED_MODIFIER);
            }
        }
    }

    public boolean getFightAggressive() {
        return this.f_19804_.m_135370_(AGGRESSIVE);
    }
}
