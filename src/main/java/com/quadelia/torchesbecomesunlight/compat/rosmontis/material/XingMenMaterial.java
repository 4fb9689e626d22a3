/*
 * Particle material whose shader, named by the public shader field, is compiled lazily and cached
 * in a static map keyed by that location. When compilation throws, the bloom particle shader is
 * cached as that key's value. setupUniform writes an "animation" value, computed from the
 * particle's time and age divided by len, and only when the shader declares that uniform.
 * recompile evicts the cached entry so the next getShader call compiles again.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis.material;

import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import com.quadelia.rosmontislib.client.particle.advance.data.material.ShaderInstanceMaterial;
import com.quadelia.rosmontislib.client.postprocessing.BloomEffect;
import com.quadelia.rosmontislib.mixin.accessor.ShaderInstanceAccessor;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

@ParametersAreNonnullByDefault
public class XingMenMaterial extends ShaderInstanceMaterial {
    /**
     * Shared across instances and keyed by location. Because a failure caches the fallback rather
     * than nothing, a failed shader is not retried until recompile removes its entry.
     */
    private final static Map<ResourceLocation, net.minecraft.client.renderer.ShaderInstance> COMPILED_SHADERS = new HashMap<>();
    public ResourceLocation shader = new ResourceLocation("torchesbecomesunlight:xingmen2");
    /**
     * Set only inside the compile lambda, which runs only for the instance that first misses the
     * cache. It may hold null, because getMessage can return null.
     */
    private String compiledErrorMessage = "";
    private final float len;
    private Runnable uniformCache = null;

    public XingMenMaterial(float len) {
        super();
        this.len = len;
    }

    public boolean isCompiledError() {
        return getShader() == BloomEffect.getParticleShader();
    }

    /**
     * The fallback is shared with other users, so it is removed from the map but never closed.
     * Only a shader this class compiled is released.
     */
    public void recompile() {
        uniformCache = null;
        compiledErrorMessage = "";
        ShaderInstance removed = COMPILED_SHADERS.remove(shader);
        if (removed != null && removed != BloomEffect.getParticleShader()) {
            removed.close();
        }
    }

    @Override
    public ShaderInstance getShader() {
        // computeIfAbsent stores whatever the lambda returns, including the fallback, so every
        // instance using the same location sees the same result.
        return COMPILED_SHADERS.computeIfAbsent(this.shader, shader -> {
            try {
                return new ShaderInstance(
                        Minecraft.m_91087_().m_91098_(),
                        shader.toString(),
                        DefaultVertexFormat.f_85813_
                );
            } catch (Throwable e) {
                compiledErrorMessage = e.getMessage();
                return BloomEffect.getParticleShader();
            }
        });
    }

    private Runnable combineRunnable(Runnable a, Runnable b) {
        return () -> {
            a.run();
            b.run();
        };
    }

    @Override
    public void setupUniform(AdvancedRLParticleBase particleBase) {
        if (isCompiledError()) return;
        ShaderInstance instance = getShader();
        if (instance instanceof ShaderInstanceAccessor shaderInstance) {
            uniformCache = () -> {
            };
            uniformCache = combineRunnable(uniformCache, () -> {
            });
            // The map is checked first, so that a shader without an animation uniform is left
            // untouched.
            Map<String, Uniform> uniformMap = shaderInstance.getUniformMap();
            Uniform animation = uniformMap.get("animation");
            if (animation != null) {
                // Captured once per setup call. For example, t = 2, age = 8 and len = 20 give (2 +
                // 8) / 20 = 0.5. With len = 0, float division yields infinity, or NaN when the
                // numerator is also 0.
                float animationTime = (particleBase.getT() + particleBase.getAge()) / len;
                uniformCache = combineRunnable(uniformCache, () -> getShader().m_173356_("animation").m_5985_(animationTime));
            }
        }
        if (uniformCache != null) {
            uniformCache.run();
        }
    }

}
