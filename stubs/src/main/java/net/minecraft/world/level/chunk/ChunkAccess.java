// Stand-in for Minecraft's ChunkAccess (not the real class): a chunk over its level's blocks, in chunk-local columns.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class ChunkAccess {
    private final Level level;
    private final ChunkPos pos;
    protected final LevelHeightAccessor f_187611_; // levelHeightAccessor

    public ChunkAccess(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
        this.f_187611_ = level;
    }

    /** The y of the column's top block that counts for the heightmap (one below the level's height); x and z are taken within the chunk. */
    public int m_5885_(Heightmap.Types type, int x, int z) { // getHeight
        return level.m_6924_(type, pos.m_151382_(x & 15), pos.m_151391_(z & 15)) - 1;
    }

    /** Sets the block, leaving its neighbours as they are, and returns the one it replaced. */
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) { // setBlockState
        BlockState old = level.m_8055_(pos);
        level.m_7731_(pos, state, 16);
        return old;
    }
}
