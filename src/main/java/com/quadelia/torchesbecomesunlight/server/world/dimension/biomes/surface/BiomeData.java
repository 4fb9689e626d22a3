/*
 * Bundles a biome's key, surface settings, layer settings and colours. Only the key and the
 * colours have getters here.
 */
package com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.surface;

import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.BiomeColorsDTO;
import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.TerraBiomeDataConfigs;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/**
 * A biome's surface data in MapBiomeData: its key, surface, layers and colours.
 */
public class BiomeData {
    private final ResourceKey<Biome> biomeRegistryKey;
    private final TerraBiomeDataConfigs.Surface surface;
    private final TerraBiomeDataConfigs.Layers layers;
    private final BiomeColorsDTO biomeColors;

    /**
     * Stores the references as given with no null checks. The shared TerraBiomeDataConfigs
     * instances end up shared by every BiomeData built with them.
     */
    public BiomeData(ResourceKey<Biome> biomeRegistryKey, TerraBiomeDataConfigs.Surface surface, TerraBiomeDataConfigs.Layers layers, BiomeColorsDTO biomeColors) {
        this.biomeRegistryKey = biomeRegistryKey;
        this.surface = surface;
        this.layers = layers;
        this.biomeColors = biomeColors;
    }

    public ResourceKey<Biome> getBiomeRegistryKey() {
        return biomeRegistryKey;
    }

    public BiomeColorsDTO getBiomeColors() {
        return biomeColors;
    }
}
