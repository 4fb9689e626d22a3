// Stand-in for GeckoLib's BakedGeoModel (not the real record): a model's top-level bones, as baked from its geometry file.
package software.bernie.geckolib.cache.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
    /** Reads the bones (name, parent, pivot, cubes by origin and size) of a Bedrock geometry file; a missing file fails. */
    public static BakedGeoModel read(ResourceLocation location) {
        JsonObject geometry;
        try (Reader in = new InputStreamReader(Minecraft.m_91087_().m_91098_().open(location), StandardCharsets.UTF_8)) {
            geometry = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read the geometry " + location, e);
        }
        Map<String, GeoBone> bones = new LinkedHashMap<>();
        List<GeoBone> topLevel = new ArrayList<>();
        for (JsonElement element : geometry.getAsJsonArray("bones")) {
            JsonObject json = element.getAsJsonObject();
            // Each bone keeps only its name, parent, pivot and its cubes' corners and sizes; bone
            // rotations and each cube's rotation, inflate and UVs, which GeckoLib bakes into its
            // model, are dropped.
            GeoBone bone = new GeoBone(json.get("name").getAsString());
            float[] pivot = floats(json.getAsJsonArray("pivot"));
            bone.updatePivot(pivot[0], pivot[1], pivot[2]);
            if (json.has("cubes")) {
                for (JsonElement cube : json.getAsJsonArray("cubes")) {
                    float[] origin = floats(cube.getAsJsonObject().getAsJsonArray("origin"));
                    float[] size = floats(cube.getAsJsonObject().getAsJsonArray("size"));
                    bone.getCubes().add(new GeoCube(origin[0], origin[1], origin[2], size[0], size[1], size[2]));
                }
            }
            bones.put(bone.getName(), bone);
            if (json.has("parent")) {
                bones.get(json.get("parent").getAsString()).getChildBones().add(bone);
            } else {
                topLevel.add(bone);
            }
        }
        return new BakedGeoModel(topLevel);
    }

    private static float[] floats(JsonArray array) {
        return array == null ? new float[3] : new float[]{array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat()};
    }
}
