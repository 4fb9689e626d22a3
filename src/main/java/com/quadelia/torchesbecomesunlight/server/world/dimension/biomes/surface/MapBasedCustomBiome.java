package com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.surface;

import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.TerraBiomeDataConfigs;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/**
 * An entry of MapBasedBiomePool: the biome a map colour stands for, with its height value and terrain
 * modifier.
 */
public class MapBasedCustomBiome {
    private final ResourceKey<Biome> biomeKey;
    private final int height;
    private final TerraBiomeDataConfigs.Modifier modifier;

    public MapBasedCustomBiome(ResourceKey<Biome> biomeKey, int height, TerraBiomeDataConfigs.Modifier modifier) {
        this.biomeKey = biomeKey;
        this.height = height;
        this.modifier = modifier;
    }

    public ResourceKey<Biome> getBiomeKey() {
        return biomeKey;
    }
}
