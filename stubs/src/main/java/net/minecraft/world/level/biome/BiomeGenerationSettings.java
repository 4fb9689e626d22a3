// Stand-in for Minecraft's BiomeGenerationSettings (not the real class): a biome's carvers and its placed features, listed per generation step in the order added.
package net.minecraft.world.level.biome;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    private static final Codec<List<Holder<PlacedFeature>>> FEATURES = RegistryFileCodec.create(Registries.f_256988_).listOf();
    private static final Codec<List<Holder<ConfiguredWorldCarver<?>>>> CARVERS = RegistryFileCodec.create(Registries.f_257003_).listOf();

    private final Map<GenerationStep.Carving, List<Holder<ConfiguredWorldCarver<?>>>> carvers;
    private final List<List<Holder<PlacedFeature>>> features;

    private BiomeGenerationSettings(Map<GenerationStep.Carving, List<Holder<ConfiguredWorldCarver<?>>>> carvers, List<List<Holder<PlacedFeature>>> features) {
        this.carvers = carvers;
        this.features = features;
    }

    /** Written into the biome's own object: carvers by step name, features as one list per step up to the last step used. */
    static void encode(BiomeGenerationSettings settings, JsonObject into) {
        JsonObject carvers = new JsonObject();
        settings.carvers.forEach((step, list) -> carvers.add(step.name().toLowerCase(), CARVERS.encode(list)));
        into.add("carvers", carvers);
        JsonArray features = new JsonArray();
        settings.features.forEach(list -> features.add(FEATURES.encode(list)));
        into.add("features", features);
    }

    static BiomeGenerationSettings decode(JsonObject from) {
        Map<GenerationStep.Carving, List<Holder<ConfiguredWorldCarver<?>>>> carvers = new EnumMap<>(GenerationStep.Carving.class);
        from.getAsJsonObject("carvers").entrySet().forEach(e -> carvers.put(GenerationStep.Carving.valueOf(e.getKey().toUpperCase()), CARVERS.decode(e.getValue())));
        List<List<Holder<PlacedFeature>>> features = new ArrayList<>();
        from.getAsJsonArray("features").forEach(e -> features.add(FEATURES.decode(e)));
        return new BiomeGenerationSettings(carvers, features);
    }

    public static class Builder {
        private final HolderGetter<PlacedFeature> placedFeatures;
        private final HolderGetter<ConfiguredWorldCarver<?>> worldCarvers;
        private final Map<GenerationStep.Carving, List<Holder<ConfiguredWorldCarver<?>>>> carvers = new EnumMap<>(GenerationStep.Carving.class);
        private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {
            this.placedFeatures = placedFeatures;
            this.worldCarvers = worldCarvers;
        }

        public Builder m_255155_(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) { // addFeature
            while (features.size() <= step.ordinal()) {
                features.add(new ArrayList<>());
            }
            features.get(step.ordinal()).add(placedFeatures.m_255043_(feature));
            return this;
        }

        public Builder m_255308_(GenerationStep.Carving step, ResourceKey<ConfiguredWorldCarver<?>> carver) { // addCarver
            carvers.computeIfAbsent(step, s -> new ArrayList<>()).add(worldCarvers.m_255043_(carver));
            return this;
        }

        public BiomeGenerationSettings m_255380_() { // build
            // Passes the builder's own map and lists, so later additions still show in the built
            // settings. Minecraft's build makes immutable copies wrapped as holder sets.
            return new BiomeGenerationSettings(carvers, features);
        }
    }
}
