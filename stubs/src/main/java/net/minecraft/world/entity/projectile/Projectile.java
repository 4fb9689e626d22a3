// Stand-in for Minecraft's Projectile (not the real class): an entity with an owner that reacts to hits.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) { this.owner = owner; } // setOwner

    @Nullable
    public Entity m_19749_() { return owner; } // getOwner

    @Override
    protected void m_8097_() { // defineSynchedData
    }

    protected void m_8060_(BlockHitResult hit) { // onHitBlock
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
    }
}
