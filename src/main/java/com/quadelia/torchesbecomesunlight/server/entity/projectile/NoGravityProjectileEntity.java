/*
 * A base for projectiles that move by their own stored motion. Each tick it lets the subclass
 * adjust that motion and traces the step against block colliders. On the server it then checks
 * living entities along the step, which is cut short at any block hit. Last, it moves to the end
 * of the step and handles any block it struck. Subclasses override the hooks to choose whether
 * hits discard it, whether it lodges in blocks, how long it lives and what sound a block hit
 * plays.
 */
package com.quadelia.torchesbecomesunlight.server.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A projectile that flies straight at its motion, which changeDeltaMovement may steer each tick;
 * it falls by getFallGravity only once its no-gravity flag is cleared. On the server the first
 * living thing its path crosses goes to hitEntity, and a solid block to m_8060_; the hooks decide
 * whether that ends it. It is gone after getTickDespawn ticks.
 */
public abstract class NoGravityProjectileEntity extends Projectile implements GeoEntity {
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set once the projectile lodges in a block; after that, each tick only checks the despawn
     * time.
     */
    private boolean inGround;

    public NoGravityProjectileEntity(EntityType<? extends NoGravityProjectileEntity> type, Level level) {
        super(type, level);
        // Starts with no gravity, so getFallGravity has no effect until something clears this
        // flag.
        m_20242_(true);
    }

    public abstract boolean hitEntity(Entity entity);

    public boolean isHitEntityDiscard(Entity entity) {
        return true;
    }

    public boolean isHitBlockDiscard() {
        return false;
    }

    public Vec3 changeDeltaMovement(Vec3 deltaVecIn) {
        return deltaVecIn;
    }

    public int getTickDespawn() {
        return 100;
    }

    public float getFallGravity() {
        return 0.05F;
    }

    @Nullable
    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return null;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // With the default of 100, the projectile is removed on the first tick whose count passes
        // 100, and this happens even when it is lodged.
        if (f_19797_ > getTickDespawn()) {
            m_146870_();
            return;
        }
        if (inGround) {
            return;
        }
        Vec3 motion = changeDeltaMovement(m_20184_());
        // Gravity applies only when the flag is cleared. For example, motion of 0.5, 0, 0 becomes
        // 0.5, -0.05, 0 with the default pull. The result is stored as the new motion, so the pull
        // adds up tick by tick.
        if (!m_20068_()) {
            motion = motion.m_82520_(0, -getFallGravity(), 0);
        }
        m_20256_(motion);
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(motion);
        BlockHitResult blockHit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (blockHit.m_6662_() == HitResult.Type.MISS) {
            blockHit = null;
        } else {
            // The step is cut at the block, so entities beyond the block cannot be hit this tick.
            to = blockHit.m_82450_();
        }
        if (!m_9236_().f_46443_) {
            // Entity hits are checked only on the server. The filter skips this projectile, its
            // owner, anything not living and anything dead, and half this entity's width is passed
            // as the margin.
            EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(m_9236_(), from, to,
                    entity -> entity != this && entity != m_19749_() && entity instanceof LivingEntity && entity.m_6084_(), (float) m_20205_() / 2);
            if (entityHit != null) {
                Entity entity = entityHit.m_82443_();
                // The value hitEntity returns is ignored; only isHitEntityDiscard decides whether
                // the projectile ends here.
                hitEntity(entity);
                if (isHitEntityDiscard(entity)) {
                    m_146870_();
                    return;
                }
            }
        }
        // Stops if a hook removed or moved the projectile, so the planned step does not overwrite
        // that new position.
        if (m_213877_() || !m_20182_().equals(from)) {
            return;
        }
        m_146884_(to);
        if (blockHit != null) {
            m_8060_(blockHit);
            SoundEvent sound = getDefaultHitGroundSoundEvent();
            if (sound != null) {
                m_5496_(sound, 1.0F, 1.0F);
            }
            // Only the server discards the projectile; on a client the code goes on to lodge it.
            if (!m_9236_().f_46443_ && isHitBlockDiscard()) {
                m_146870_();
                return;
            }
            // Lodging zeroes the motion and marks it on the ground; later ticks return early at
            // the inGround check.
            inGround = true;
            m_6853_(true);
            m_20256_(Vec3.f_82478_);
        }
    }
}
