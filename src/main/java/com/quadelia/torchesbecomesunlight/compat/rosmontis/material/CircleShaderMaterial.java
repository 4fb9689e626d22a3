/*
 * Renders particles through a circle shader and passes each instance's discard threshold and
 * radius to it before drawing. The shader is compiled once and kept in a static field that all
 * instances share. If construction throws, getShader returns the bloom particle shader instead,
 * and isCompiledError spots that fallback by identity. setupUniform rebuilds a chain of runnables
 * on each call, adding a setter only for the uniforms the compiled shader declares, and then runs
 * the chain.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis.material;

import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import com.quadelia.rosmontislib.client.particle.advance.data.material.ShaderInstanceMaterial;
import com.quadelia.rosmontislib.client.postprocessing.BloomEffect;
import com.quadelia.rosmontislib.mixin.accessor.ShaderInstanceAccessor;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

@ParametersAreNonnullByDefault
public class CircleShaderMaterial extends ShaderInstanceMaterial {
    /**
     * Stays null until the first successful compile. A failed construction never assigns it, so
     * every later getShader call tries to compile again.
     */
    private static ShaderInstance COMPILED_SHADER = null;

    private float discardThreshold;
    private float radius =0.3f;
    public ResourceLocation shader = new ResourceLocation("torchesbecomesunlight:circle");
    private Runnable uniformCache = null;

    public CircleShaderMaterial(float discardThreshold, float radius) {
        this.discardThreshold = discardThreshold;
        this.radius = radius;
    }
    /**
     * Leaves discardThreshold at 0 and radius at its initializer value of 0.3.
     */
    public CircleShaderMaterial() {
    }
    public boolean isCompiledError() {
        return getShader() == BloomEffect.getParticleShader();
    }


    public ShaderInstance getShader() {
        try {
            if(COMPILED_SHADER == null){
                COMPILED_SHADER = new ShaderInstance(Minecraft.m_91087_().m_91098_(), shader.toString(), DefaultVertexFormat.f_85813_);
            }
            return COMPILED_SHADER;
        }catch (Throwable e) {
            return BloomEffect.getParticleShader();
        }
    }

    /**
     * The combined runnable runs first and then second. Folding steps into uniformCache this way
     * makes them run in the order they were added.
     */
    private Runnable combineRunnable(Runnable first, Runnable second) {
        return () -> {
            first.run();
            second.run();
        };
    }

    @Override
    public void setupUniform(AdvancedRLParticleBase particleBase) {
        // When the fallback shader is active, no uniforms are touched at all.
        if (!isCompiledError()) {
            var shader = getShader();
            if (shader instanceof ShaderInstanceAccessor shaderInstance) {
                // Resetting to a no-op first means steps from a previous call never carry over.
                uniformCache = ()->{};
                Map<String, Uniform> uniformMap = shaderInstance.getUniformMap();
                var discardThreshold = uniformMap.get("DiscardThreshold");
                if (discardThreshold != null) {
                    // A shader without this uniform is simply skipped, so the material still
                    // draws.
                    uniformCache = this.combineRunnable(uniformCache, () -> getShader().m_173356_("DiscardThreshold").m_5985_(this.discardThreshold));
                }
                var radius = uniformMap.get("Radius");
                if (radius != null) {
                    uniformCache = this.combineRunnable(uniformCache, () -> getShader().m_173356_("Radius").m_5985_(this.radius));
                }
            }
            if(uniformCache!=null){
                uniformCache.run();
            }
        }
    }


}
