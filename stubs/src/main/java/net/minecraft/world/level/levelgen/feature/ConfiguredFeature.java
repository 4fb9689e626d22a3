// Stand-in for Minecraft's ConfiguredFeature (not the real class): a feature with its settings, written with the feature's id as its type.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

public class ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = ForgeRegistries.FEATURES.getCodec()
            .<ConfiguredFeature<?, ?>>dispatch("type", cf -> cf.feature(), feature -> (Codec) feature.configuredCodec());

    private final F feature;
    private final FC config;

    public ConfiguredFeature(F feature, FC config) {
        this.feature = feature;
        this.config = config;
    }

    public F feature() { return feature; }

    public FC config() { return config; }

    /**
     * Places the feature without first asking the level whether the origin can be written, unlike
     * Minecraft, which checks ensureCanWrite and returns false when it cannot.
     */
    public boolean m_224953_(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) { // place
        return feature.m_225028_(config, level, generator, random, origin);
    }
}
