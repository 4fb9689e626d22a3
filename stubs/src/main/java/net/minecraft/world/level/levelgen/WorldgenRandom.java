// Stand-in for Minecraft's WorldgenRandom (not the real class): a random seeded from the level seed and a chunk, so a chunk generates alike every time.
package net.minecraft.world.level.levelgen;

import java.util.Random;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;

public class WorldgenRandom implements RandomSource {
    private final Random random;

    public WorldgenRandom(long seed) {
        this.random = new Random(seed);
    }

    /** The random of a chunk's large features. */
    public static WorldgenRandom forChunk(long seed, ChunkPos pos) {
        Random seeds = new Random(seed);
        return new WorldgenRandom((long) pos.f_45578_ * seeds.nextLong() ^ (long) pos.f_45579_ * seeds.nextLong() ^ seed);
    }

    public int m_188503_(int bound) { return random.nextInt(bound); } // nextInt

    public float m_188501_() { return random.nextFloat(); } // nextFloat

    public double m_188500_() { return random.nextDouble(); } // nextDouble

    public boolean m_188499_() { return random.nextBoolean(); } // nextBoolean
}
