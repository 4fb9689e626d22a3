// Stand-in for Minecraft's ChunkGeneratorStructureState (not the real class): what structure placements read of a level's generation: its seed.
package net.minecraft.world.level.chunk;

public class ChunkGeneratorStructureState {
    private final long seed;

    public ChunkGeneratorStructureState(long seed) {
        this.seed = seed;
    }

    public long m_255443_() { return seed; } // getLevelSeed
}
