/*
 * Builds one ResourceKey<Biome> per Terra biome, all in the biome registry and all under the
 * literal namespace "torchesbecomesunlight". Creating a key neither creates nor checks a biome; a
 * key only matches something when a biome with that id is registered or loaded from data.
 */
package com.quadelia.torchesbecomesunlight.server.world.dimension.biomes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * The keys of the Terra biomes, each torchesbecomesunlight:<name lower-cased>.
 */
public class TerraBiomeKeys {
    public static final ResourceKey<Biome> UNKNOWN_AREA = register("unknown_area");
    public static final ResourceKey<Biome> ENDLESS_SNOWFIELD = register("endless_snowfield");
    public static final ResourceKey<Biome> SAMI = register("sami");
    public static final ResourceKey<Biome> WILDERNESS = register("wilderness");
    public static final ResourceKey<Biome> BOLIVAR = register("bolivar");
    public static final ResourceKey<Biome> COLUMBIA = register("columbia");
    public static final ResourceKey<Biome> KAZIMIERZ = register("kazimierz");
    public static final ResourceKey<Biome> URSUS = register("ursus");
    public static final ResourceKey<Biome> HIGASHI = register("higashi");
    public static final ResourceKey<Biome> YAN = register("yan");
    public static final ResourceKey<Biome> KJERAG = register("kjerag");
    public static final ResourceKey<Biome> VICTORIA = register("victoria");
    public static final ResourceKey<Biome> LEITHANIEN = register("leithanien");
    public static final ResourceKey<Biome> SIRACUSA = register("siracusa");
    public static final ResourceKey<Biome> KAZDEL = register("kazdel");
    public static final ResourceKey<Biome> MINOS = register("minos");
    public static final ResourceKey<Biome> SARGON = register("sargon");
    public static final ResourceKey<Biome> FOEHN_HOTLANDS = register("foehn_hotlands");
    public static final ResourceKey<Biome> IBERIA = register("iberia");
    public static final ResourceKey<Biome> RIM_BILLTON = register("rim_billton");
    public static final ResourceKey<Biome> LATERANO = register("laterano");
    public static final ResourceKey<Biome> SIESTA = register("siesta");
    public static final ResourceKey<Biome> HIGH_SEAS = register("high_seas");
    public static final ResourceKey<Biome> MOUNTAINFOOT = register("mountainfoot");
    public static final ResourceKey<Biome> MOUNTAINSIDE = register("mountainside");
    public static final ResourceKey<Biome> MOUNTAIN = register("mountain");
    public static final ResourceKey<Biome> BASIC_CAVE = register("basic_cave");

    /**
     * The namespace is the literal string, not TorchesBecomeSunlight.MOD_ID. For example, "sami"
     * gives torchesbecomesunlight:sami. A name with characters ResourceLocation rejects would
     * throw while this class initialises, taking every key with it.
     */
    private static ResourceKey<Biome> register(String name) {
        return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("torchesbecomesunlight", name));
    }
}
