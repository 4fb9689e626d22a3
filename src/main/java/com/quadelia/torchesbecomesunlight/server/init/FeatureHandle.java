/*
 * Holds the Forge deferred register for world-gen features and its single entry, a
 * DecorateSnowFeature; ConfiguredFeaturesHandle reads this entry through get() when it builds its
 * configured feature.
 */
package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.server.world.feature.DecorateSnowFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FeatureHandle {

    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "torchesbecomesunlight");

    /**
     * The supplier runs only at registration; the id decorate_snow matches the configured-feature
     * key's path, but the two live in separate registries.
     */
    public static final RegistryObject<DecorateSnowFeature> DECORATE_SNOW_FEATURE = FEATURES.register("decorate_snow", () -> new DecorateSnowFeature(NoneFeatureConfiguration.f_67815_));
}
