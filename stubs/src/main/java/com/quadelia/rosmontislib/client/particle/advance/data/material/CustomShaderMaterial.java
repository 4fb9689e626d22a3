// Stand-in for rosmontislib's CustomShaderMaterial (not the real class): a shader material that carries named floats, textures, curves and gradients.
package com.quadelia.rosmontislib.client.particle.advance.data.material;

import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import com.quadelia.rosmontislib.client.particle.advance.data.number.curve.Curve;
import com.quadelia.rosmontislib.client.postprocessing.BloomEffect;
import com.quadelia.rosmontislib.client.utils.GradientColor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * Loads its shader once per location, falling back to the library's particle shader when it
 * cannot. When prepared, each float goes to the uniform of its name and each texture to the
 * sampler of its name; curves and gradients are kept for drawing, which never happens here.
 */
public class CustomShaderMaterial extends ShaderInstanceMaterial {
    private static final Map<ResourceLocation, ShaderInstance> COMPILED_SHADERS = new HashMap<>();
    private final ResourceLocation shader;
    private final Map<String, float[]> floats = new LinkedHashMap<>();
    private final Map<String, ResourceLocation> samples = new LinkedHashMap<>();
    private final List<Curve> curves = new ArrayList<>();
    private final List<GradientColor> gradients = new ArrayList<>();

    public CustomShaderMaterial(ResourceLocation shader) {
        this.shader = shader;
    }

    public void addFloat1(String id, float value1) {
        floats.put(id, new float[] {value1});
    }

    public void addFloat2(String id, float value1, float value2) {
        floats.put(id, new float[] {value1, value2});
    }

    public void addFloat3(String id, float value1, float value2, float value3) {
        floats.put(id, new float[] {value1, value2, value3});
    }

    public void addFloat4(String id, float value1, float value2, float value3, float value4) {
        floats.put(id, new float[] {value1, value2, value3, value4});
    }

    public void addSample(String id, ResourceLocation texture) {
        samples.put(id, texture);
    }

    public void addCurve(Curve curve) {
        curves.add(curve);
    }

    public void addGradient(GradientColor gradient) {
        gradients.add(gradient);
    }

    public Map<String, float[]> getFloats() { return floats; }

    public Map<String, ResourceLocation> getSamples() { return samples; }

    public List<Curve> getCurves() { return curves; }

    public List<GradientColor> getGradients() { return gradients; }

    @Override
    public ShaderInstance getShader() {
        return COMPILED_SHADERS.computeIfAbsent(shader, location -> {
            try {
                return new ShaderInstance(Minecraft.m_91087_().m_91098_(), location.toString(), DefaultVertexFormat.f_85813_);
            } catch (Exception e) {
                return BloomEffect.getParticleShader();
            }
        });
    }

    @Override
    public void setupUniform(AdvancedRLParticleBase particle) {
        ShaderInstance instance = getShader();
        if (instance == BloomEffect.getParticleShader()) {
            return;
        }
        floats.forEach((id, values) -> {
            Uniform uniform = instance.m_173356_(id);
            if (uniform != null) {
                uniform.set(values);
            }
        });
        samples.forEach(instance::setSampler);
    }
}
