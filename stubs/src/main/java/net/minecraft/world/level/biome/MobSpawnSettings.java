// Stand-in for Minecraft's MobSpawnSettings (not the real class): the mobs a biome spawns, by category, and how often creatures spawn in new chunks.
package net.minecraft.world.level.biome;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    private final float creatureGenerationProbability;
    private final Map<MobCategory, List<SpawnerData>> spawners;

    private MobSpawnSettings(float creatureGenerationProbability, Map<MobCategory, List<SpawnerData>> spawners) {
        this.creatureGenerationProbability = creatureGenerationProbability;
        this.spawners = spawners;
    }

    /** Written into the biome's own object: the probability and every category's spawners. */
    static void encode(MobSpawnSettings settings, JsonObject into) {
        into.addProperty("creature_spawn_probability", settings.creatureGenerationProbability);
        JsonObject spawners = new JsonObject();
        settings.spawners.forEach((category, list) -> {
            JsonArray array = new JsonArray();
            for (SpawnerData data : list) {
                JsonObject entry = new JsonObject();
                entry.addProperty("type", data.type.getId().toString());
                entry.addProperty("weight", data.weight);
                entry.addProperty("minCount", data.minCount);
                entry.addProperty("maxCount", data.maxCount);
                array.add(entry);
            }
            spawners.add(category.name().toLowerCase(), array);
        });
        into.add("spawners", spawners);
    }

    static MobSpawnSettings decode(JsonObject from) {
        Builder builder = new Builder();
        // The key is required here and its value is not checked. Minecraft's codec defaults it to
        // 0.1 and keeps it between 0 and just under 1.
        builder.m_48368_(from.get("creature_spawn_probability").getAsFloat());
        from.getAsJsonObject("spawners").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(element -> {
            JsonObject entry = element.getAsJsonObject();
            builder.m_48376_(MobCategory.valueOf(e.getKey().toUpperCase()), new SpawnerData(EntityType.byId(new ResourceLocation(entry.get("type").getAsString())),
                    entry.get("weight").getAsInt(), entry.get("minCount").getAsInt(), entry.get("maxCount").getAsInt()));
        }));
        return builder.m_48381_();
    }

    public static class SpawnerData {
        public final EntityType<?> type;
        public final int weight;
        public final int minCount;
        public final int maxCount;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.type = type;
            this.weight = weight;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }
    }

    public static class Builder {
        private final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);
        private float creatureGenerationProbability = 0.1F;

        public Builder() {
            for (MobCategory category : MobCategory.values()) {
                spawners.put(category, new ArrayList<>());
            }
        }

        public Builder m_48376_(MobCategory category, SpawnerData data) { // addSpawn
            spawners.get(category).add(data);
            return this;
        }

        public Builder m_48368_(float probability) { // creatureGenerationProbability
            creatureGenerationProbability = probability;
            return this;
        }

        public MobSpawnSettings m_48381_() { // build
            // Hands over the builder's live map and lists. Minecraft's build makes immutable
            // weighted lists and also carries spawn costs, which this stub lacks.
            return new MobSpawnSettings(creatureGenerationProbability, spawners);
        }
    }
}
