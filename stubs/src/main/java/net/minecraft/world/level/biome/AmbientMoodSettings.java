// Stand-in for Minecraft's AmbientMoodSettings (not the real class): the cave sound a biome plays now and then, kept as given.
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public record AmbientMoodSettings(String soundEvent, int tickDelay, int blockSearchExtent, double soundPositionOffset) {
    public static final AmbientMoodSettings f_47387_ = new AmbientMoodSettings("minecraft:ambient.cave", 6000, 8, 2.0); // LEGACY_CAVE_SETTINGS

    public static final Codec<AmbientMoodSettings> CODEC = Codec.of(mood -> {
        JsonObject json = new JsonObject();
        json.addProperty("sound", mood.soundEvent);
        json.addProperty("tick_delay", mood.tickDelay);
        json.addProperty("block_search_extent", mood.blockSearchExtent);
        json.addProperty("offset", mood.soundPositionOffset);
        return json;
    }, json -> {
        JsonObject o = json.getAsJsonObject();
        return new AmbientMoodSettings(o.get("sound").getAsString(), o.get("tick_delay").getAsInt(),
                o.get("block_search_extent").getAsInt(), o.get("offset").getAsDouble());
    });
}
