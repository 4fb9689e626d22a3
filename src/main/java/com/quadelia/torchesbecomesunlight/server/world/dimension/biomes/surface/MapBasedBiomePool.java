/*
 * Maps colors from the terrain map image to MapBasedCustomBiome entries kept in one static HashMap
 * keyed by java.awt.Color. loadBiomes must run first, because it creates that map; before it, add,
 * getBiomeByColor and getBiome throw NullPointerException. getBiomeByColor goes from a packed RGB
 * int to its entry. getBiome goes from a biome holder to the pool entry with the same key,
 * preferring the entry TerraHeightMap gives for the same position when the two keys are the same.
 */
package com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.surface;

import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.TerraBiomeDataConfigs;
import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.TerraBiomeKeys;
import com.quadelia.torchesbecomesunlight.server.world.dimension.chunckgenerator.map.TerraHeightMap;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class MapBasedBiomePool {
    /**
     * Color equality compares the packed ARGB value, so two Color objects built from the same int
     * find the same entry, and add on a color already present replaces its entry.
     */
    private static HashMap<Color, MapBasedCustomBiome> biomeHashMap;
    /**
     * Created empty by the static block; no method here adds to it.
     */
    public static List<ResourceKey<Biome>> waterBiomes;
    public static Color DEFAULT_COLOR = new Color(0x375AC3); //color code of our default biome
    /**
     * Set by loadBiomes to the HIGH_SEAS entry, and returned by getBiome when no pool entry
     * matches the holder.
     */
    public static MapBasedCustomBiome defaultBiome;
    static {
        waterBiomes = new ArrayList<>();
    }
    /***
     *
     * @param color color of the biome to add
     * @param biome the new biome
     */

    public static void add(Color color, MapBasedCustomBiome biome){
        biomeHashMap.put(color, biome);
    }

    /**
     * Find BiomeData by color
     * @param rgb the region color
     * @return the biome registered for the color; throws if there is none
     */
    public static MapBasedCustomBiome getBiomeByColor(Integer rgb){
        // new Color(int) keeps only the low 24 bits and sets alpha to 255. So 0xFF25A3FF and
        // 0x25A3FF both find the SAMI entry registered for 0x25A3FF. A null rgb fails on unboxing.
        if(biomeHashMap.containsKey(new Color(rgb))){
            return biomeHashMap.get(new Color(rgb));
        }
        // An unregistered color does not fall back to defaultBiome, so a map color without an add
        // call ends the lookup with this exception.
        throw new RuntimeException("MeBiomes::No registered biome has %s for color".formatted(rgb));
    }

    /**
     * Add biome data for each color
     */
    public static void loadBiomes(){
        // A new map drops every earlier entry, so calling loadBiomes again rebuilds the pool from
        // scratch.
        biomeHashMap = new HashMap<>();
        SubBiomes.loadSubBiomes();

        defaultBiome = new MapBasedCustomBiome(TerraBiomeKeys.HIGH_SEAS, -35, TerraBiomeDataConfigs.oceanModifier); //Default terrain is ocean
        add(DEFAULT_COLOR, defaultBiome);
        // Both ocean colors hold the same defaultBiome instance, so getBiome's scan gets the same
        // object whichever of the two it reaches first.
        add(new Color(0x00B9FF), defaultBiome); //oceans are blue

        //black pixels map to the unknown area
        add(new Color(0x000000), new MapBasedCustomBiome(
                TerraBiomeKeys.UNKNOWN_AREA,
                6, TerraBiomeDataConfigs.superFlatModifier)
        );


        //some pre-defined biome colors
        add(new Color(0xFFFFFF),    new MapBasedCustomBiome(TerraBiomeKeys.ENDLESS_SNOWFIELD,6, TerraBiomeDataConfigs.landModifier));
        add(new Color(0x25A3FF),    new MapBasedCustomBiome(TerraBiomeKeys.SAMI, 6, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xBABABA),    new MapBasedCustomBiome(TerraBiomeKeys.WILDERNESS, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0x73FFFD),    new MapBasedCustomBiome(TerraBiomeKeys.BOLIVAR, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0x3DEA93),    new MapBasedCustomBiome(TerraBiomeKeys.COLUMBIA, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0x59FFA7),    new MapBasedCustomBiome(TerraBiomeKeys.KAZIMIERZ, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xD78D70),    new MapBasedCustomBiome(TerraBiomeKeys.URSUS, 0, TerraBiomeDataConfigs.landModifier));

        add(new Color(0xFFFF35),    new MapBasedCustomBiome(TerraBiomeKeys.HIGASHI, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xFFC035),    new MapBasedCustomBiome(TerraBiomeKeys.YAN, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xC8C8C8),    new MapBasedCustomBiome(TerraBiomeKeys.KJERAG, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xFFCC8D),    new MapBasedCustomBiome(TerraBiomeKeys.VICTORIA, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xFF9C59),    new MapBasedCustomBiome(TerraBiomeKeys.LEITHANIEN, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xA238FF),    new MapBasedCustomBiome(TerraBiomeKeys.SIRACUSA, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0x545856),    new MapBasedCustomBiome(TerraBiomeKeys.KAZDEL, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0x5CEECC),    new MapBasedCustomBiome(TerraBiomeKeys.MINOS, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xF546FF),    new MapBasedCustomBiome(TerraBiomeKeys.SARGON, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xB8840C),    new MapBasedCustomBiome(TerraBiomeKeys.FOEHN_HOTLANDS, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xA5FFA0),    new MapBasedCustomBiome(TerraBiomeKeys.IBERIA, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xFFBB8D),    new MapBasedCustomBiome(TerraBiomeKeys.RIM_BILLTON, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xDDB5FF),    new MapBasedCustomBiome(TerraBiomeKeys.LATERANO, 0, TerraBiomeDataConfigs.landModifier));
        add(new Color(0xA5C4FF),    new MapBasedCustomBiome(TerraBiomeKeys.SIESTA, 0, TerraBiomeDataConfigs.landModifier));

        add(new Color(0xC0C0C0),    new MapBasedCustomBiome(TerraBiomeKeys.MOUNTAINFOOT, 40, TerraBiomeDataConfigs.mountainModifier));
        add(new Color(0xE0E0E0),    new MapBasedCustomBiome(TerraBiomeKeys.MOUNTAINSIDE, 70, TerraBiomeDataConfigs.mountainModifier));
        add(new Color(0xEFEFEF),    new MapBasedCustomBiome(TerraBiomeKeys.MOUNTAIN, 119, TerraBiomeDataConfigs.mountainModifier));
    }

    public static MapBasedCustomBiome getBiome(Holder<Biome> biome, int posX, int posZ){
        // Scans the values in HashMap order, which is unspecified, and keeps the first entry whose
        // key passes the holder's m_203565_ check; with no match it uses defaultBiome.
        MapBasedCustomBiome foundBiome = biomeHashMap.values().stream().filter(b-> biome.m_203565_(b.getBiomeKey())).findFirst().orElse(defaultBiome);
        if (foundBiome != null){
            // Example: for a SAMI holder, the SAMI entry from the scan is replaced by
            // getBiomeFromMap's entry only if that entry also has the SAMI key. If that call gives
            // the HIGH_SEAS entry, the keys differ and the scanned SAMI entry is returned.
            MapBasedCustomBiome colorBasedBiome = TerraHeightMap.getBiomeFromMap(posX, posZ);
            // Keys are compared with ==, so the two must be the same key object, not just equal
            // keys.
            if (colorBasedBiome.getBiomeKey() == foundBiome.getBiomeKey())
                return colorBasedBiome;
        }

        return foundBiome;
    }
}
