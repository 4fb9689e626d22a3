/*
 * Defines the configured-feature key decorate_snow and, during data-generation bootstrap, binds it
 * to the feature registered in FeatureHandle with FeatureConfiguration.f_67737_ as its
 * configuration.
 */
package com.quadelia.torchesbecomesunlight.server.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class ConfiguredFeaturesHandle {

    /**
     * Created during static initialisation through registerKey, so the key can be referenced
     * before bootstrap runs.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> DECORATE_SNOW = registerKey("decorate_snow");

    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("torchesbecomesunlight", name));
    }

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // FeatureHandle.DECORATE_SNOW_FEATURE.get() only resolves after the feature register has
        // run, so bootstrap must be called after registration.
        context.m_255272_(DECORATE_SNOW, new ConfiguredFeature<>(FeatureHandle.DECORATE_SNOW_FEATURE.get(), FeatureConfiguration.f_67737_));
    }
}
