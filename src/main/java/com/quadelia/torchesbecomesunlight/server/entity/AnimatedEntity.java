package com.quadelia.torchesbecomesunlight.server.entity;

import com.quadelia.torchesbecomesunlight.server.config.ConfigHandler;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A mob that plays AnimationActs: the current act ticks on both sides, its GeckoLib animation is
 * shown by the one controller, and the helpers below turn, dash and hit around the mob.
 */
public abstract class AnimatedEntity extends QuadeLiaEntity implements IAnimatedEntity, GeoEntity {
    /** Ground friction per tick, so a dash of speed v slides about v / (1 - friction) blocks. */
    private static final double GROUND_FRICTION = 0.6 * 0.91;
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    public final AnimationController<AnimatedEntity> animationController = new AnimationController<>(this, "controller", 4, this::predicate);
    private AnimationAct animation = NO_ANIMATION;
    private int animationTick;

    public AnimatedEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public int getAnimationTick() {
        return animationTick;
    }

    @Override
    public void setAnimationTick(int tick) {
        animationTick = tick;
    }

    @Override
    public AnimationAct getAnimation() {
        return animation;
    }

    /**
     * Starts the act from tick 0 and calls its start. The act it replaces gets no stop call.
     */
    @Override
    public void setAnimation(AnimationAct animation) {
        this.animation = animation;
        this.animationTick = 0;
        animation.start(this);
    }

    @Override
    public AnimationAct[] getAnimations() {
        return new AnimationAct[]{NO_ANIMATION, getDeathAnimation()};
    }

    /**
     * The act played on death before removal; null dies the plain way.
     */
    public abstract AnimationAct getDeathAnimation();

