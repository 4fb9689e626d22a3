/*
 * Draws a particle texture through a dissolve shader that samples a shared noise texture and takes
 * an animation value for each particle. Compiled shaders sit in a static map keyed by shader
 * location. getShader fills the map through computeIfAbsent; on failure it records the exception
 * message and stores the bloom particle shader. recompile removes and closes the entry, except
 * when it is that fallback, so the next lookup compiles again. setupUniform binds the textures
 * and, if the shader declares it, sets animation from the particle's timing.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis.material;

import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import com.quadelia.rosmontislib.client.particle.advance.data.material.ShaderInstanceMaterial;
import com.quadelia.rosmontislib.client.postprocessing.BloomEffect;
import com.quadelia.rosmontislib.mixin.accessor.ShaderInstanceAccessor;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

@ParametersAreNonnullByDefault
public class DissolveShaderMaterial extends ShaderInstanceMaterial {
    private static final Map<ResourceLocation, ShaderInstance> COMPILED_SHADERS = new HashMap<>();
    private final ResourceLocation texture;
    private final float len;
    public ResourceLocation shader = new ResourceLocation("torchesbecomesunlight:dissolve");
    /**
     * One noise texture shared by all instances, bound to slot 1.
     */
    public static final ResourceLocation dissolve = new ResourceLocation("torchesbecomesunlight:textures/shader/noise.png");

    /**
     * Set from the exception when a compile fails and reset to empty by recompile. A successful
     * compile leaves it unchanged.
     */
    private String compiledErrorMessage = "";
    private Runnable uniformCache = null;

    /**
     * len is the divisor for time plus age. Under float rules, len 0 gives Infinity, or NaN when
     * the sum is also 0.
     */
    public DissolveShaderMaterial(ResourceLocation texture, float len) {
        this.texture = texture;
        this.len = len;
    }

    public boolean isCompiledError() {
        return getShader() == BloomEffect.getParticleShader();
    }

    public void recompile() {
        this.uniformCache = null;
        this.compiledErrorMessage = "";
        ShaderInstance removed = COMPILED_SHADERS.remove(shader);
        if (removed != null && removed != BloomEffect.getParticleShader()) {
            removed.close();
        }
    }


    public ShaderInstance getShader() {
        // Once stored, a fallback entry is returned on every lookup until recompile clears it.
        return COMPILED_SHADERS.computeIfAbsent(shader, shader -> {
            try {
                return new ShaderInstance(Minecraft.m_91087_().m_91098_(), shader.toString(), DefaultVertexFormat.f_85813_);
            }catch (Throwable e) {
                compiledErrorMessage = e.getMessage();
                return BloomEffect.getParticleShader();
            }
        });
    }

    private Runnable combineRunnable(Runnable first, Runnable second) {
        return () -> {
            first.run();
            second.run();
        };
    }

    @Override
    public void setupUniform(AdvancedRLParticleBase particleBase) {
        if (!isCompiledError()) {
            var shader = getShader();
            if (shader instanceof ShaderInstanceAccessor shaderInstance) {
                uniformCache = ()->{};
                uniformCache = this.combineRunnable(uniformCache, () -> {
                    // The particle texture goes to slot 0 and the noise to slot 1, both bound
                    // before any uniform is set.
                    RenderSystem.setShaderTexture(0, texture);
                    RenderSystem.setShaderTexture(1, dissolve);
                });
                Map<String, Uniform> uniformMap = shaderInstance.getUniformMap();
                var animation = uniformMap.get("animation");
                if (animation != null) {
                    // Computed while the chain is built, so the lambda captures this call's value.
                    // Example: getT 0.5 plus age 19 with len 40 gives 19.5 / 40 = 0.4875.
                    float animationTime = (particleBase.getT() + particleBase.getAge()) / len;
                    uniformCache = this.combineRunnable(uniformCache, () -> getShader().m_173356_("animation").m_5985_(animationTime));
                }
            }
            if(uniformCache!=null){
                uniformCache.run();
            }
        }
    }


}
