// Stand-in for Minecraft's ShaderInstance (not the real class): reads the shader JSON's uniforms and samplers; no program is compiled.
package net.minecraft.client.renderer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/** Made to implement rosmontislib's ShaderInstanceAccessor as it loads, by the library's accessor mixin. */
public class ShaderInstance implements AutoCloseable {
    private final Map<String, Uniform> f_173333_ = new LinkedHashMap<>(); // uniformMap
    private final Map<String, Object> samplerMap = new LinkedHashMap<>();

    /** Loads namespace:shaders/core/path.json for the name namespace:path; a missing file throws. */
    public ShaderInstance(ResourceManager resources, String name, VertexFormat vertexFormat) throws IOException {
        ResourceLocation id = new ResourceLocation(name);
        ResourceLocation json = new ResourceLocation(id.m_135827_(), "shaders/core/" + id.m_135815_() + ".json");
        JsonObject root;
        try (Reader reader = new InputStreamReader(resources.open(json), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        if (root.has("samplers")) {
            for (JsonElement sampler : root.getAsJsonArray("samplers")) {
                samplerMap.put(sampler.getAsJsonObject().get("name").getAsString(), null);
            }
        }
        if (root.has("uniforms")) {
            for (JsonElement element : root.getAsJsonArray("uniforms")) {
                JsonObject uniform = element.getAsJsonObject();
                JsonArray given = uniform.getAsJsonArray("values");
                float[] values = new float[uniform.get("count").getAsInt()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = given.get(i).getAsFloat();
                }
                f_173333_.put(uniform.get("name").getAsString(), new Uniform(values));
            }
        }
    }

    /** The uniform the JSON declares under this name, or null. */
    public Uniform m_173356_(String name) { return f_173333_.get(name); } // getUniform

    public void setSampler(String name, Object texture) {
        samplerMap.put(name, texture);
    }

    /** Releases the uniforms and samplers; the shader sets nothing afterwards. */
    @Override
    public void close() {
        f_173333_.clear();
        samplerMap.clear();
    }
}
