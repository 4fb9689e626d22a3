package com.quadelia.torchesbecomesunlight.server.entity.effect;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * An effect in the world cast by a living entity; its creator names the caster. Nothing is saved.
 */
public abstract class EffectEntity extends Entity {
    @Nullable
    private LivingEntity caster;

    public EffectEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Nullable
    public LivingEntity getCaster() {
        return caster;
    }

    public void setCaster(@Nullable LivingEntity caster) {
        this.caster = caster;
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
