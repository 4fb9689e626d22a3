// Stand-in for Minecraft's StructureTemplatePool (not the real class): weighted elements a jigsaw picks from, and the pool to fall back to.
package net.minecraft.world.level.levelgen.structure.pools;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.util.RandomSource;

public class StructureTemplatePool {
    private static final Codec<Holder<StructureTemplatePool>> FALLBACK = RegistryFileCodec.create(Registries.f_256948_);

    public static final Codec<StructureTemplatePool> DIRECT_CODEC = Codec.of(pool -> {
        JsonObject json = new JsonObject();
        json.add("fallback", FALLBACK.encode(pool.fallback));
        JsonArray elements = new JsonArray();
        for (int i = 0; i < pool.rawTemplates.size(); i++) {
            JsonObject entry = new JsonObject();
            entry.add("element", StructurePoolElement.CODEC.encode(pool.rawTemplates.get(i)));
            entry.addProperty("weight", pool.weights.get(i));
            elements.add(entry);
        }
        json.add("elements", elements);
        return json;
    }, json -> {
        JsonObject o = json.getAsJsonObject();
        StructureTemplatePool pool = new StructureTemplatePool(FALLBACK.decode(o.get("fallback")));
        o.getAsJsonArray("elements").forEach(e -> pool.add(StructurePoolElement.CODEC.decode(e.getAsJsonObject().get("element")),
                e.getAsJsonObject().get("weight").getAsInt()));
        return pool;
    });

    private final Holder<StructureTemplatePool> fallback;
    private final List<StructurePoolElement> rawTemplates = new ArrayList<>();
    private final List<Integer> weights = new ArrayList<>();
    /** Each element as many times as its weight. */
    private final List<StructurePoolElement> templates = new ArrayList<>();

    private StructureTemplatePool(Holder<StructureTemplatePool> fallback) {
        this.fallback = fallback;
    }

    private void add(StructurePoolElement element, int weight) {
        rawTemplates.add(element);
        weights.add(weight);
        // No weight range is checked here, unlike Minecraft's codec, which accepts 1 to 150 only;
        // a weight of zero or less is kept in the raw list but never drawn.
        for (int i = 0; i < weight; i++) {
            templates.add(element);
        }
    }

    /** The elements, each as often as its weight, in a random order; empty for an empty pool. */
    public List<StructurePoolElement> m_254957_(RandomSource random) { // getShuffledTemplates
        List<StructurePoolElement> shuffled = new ArrayList<>(templates);
        Collections.shuffle(shuffled, new Random(random.m_188503_(Integer.MAX_VALUE)));
        return shuffled;
    }
}
