// Stand-in for Minecraft's FeaturePlaceContext (not the real class): where and with what a feature places.
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeaturePlaceContext<FC extends FeatureConfiguration> {
    private final WorldGenLevel level;
    private final ChunkGenerator chunkGenerator;
    private final BlockPos origin;

    /**
     * This stub drops topFeature, random and config, while Minecraft's context keeps them and
     * returns them from topFeature, random and config.
     */
    public FeaturePlaceContext(Optional<ConfiguredFeature<?, ?>> topFeature, WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin, FC config) {
        this.level = level;
        this.chunkGenerator = chunkGenerator;
        this.origin = origin;
    }

    public WorldGenLevel m_159774_() { return level; } // level

    public ChunkGenerator m_159775_() { return chunkGenerator; } // chunkGenerator

    public BlockPos m_159777_() { return origin; } // origin
}
