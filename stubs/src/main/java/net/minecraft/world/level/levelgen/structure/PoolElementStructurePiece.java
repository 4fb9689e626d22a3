// Stand-in for Minecraft's PoolElementStructurePiece (not the real class): a piece that places one template-pool element at its position.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class PoolElementStructurePiece extends StructurePiece {
    private final StructureTemplateManager structureTemplateManager;
    protected final StructurePoolElement f_72597_; // element
    private final BlockPos position;
    private final Rotation rotation;

    /**
     * groundLevelDelta is dropped here, while Minecraft's piece keeps it and returns it from
     * getGroundLevelDelta.
     */
    public PoolElementStructurePiece(StructureTemplateManager structureTemplateManager, StructurePoolElement element, BlockPos position, int groundLevelDelta, Rotation rotation, BoundingBox boundingBox) {
        super(boundingBox);
        this.structureTemplateManager = structureTemplateManager;
        this.f_72597_ = element;
        this.position = position;
        this.rotation = rotation;
    }

    public BlockPos m_72646_() { return position; } // getPosition

    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot) { // postProcess
        f_72597_.m_213695_(structureTemplateManager, level, structureManager, generator, position, pivot, rotation, chunkBox, random, false);
    }
}
