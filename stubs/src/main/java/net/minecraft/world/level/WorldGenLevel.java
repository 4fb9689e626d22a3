// Stand-in for Minecraft's WorldGenLevel (not the real interface): a level that world generation writes to, chunk by chunk.
package net.minecraft.world.level;

import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;

public interface WorldGenLevel extends LevelAccessor {
    ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean nonnull); // getChunk

    default ChunkAccess m_6325_(int x, int z) { // getChunk
        return m_6522_(x, z, ChunkStatus.f_62326_, true);
    }
}
