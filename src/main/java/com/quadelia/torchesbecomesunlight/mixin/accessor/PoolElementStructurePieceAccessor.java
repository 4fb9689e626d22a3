/*
 * Mixin accessor that exposes the pool element held by a PoolElementStructurePiece; callers read
 * it by casting a piece to this interface.
 */
package com.quadelia.torchesbecomesunlight.mixin.accessor;

import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PoolElementStructurePiece.class)
public interface PoolElementStructurePieceAccessor {
    @Accessor
    StructurePoolElement getElement();
}
