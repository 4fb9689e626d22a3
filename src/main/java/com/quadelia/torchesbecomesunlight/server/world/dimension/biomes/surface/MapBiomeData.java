/*
 * Holds per-biome data in one static HashMap keyed by the biome's ResourceKey. Each BiomeData is
 * built from a surface config, a layer config and a set of six colors. loadBiomes creates and
 * fills the map, so getBiome throws NullPointerException until loadBiomes has run. After that,
 * getBiome throws a RuntimeException for any key that was not registered. Every key that
 * MapBasedBiomePool.loadBiomes registers also has an entry here, so those keys resolve; a new pool
 * biome needs a matching addBiome call, or lookups for it throw.
 */
package com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.surface;

import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.BiomeColorsDTO;
import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.TerraBiomeDataConfigs;
import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.TerraBiomeKeys;

import java.util.HashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class MapBiomeData {
    /**
     * One BiomeData per key, filled only through addBiome during loadBiomes.
     */
    private static HashMap<ResourceKey<Biome>, BiomeData> biomes;

    /**
     * The key is taken from the BiomeData itself, so adding a second object with the same key
     * silently replaces the first.
     */
    private static void addBiome(BiomeData biome){
        biomes.put(biome.getBiomeRegistryKey(), biome);
    }

    /**
     * Default colors as packed 0xRRGGBB ints, passed unchanged to every BiomeColorsDTO that
     * loadBiomes builds.
     */
    public static final int defaultSky = 0x78a7ff;
    public static final int defaultFog = 0xC0D8FF;
    public static final int defaultWater = 0x3F76E4;
    public static final int defaultWaterFog = 0x050533;
    public static final int defaultGrass = 0x91BD59;
    public static final int defaultFoliage = 0x77AB2F;

    public static BiomeData getBiome(ResourceKey<Biome> biomeRegistryKey){
        // Checking containsKey first turns a missing key into an exception that names the key,
        // where HashMap.get alone would return null and the failure would surface later at the
        // caller.
        if(!biomes.containsKey(biomeRegistryKey)) throw new RuntimeException("Cannot find %s in the custom biome data pool".formatted(biomeRegistryKey));
        return biomes.get(biomeRegistryKey);
    }

    public static void loadBiomes(){
        // A fresh map on each call discards earlier entries, so reloading keeps no stale data.
        biomes = new HashMap<>();
        // MapBasedBiomePool.loadBiomes makes the same call, so loading both pools runs
        // SubBiomes.loadSubBiomes twice.
        SubBiomes.loadSubBiomes();

        // UNKNOWN_AREA is the only entry with its own surface and layer configs. The others use
        // grassPlains with stoneLayers or, for the three mountain keys, mountainSlope with
        // mountainLayers.
        addBiome(new BiomeData(
                TerraBiomeKeys.UNKNOWN_AREA,
                TerraBiomeDataConfigs.unknownAreaPlains,
                TerraBiomeDataConfigs.unknownAreaLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));

        // The colors go in the order sky, fog, water, water fog, grass, foliage. All six are ints,
        // so swapping two still compiles but mixes up the colors.
        addBiome(new BiomeData(
                TerraBiomeKeys.ENDLESS_SNOWFIELD,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));

        /*
        Mountains
         */
        addBiome(new BiomeData(
                TerraBiomeKeys.MOUNTAINFOOT,
                TerraBiomeDataConfigs.mountainSlope,
                TerraBiomeDataConfigs.mountainLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        // The three mountain entries are the same apart from the key; the second arguments that
        // set them apart, 40, 70 and 119, are given in MapBasedBiomePool.
        addBiome(new BiomeData(
                TerraBiomeKeys.MOUNTAINSIDE,
                TerraBiomeDataConfigs.mountainSlope,
                TerraBiomeDataConfigs.mountainLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.MOUNTAIN,
                TerraBiomeDataConfigs.mountainSlope,
                TerraBiomeDataConfigs.mountainLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));

        // The named land entries from here on share grassPlains, stoneLayers and the default
        // colors, so telling them apart here means changing one of these three arguments.
        addBiome(new BiomeData(
                TerraBiomeKeys.SAMI,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.WILDERNESS,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.BOLIVAR,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.COLUMBIA,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.KAZIMIERZ,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.URSUS,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));


        addBiome(new BiomeData(
                TerraBiomeKeys.HIGASHI,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.YAN,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.KJERAG,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.VICTORIA,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.LEITHANIEN,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.SIRACUSA,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.KAZDEL,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.MINOS,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.SARGON,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.FOEHN_HOTLANDS,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.IBERIA,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.RIM_BILLTON,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.LATERANO,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));
        addBiome(new BiomeData(
                TerraBiomeKeys.SIESTA,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));

        // HIGH_SEAS is the key of MapBasedBiomePool.defaultBiome and of both ocean colors, so this
        // entry is what a lookup on that key finds. It uses the same land configs as the named
        // regions.
        addBiome(new BiomeData(
                TerraBiomeKeys.HIGH_SEAS,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));

        // BASIC_CAVE is the one key registered here that MapBasedBiomePool.loadBiomes gives no
        // color.
        addBiome(new BiomeData(
                TerraBiomeKeys.BASIC_CAVE,
                TerraBiomeDataConfigs.grassPlains,
                TerraBiomeDataConfigs.stoneLayers,
                new BiomeColorsDTO(defaultSky, defaultFog, defaultWater, defaultWaterFog, defaultGrass, defaultFoliage)
        ));



    }
}
