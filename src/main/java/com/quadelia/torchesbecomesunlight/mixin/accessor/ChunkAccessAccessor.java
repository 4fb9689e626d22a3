/*
 * Mixin accessor that exposes ChunkAccess's level height accessor field; callers read it by
 * casting a ChunkAccess to this interface.
 */
package com.quadelia.torchesbecomesunlight.mixin.accessor;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ChunkAccess.class)
public interface ChunkAccessAccessor {
    @Accessor
    LevelHeightAccessor getLevelHeightAccessor();
}
