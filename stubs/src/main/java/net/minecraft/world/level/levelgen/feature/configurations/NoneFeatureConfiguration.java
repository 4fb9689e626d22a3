// Stand-in for Minecraft's NoneFeatureConfiguration (not the real class): the settings of a feature that has none, written as an empty object.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final NoneFeatureConfiguration f_67816_ = new NoneFeatureConfiguration(); // INSTANCE
    public static final Codec<NoneFeatureConfiguration> f_67815_ = Codec.of(config -> new JsonObject(), json -> f_67816_); // CODEC
}
