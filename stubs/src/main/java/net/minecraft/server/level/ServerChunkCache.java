// Stand-in for Minecraft's ServerChunkCache (not the real class): a server level's generator, its random state and its structure state.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.levelgen.RandomState;

public class ServerChunkCache extends ChunkSource {
    private final ChunkGenerator generator;
    private final RandomState randomState = new RandomState();
    private final ChunkGeneratorStructureState generatorState;

    public ServerChunkCache(ChunkGenerator generator, long seed) {
        this.generator = generator;
        this.generatorState = new ChunkGeneratorStructureState(seed);
    }

    public ChunkGenerator m_8481_() { return generator; } // getGenerator

    public RandomState m_214994_() { return randomState; } // randomState

    public ChunkGeneratorStructureState m_255415_() { return generatorState; } // getGeneratorState
}
