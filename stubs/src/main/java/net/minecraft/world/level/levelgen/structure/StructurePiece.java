// Stand-in for Minecraft's StructurePiece (not the real class): one part of a structure, placed chunk by chunk inside its box.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public abstract class StructurePiece {
    protected BoundingBox f_73383_; // boundingBox

    protected StructurePiece(BoundingBox boundingBox) {
        this.f_73383_ = boundingBox;
    }

    public BoundingBox m_73547_() { return f_73383_; } // getBoundingBox

    /** Places the part of the piece that lies in the chunk's box. */
    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot); // postProcess
}
