// Stand-in for Minecraft's BiomeSpecialEffects (not the real class): a biome's colours and mood sound.
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.Optional;

public class BiomeSpecialEffects {
    /**
     * Only these seven fields are written and read. Minecraft's codec also carries the grass
     * colour modifier, particle, ambient loop, additions sound and music.
     */
    public static final Codec<BiomeSpecialEffects> CODEC = Codec.of(effects -> {
        JsonObject json = new JsonObject();
        json.addProperty("fog_color", effects.fogColor);
        json.addProperty("sky_color", effects.skyColor);
        json.addProperty("water_color", effects.waterColor);
        json.addProperty("water_fog_color", effects.waterFogColor);
        effects.grassColor.ifPresent(c -> json.addProperty("grass_color", c));
        effects.foliageColor.ifPresent(c -> json.addProperty("foliage_color", c));
        effects.moodSound.ifPresent(m -> json.add("mood_sound", AmbientMoodSettings.CODEC.encode(m)));
        return json;
    }, json -> {
        JsonObject o = json.getAsJsonObject();
        Builder builder = new Builder().m_48019_(o.get("fog_color").getAsInt()).m_48040_(o.get("sky_color").getAsInt())
                .m_48034_(o.get("water_color").getAsInt()).m_48037_(o.get("water_fog_color").getAsInt());
        if (o.has("grass_color")) {
            builder.m_48045_(o.get("grass_color").getAsInt());
        }
        if (o.has("foliage_color")) {
            builder.m_48043_(o.get("foliage_color").getAsInt());
        }
        if (o.has("mood_sound")) {
            builder.m_48027_(AmbientMoodSettings.CODEC.decode(o.get("mood_sound")));
        }
        return builder.m_48018_();
    });

    private final int fogColor;
    private final int skyColor;
    private final int waterColor;
    private final int waterFogColor;
    private final Optional<Integer> grassColor;
    private final Optional<Integer> foliageColor;
    private final Optional<AmbientMoodSettings> moodSound;

    private BiomeSpecialEffects(Builder b) {
        this.fogColor = b.fogColor;
        this.skyColor = b.skyColor;
        this.waterColor = b.waterColor;
        this.waterFogColor = b.waterFogColor;
        this.grassColor = Optional.ofNullable(b.grassColor);
        this.foliageColor = Optional.ofNullable(b.foliageColor);
        this.moodSound = Optional.ofNullable(b.moodSound);
    }

    public static class Builder {
        private int fogColor;
        private int skyColor;
        private int waterColor;
        private int waterFogColor;
        private Integer grassColor;
        private Integer foliageColor;
        private AmbientMoodSettings moodSound;

        public Builder m_48040_(int color) { skyColor = color; return this; } // skyColor

        public Builder m_48019_(int color) { fogColor = color; return this; } // fogColor

        public Builder m_48034_(int color) { waterColor = color; return this; } // waterColor

        public Builder m_48037_(int color) { waterFogColor = color; return this; } // waterFogColor

        public Builder m_48045_(int color) { grassColor = color; return this; } // grassColorOverride

        public Builder m_48043_(int color) { foliageColor = color; return this; } // foliageColorOverride

        public Builder m_48027_(AmbientMoodSettings mood) { moodSound = mood; return this; } // ambientMoodSound

        /**
         * Colours never set stay 0 here. Minecraft's build throws IllegalStateException when the
         * fog, water, water fog or sky colour is missing.
         */
        public BiomeSpecialEffects m_48018_() { return new BiomeSpecialEffects(this); } // build
    }
}
