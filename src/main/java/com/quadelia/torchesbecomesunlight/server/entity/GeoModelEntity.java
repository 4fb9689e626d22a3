/*
 * Gives a plain Entity what GeckoLib needs to draw it: one instance cache per entity and an empty
 * controller registration, so no animation runs unless a subclass adds controllers. The overridden
 * Entity hooks, including the two that receive a CompoundTag, do nothing, so the class stores and
 * sends no data of its own.
 */
package com.quadelia.torchesbecomesunlight.server.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * An entity with no data or behaviour of its own, drawn by its GeckoLib model.
 */
public abstract class GeoModelEntity extends Entity implements GeoEntity {
    /**
     * Built with this entity, so GeckoLib ties its animation state to this instance.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public GeoModelEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
