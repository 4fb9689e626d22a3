/*
 * Builds biome definitions for data generation. boostrap registers a demon biome from its own
 * builder, then routes each TerraBiomeKeys entry through normalBiome, endlessSnowfield or
 * mountain, which differ only in the BiomeDefaultFeatures calls they add and in temperature. Those
 * three all end in the six-argument registerBiome, which takes the biome's colors from
 * MapBiomeData by key and writes the finished Biome into the shared BootstapContext. Every builder
 * creates fresh spawn and generation builders per biome.
 */
package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.BiomeColorsDTO;
import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.TerraBiomeKeys;
import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.surface.MapBiomeData;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

public class BiomeHandle {

    /**
     * Key in the biome registry with path demon_biome; it is created once at class load and reused
     * by boostrap for registration.
     */
    public static final ResourceKey<Biome> DEMON_BIOME = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("torchesbecomesunlight", "demon_biome"));

    public static void boostrap(BootstapContext<Biome> context) {
        // Both lookup results are discarded here; each builder repeats the same two m_255420_
        // calls and passes them to BiomeGenerationSettings.Builder.
        context.m_255420_(Registries.f_256988_);
        context.m_255420_(Registries.f_257003_);

        // The demon biome bypasses registerBiome, so its colors come from fixed constants instead
        // of MapBiomeData.
        context.m_255272_(DEMON_BIOME, registerDemonBiome(context));

        // normalBiome adds no features or spawns and uses temperature 0.3 with precipitation on.
        normalBiome(context, TerraBiomeKeys.UNKNOWN_AREA);
        endlessSnowfield(context, TerraBiomeKeys.ENDLESS_SNOWFIELD);
        // SAMI reuses the snowfield setup, so it gets the same features, spawns and temperature
        // 0.1 as ENDLESS_SNOWFIELD.
        endlessSnowfield(context, TerraBiomeKeys.SAMI);
        normalBiome(context, TerraBiomeKeys.WILDERNESS);
        normalBiome(context, TerraBiomeKeys.BOLIVAR);
        normalBiome(context, TerraBiomeKeys.COLUMBIA);
        normalBiome(context, TerraBiomeKeys.KAZIMIERZ);
        normalBiome(context, TerraBiomeKeys.URSUS);
        normalBiome(context, TerraBiomeKeys.HIGASHI);
        normalBiome(context, TerraBiomeKeys.YAN);
        normalBiome(context, TerraBiomeKeys.KJERAG);
        normalBiome(context, TerraBiomeKeys.VICTORIA);
        normalBiome(context, TerraBiomeKeys.LEITHANIEN);
        normalBiome(context, TerraBiomeKeys.SIRACUSA);
        normalBiome(context, TerraBiomeKeys.KAZDEL);
        normalBiome(context, TerraBiomeKeys.MINOS);
        normalBiome(context, TerraBiomeKeys.SARGON);
        normalBiome(context, TerraBiomeKeys.FOEHN_HOTLANDS);
        normalBiome(context, TerraBiomeKeys.IBERIA);
        normalBiome(context, TerraBiomeKeys.RIM_BILLTON);
        normalBiome(context, TerraBiomeKeys.LATERANO);
        normalBiome(context, TerraBiomeKeys.SIESTA);
        normalBiome(context, TerraBiomeKeys.HIGH_SEAS);
        // The three mountain keys share one reduced feature set, also at temperature 0.1.
        mountain(context, TerraBiomeKeys.MOUNTAINFOOT);
        mountain(context, TerraBiomeKeys.MOUNTAINSIDE);
        mountain(context, TerraBiomeKeys.MOUNTAIN);
    }



    /**
     * Adds thirteen default feature sets and one default spawn set, then registers at temperature
     * 0.1; the first six feature calls are the same sequence globalOverworldGeneration applies.
     */
    public static void endlessSnowfield(BootstapContext<Biome> context, ResourceKey<Biome> biomeRegistryKey) {
        MobSpawnSettings.Builder spawnSettings = new MobSpawnSettings.Builder();
        // A new builder per call keeps features added for one biome from carrying into another.
        BiomeGenerationSettings.Builder generationSettings = new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));

        BiomeDefaultFeatures.m_194720_(generationSettings);
        BiomeDefaultFeatures.m_176857_(generationSettings);
        BiomeDefaultFeatures.m_126806_(generationSettings);
        BiomeDefaultFeatures.m_126810_(generationSettings);
        BiomeDefaultFeatures.m_126765_(generationSettings);
        BiomeDefaultFeatures.m_126771_(generationSettings);
        BiomeDefaultFeatures.m_126814_(generationSettings);
        BiomeDefaultFeatures.m_126822_(generationSettings);
        BiomeDefaultFeatures.m_126694_(generationSettings);
        BiomeDefaultFeatures.m_126720_(generationSettings);
        BiomeDefaultFeatures.m_126724_(generationSettings);
        BiomeDefaultFeatures.m_126730_(generationSettings);

        BiomeDefaultFeatures.m_126745_(generationSettings);

        // The same 0.07f value is set on the spawn builder in mountain, so both biome kinds share
        // it.
        spawnSettings.m_48368_(0.07f);

        BiomeDefaultFeatures.m_126796_(spawnSettings);

        registerBiome(context, biomeRegistryKey, spawnSettings, generationSettings, 0.1f);
    }

    /**
     * Every feature call here also appears in endlessSnowfield, so a mountain biome is the
     * snowfield setup minus eight feature sets, with identical spawn settings and temperature.
     */
    public static void mountain(BootstapContext<Biome> context, ResourceKey<Biome> biomeRegistryKey) {
        MobSpawnSettings.Builder spawnSettings = new MobSpawnSettings.Builder();
        BiomeGenerationSettings.Builder generationSettings = new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));

        BiomeDefaultFeatures.m_126771_(generationSettings);
        BiomeDefaultFeatures.m_126814_(generationSettings);

        BiomeDefaultFeatures.m_126720_(generationSettings);
        BiomeDefaultFeatures.m_126724_(generationSettings);

        BiomeDefaultFeatures.m_126745_(generationSettings);

        spawnSettings.m_48368_(0.07f);

        BiomeDefaultFeatures.m_126796_(spawnSettings);

        registerBiome(context, biomeRegistryKey, spawnSettings, generationSettings, 0.1f);
    }

    /**
     * Leaves both builders empty, so these biomes have no spawns or features; only temperature,
     * precipitation and MapBiomeData colors tell them apart.
     */
    public static void normalBiome(BootstapContext<Biome> context, ResourceKey<Biome> biomeRegistryKey) {
        MobSpawnSettings.Builder spawnSettings = new MobSpawnSettings.Builder();
        BiomeGenerationSettings.Builder generationSettings = new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));

        registerBiome(context, biomeRegistryKey, spawnSettings, generationSettings);

    }

    /**
     * Fills in precipitation true; used by endlessSnowfield and mountain with 0.1f.
     */
    public static void registerBiome(BootstapContext<Biome> context, ResourceKey<Biome> biomeRegistryKey, MobSpawnSettings.Builder spawnSettings, BiomeGenerationSettings.Builder generationSettings, float temperature) {
        registerBiome(context, biomeRegistryKey, spawnSettings, generationSettings, temperature, true);
    }

    /**
     * Fills in temperature 0.3 and precipitation true, so normalBiome ends at registerBiome(...,
     * 0.3f, true).
     */
    public static void registerBiome(BootstapContext<Biome> context, ResourceKey<Biome> biomeRegistryKey, MobSpawnSettings.Builder spawnSettings, BiomeGenerationSettings.Builder generationSettings) {
        registerBiome(context, biomeRegistryKey, spawnSettings, generationSettings, 0.3f, true);
    }

    /**
     * The spawn and generation builders are built inside this call, so anything added to them
     * afterwards does not reach the registered Biome; the 0.5f passed to m_47611_ is the same for
     * every biome routed here.
     */
    public static void registerBiome(BootstapContext<Biome> context, ResourceKey<Biome> biomeRegistryKey, MobSpawnSettings.Builder spawnSettings, BiomeGenerationSettings.Builder generationSettings, float temperature, boolean precipitation) {
        // The result of getBiome is dereferenced directly, so a key that yields null there throws
        // NullPointerException before anything is registered.
        BiomeColorsDTO biomeColorsDTO = MapBiomeData.getBiome(biomeRegistryKey).getBiomeColors();
        Biome biome = new Biome.BiomeBuilder()
                .m_264558_(precipitation)
                .m_47609_(temperature)
                .m_47611_(0.5f)

                .m_47603_(new BiomeSpecialEffects.Builder()
                        .m_48040_(biomeColorsDTO.skyColor)
                        .m_48019_(biomeColorsDTO.fogColor)
                        .m_48034_(biomeColorsDTO.waterColor)
                        .m_48037_(biomeColorsDTO.waterFogColor)
                        .m_48045_(biomeColorsDTO.grassColor)
                        .m_48043_(biomeColorsDTO.foliageColor)
                        .m_48018_()
                )
                .m_47605_(spawnSettings.m_48381_())
                .m_47601_(generationSettings.m_255380_())

                .m_47592_();
        context.m_255272_(biomeRegistryKey, biome);
    }


    /**
     * Applies six default feature sets in a fixed order; registerDemonBiome calls it, while
     * endlessSnowfield repeats the same calls inline.
     */
    public static void globalOverworldGeneration(BiomeGenerationSettings.Builder builder) {
        BiomeDefaultFeatures.m_194720_(builder);
        BiomeDefaultFeatures.m_176857_(builder);
        BiomeDefaultFeatures.m_126806_(builder);
        BiomeDefaultFeatures.m_126810_(builder);
        BiomeDefaultFeatures.m_126765_(builder);
        BiomeDefaultFeatures.m_126771_(builder);
    }

    /**
     * Builds but does not register the Biome; boostrap passes the result to the context under
     * DEMON_BIOME.
     */
    public static Biome registerDemonBiome(BootstapContext<Biome> context) {

        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();

        // One CREATURE spawn entry with weight 5 and a group size of exactly 4, plus two default
        // spawn sets.
        spawnBuilder.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(EntityType.f_20499_, 5, 4, 4));
        BiomeDefaultFeatures.m_126734_(spawnBuilder);
        BiomeDefaultFeatures.m_126788_(spawnBuilder);

        //生成
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));
        // The shared global features go in first, ahead of the biome-specific sets added below.
        globalOverworldGeneration(biomeBuilder);

        BiomeDefaultFeatures.m_126826_(biomeBuilder);
        BiomeDefaultFeatures.m_126706_(biomeBuilder);


        BiomeDefaultFeatures.m_126828_(biomeBuilder);
        BiomeDefaultFeatures.m_126814_(biomeBuilder);
        BiomeDefaultFeatures.m_126816_(biomeBuilder);

        // Adds a single placed feature directly at the VEGETAL_DECORATION step instead of through
        // a BiomeDefaultFeatures helper.
        biomeBuilder.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.f_195421_);

        BiomeDefaultFeatures.m_126730_(biomeBuilder);

        BiomeDefaultFeatures.m_126745_(biomeBuilder);

        //构建环境背景
        return new Biome.BiomeBuilder()
                .m_264558_(true)
                .m_47611_(0.8f)
                .m_47609_(0.7f)
                .m_47601_(biomeBuilder.m_255380_())
                .m_47605_(spawnBuilder.m_48381_())
                .m_47603_(new BiomeSpecialEffects.Builder().m_48034_(16777215).m_48037_(16777215).m_48040_(16777215).m_48045_(16777215).m_48043_(16777215).m_48019_(16777215).m_48027_(AmbientMoodSettings.f_47387_).m_48018_())
                .m_47592_();
    }

}
