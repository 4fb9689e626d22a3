// Stand-in for Minecraft's StructureStart (not the real class): a structure's pieces in one chunk's generation, placed into each chunk they cross.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class StructureStart {
    public static final StructureStart f_73561_ = new StructureStart(null, new ChunkPos(0, 0), 0, List.of()); // INVALID_START

    private final List<StructurePiece> pieces;

    public StructureStart(Structure structure, ChunkPos chunkPos, int references, List<StructurePiece> pieces) {
        this.pieces = pieces;
    }

    public boolean m_73603_() { return !pieces.isEmpty(); } // isValid

    /** The box holding every piece. */
    public BoundingBox m_73601_() { // getBoundingBox
        return pieces.stream().map(StructurePiece::m_73547_).reduce(BoundingBox::encapsulate).orElseThrow();
    }

    /** Each piece that reaches into the chunk's box places its part there. */
    public void m_226850_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos) { // placeInChunk
        if (pieces.isEmpty()) {
            return;
        }
        BoundingBox first = pieces.get(0).m_73547_();
        BlockPos pivot = new BlockPos((first.m_162395_() + first.m_162399_()) / 2, first.m_162396_(), (first.m_162398_() + first.m_162401_()) / 2);
        for (StructurePiece piece : pieces) {
            if (piece.m_73547_().m_71049_(chunkBox)) {
                piece.m_213694_(level, structureManager, generator, random, chunkBox, chunkPos, pivot);
            }
        }
    }
}