    /**
     * Counts the act's ticks from 1 and runs its tickUpdate; once its length is reached it stops
     * and NO_ANIMATION follows.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (animation != NO_ANIMATION) {
            animationTick++;
            animation.tickUpdate(this);
            if (animation != NO_ANIMATION && animationTick >= animation.getDuration()) {
                animation.stop(this);
                setAnimation(NO_ANIMATION);
            }
        }
    }

    /**
     * The server starts the death act on the first death tick, and the entity is removed once the
     * act's length has passed.
     */
    @Override
    protected void m_6153_() {
        AnimationAct death = getDeathAnimation();
        if (death == null) {
            super.m_6153_();
            return;
        }
        if (f_20919_ == 0) {
            AnimationActHandler.INSTANCE.sendAnimationMessage(this, death);
        }
        f_20919_++;
        if (f_20919_ >= death.getDuration() && !m_9236_().f_46443_ && !m_213877_()) {
            m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(animationController);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    /**
     * Shows the current act; with none, basicAnimation picks the walking or idle loop.
     */
    protected <T extends GeoEntity> PlayState predicate(AnimationState<T> animationState) {
        if (animation != NO_ANIMATION) {
            animationState.setAnimation(RawAnimation.begin().then(animation.getRawAnimationid(), animation.getLoopType()));
        } else {
            basicAnimation(animationState);
        }
        return PlayState.CONTINUE;
    }

    protected <T extends GeoEntity> void basicAnimation(AnimationState<T> event) {
    }

    /**
     * The yaw at which second faces first.
     */
    public double getAngleBetweenEntities(Entity first, Entity second) {
        return Math.atan2(second.m_20189_() - first.m_20189_(), second.m_20185_() - first.m_20185_()) * (180 / Math.PI) + 90;
    }

    /**
     * Turns toward the entity by up to 30 degrees a tick, head and body together.
     */
    public void lookAtEntity(Entity entity) {
        m_21563_().m_24960_(entity, 30.0F, 30.0F);
        m_146922_(Mth.m_14148_(m_146908_(), (float) getAngleBetweenEntities(entity, this), 30.0F));
        f_20883_ = m_146908_();
    }

    /**
     * Faces the current target at once, if there is one.
     */
    public void locateEntity() {
        LivingEntity target = m_5448_();
        if (target != null) {
            float yaw = (float) getAngleBetweenEntities(target, this);
            m_146922_(yaw);
            f_20883_ = yaw;
            f_20885_ = yaw;
        }
    }

    /**
     * Faces the entity at once, with last tick's rotations set too, so nothing turns in between.
     */
    public void absFaceEntity(Entity entity) {
        float yaw = (float) getAngleBetweenEntities(entity, this);
        m_146922_(yaw);
        f_19859_ = yaw;
        f_20883_ = yaw;
        f_20884_ = yaw;
        f_20885_ = yaw;
        f_20886_ = yaw;
    }

    /**
     * Sets the horizontal motion so the mob slides about distance blocks on the ground, facing its
     * yaw plus yawOffset degrees.
     */
    public void dashForward(float distance, float yawOffset) {
        Vec3 dash = new Vec3(0, 0, distance * (1 - GROUND_FRICTION)).m_82524_((float) -Math.toRadians(m_146908_() + yawOffset));
        m_20334_(dash.f_82479_, m_20184_().f_82480_, dash.f_82481_);
    }

    /**
     * How far the entity moved in its last tick.
     */
    public Vec3 getTargetMoveVec(Entity entity) {
        return new Vec3(entity.m_20185_() - entity.f_19854_, entity.m_20186_() - entity.f_19855_, entity.m_20189_() - entity.f_19856_);
    }

    /**
     * Living entities, neither this mob nor its allies, whose near side is within range and which
     * stand within arc degrees centred on the body's facing.
     */
    private List<LivingEntity> entitiesInArc(double range, double arc) {
        return m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(range), living -> living != this && !m_7307_(living)
                && m_20270_(living) - living.m_20205_() / 2 <= range
                && Math.abs(MathUtils.wrapDegrees(getAngleBetweenEntities(living, this) - f_20883_)) <= arc / 2);
    }

    public void doRangeAttack(double range, double arc, float damage, boolean disableShield) {
        doRangeAttack(range, arc, damage, disableShield, living -> {});
    }

    /**
     * Hits every entity in the arc as this mob; onHit runs for each one the hit landed on. With
     * disableShield, a player blocking with a shield has it disabled.
     */
    public void doRangeAttack(double range, double arc, float damage, boolean disableShield, Consumer<LivingEntity> onHit) {
        for (LivingEntity living : entitiesInArc(range, arc)) {
            if (disableShield && living instanceof Player player && player.m_21254_()) {
                player.m_36384_(true);
            }
            if (doHurtEntity(living, m_269291_().m_269333_(this), damage)) {
                onHit.accept(living);
            }
        }
    }

    /**
     * Pushes every entity in the arc away from this mob.
     */
    public void doRangeKnockBack(double range, double arc, float strength) {
        for (LivingEntity living : entitiesInArc(range, arc)) {
            living.m_147240_(strength, m_20185_() - living.m_20185_(), m_20189_() - living.m_20189_());
        }
    }

    public void doCycleAttack(float range, float damage) {
        doCycleAttack(range, damage, living -> true);
    }

    /**
     * Hits every entity all around within range for which the predicate holds.
     */
    public void doCycleAttack(float range, float damage, Predicate<LivingEntity> predicate) {
        for (LivingEntity living : entitiesInArc(range, 360)) {
            if (predicate.test(living)) {
                doHurtEntity(living, m_269291_().m_269333_(this), damage);
            }
        }
    }

    public boolean doHurtEntity(LivingEntity livingEntity, DamageSource source, float damage) {
        return livingEntity.m_6469_(source, damage);
    }

    @Override
    public void m_7334_(Entity entity) {
        if (canBePushedByEntity(entity)) {
            super.m_7334_(entity);
        }
    }

    protected boolean canBePushedByEntity(Entity entity) {
        return true;
    }

    /**
     * The music played while this boss fights; none by default.
     */
    public SoundEvent getBossMusic() {
        return null;
    }

    /**
     * Client side: positions the renderer reports back to the entity; kept by those that need them.
     */
    public void setClientVectors(int index, Vec3 pos) {
    }

    protected ConfigHandler.NeutralProtectionConfig getNeutralProtectionConfig() {
        return null;
    }

    protected ConfigHandler.CombatConfig getCombatConfig() {
        return null;
    }
}
