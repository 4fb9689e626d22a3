package com.quadelia.torchesbecomesunlight.server.entity.projectile;

import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.core.animation.AnimatableManager;

/**
 * A straight-flying bullet: it hurts the first living thing it meets, as its owner's projectile,
 * and is gone on that hit or on a block.
 */
public class Bullet extends NoGravityProjectileEntity {
    private int damage;
    private boolean isHoly;

    public Bullet(EntityType<? extends Bullet> type, Level level) {
        super(type, level);
    }

    public Bullet(Level level, LivingEntity owner, int damage) {
        this(EntityHandle.BULLET.get(), level);
        this.m_5602_(owner);
        this.damage = damage;
    }

    @Override
    public boolean hitEntity(Entity entity) {
        LivingEntity owner = m_19749_() instanceof LivingEntity living ? living : null;
        return entity.m_6469_(m_269291_().m_269299_(this, owner), damage);
    }

    @Override
    public boolean isHitBlockDiscard() {
        return true;
    }

    /** A bullet shows no animation. */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    public void setIsHoly(boolean isHoly) {
        this.isHoly = isHoly;
    }
}
