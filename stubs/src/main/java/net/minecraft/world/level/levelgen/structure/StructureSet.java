// Stand-in for Minecraft's StructureSet (not the real class): structures that share one placement.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

public record StructureSet(List<StructureSelectionEntry> structures, StructurePlacement placement) {
    private static final Codec<Holder<Structure>> STRUCTURE = RegistryFileCodec.create(Registries.f_256944_);

    public static final Codec<StructureSet> DIRECT_CODEC = Codec.of(set -> {
        JsonObject json = new JsonObject();
        JsonArray structures = new JsonArray();
        for (StructureSelectionEntry entry : set.structures) {
            JsonObject e = new JsonObject();
            e.add("structure", STRUCTURE.encode(entry.structure()));
            e.addProperty("weight", entry.weight());
            structures.add(e);
        }
        json.add("structures", structures);
        json.add("placement", StructurePlacement.CODEC.encode(set.placement));
        return json;
    }, json -> {
        JsonObject o = json.getAsJsonObject();
        List<StructureSelectionEntry> structures = new ArrayList<>();
        // Any integer weight is taken here, zero and negative ones too; Minecraft's codec accepts
        // only positive weights.
        o.getAsJsonArray("structures").forEach(e -> structures.add(new StructureSelectionEntry(
                STRUCTURE.decode(e.getAsJsonObject().get("structure")), e.getAsJsonObject().get("weight").getAsInt())));
        return new StructureSet(structures, StructurePlacement.CODEC.decode(o.get("placement")));
    });

    public record StructureSelectionEntry(Holder<Structure> structure, int weight) {
    }
}
