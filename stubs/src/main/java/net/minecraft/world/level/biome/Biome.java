// Stand-in for Minecraft's Biome (not the real class): climate, colours, spawns and generation settings, kept as given and written as the biome's JSON.
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public class Biome {
    public static final Codec<Biome> DIRECT_CODEC = Codec.of(biome -> {
        JsonObject json = new JsonObject();
        json.addProperty("has_precipitation", biome.hasPrecipitation);
        // Unlike Minecraft's Biome codec, which also writes and reads a temperature_modifier
        // (optional, defaulting to none), this stub keeps no temperature modifier, so it never
        // writes that key and ignores it when decoding.
        json.addProperty("temperature", biome.temperature);
        json.addProperty("downfall", biome.downfall);
        json.add("effects", BiomeSpecialEffects.CODEC.encode(biome.specialEffects));
        MobSpawnSettings.encode(biome.mobSettings, json);
        BiomeGenerationSettings.encode(biome.generationSettings, json);
        return json;
    }, json -> {
        JsonObject o = json.getAsJsonObject();
        return new BiomeBuilder().m_264558_(o.get("has_precipitation").getAsBoolean()).m_47609_(o.get("temperature").getAsFloat())
                .m_47611_(o.get("downfall").getAsFloat()).m_47603_(BiomeSpecialEffects.CODEC.decode(o.get("effects")))
                .m_47605_(MobSpawnSettings.decode(o)).m_47601_(BiomeGenerationSettings.decode(o)).m_47592_();
    });

    private final boolean hasPrecipitation;
    private final float temperature;
    private final float downfall;
    private final BiomeSpecialEffects specialEffects;
    private final MobSpawnSettings mobSettings;
    private final BiomeGenerationSettings generationSettings;

    private Biome(BiomeBuilder b) {
        this.hasPrecipitation = b.hasPrecipitation;
        this.temperature = b.temperature;
        this.downfall = b.downfall;
        this.specialEffects = b.specialEffects;
        this.mobSettings = b.mobSettings;
        this.generationSettings = b.generationSettings;
    }

    public static class BiomeBuilder {
        private boolean hasPrecipitation = true;
        private Float temperature;
        private Float downfall;
        private BiomeSpecialEffects specialEffects;
        private MobSpawnSettings mobSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder m_264558_(boolean precipitation) { hasPrecipitation = precipitation; return this; } // hasPrecipitation

        public BiomeBuilder m_47609_(float value) { temperature = value; return this; } // temperature

        public BiomeBuilder m_47611_(float value) { downfall = value; return this; } // downfall

        public BiomeBuilder m_47603_(BiomeSpecialEffects effects) { specialEffects = effects; return this; } // specialEffects

        public BiomeBuilder m_47605_(MobSpawnSettings settings) { mobSettings = settings; return this; } // mobSpawnSettings

        public BiomeBuilder m_47601_(BiomeGenerationSettings settings) { generationSettings = settings; return this; } // generationSettings

        /** Every part but precipitation must be given. */
        public Biome m_47592_() { // build
            if (temperature == null || downfall == null || specialEffects == null || mobSettings == null || generationSettings == null) {
                throw new IllegalStateException("You are missing parameters to build a proper biome");
            }
            return new Biome(this);
        }
    }
}
