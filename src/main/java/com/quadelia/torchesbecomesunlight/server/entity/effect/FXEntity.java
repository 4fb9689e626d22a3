/*
 * An entity with no synced data and no saved state. Its three overrides are empty, so it keeps
 * only what the base Entity itself tracks.
 */
package com.quadelia.torchesbecomesunlight.server.entity.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * An effect entity with nothing of its own to draw.
 */
public class FXEntity extends Entity {
    public FXEntity(EntityType<? extends FXEntity> entityType, Level level) {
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
}
