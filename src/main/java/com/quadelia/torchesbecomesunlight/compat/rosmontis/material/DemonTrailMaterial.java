/*
 * Renders particles through the demon_trail shader, which needs two textures and two colour
 * uniforms. The shader is compiled once into a static field that all instances share. If
 * construction throws, the bloom particle shader is returned instead. When the real shader is
 * active, setupUniform chains four steps and runs them in order: base texture to slot 0, noise
 * texture to slot 1, then OverlayColor, then BaseColor. None of these steps checks the uniform map
 * first.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis.material;

import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import com.quadelia.rosmontislib.client.particle.advance.data.material.ShaderInstanceMaterial;
import com.quadelia.rosmontislib.client.postprocessing.BloomEffect;
import com.quadelia.rosmontislib.mixin.accessor.ShaderInstanceAccessor;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector4f;

@ParametersAreNonnullByDefault
public class DemonTrailMaterial extends ShaderInstanceMaterial {
    /**
     * A failed construction leaves this null, so each getShader call retries compilation until one
     * succeeds.
     */
    private static ShaderInstance COMPILED_SHADER;

    public ResourceLocation shader = new ResourceLocation("torchesbecomesunlight:demon_trail");
    private Runnable uniformCache = null;
    private final ResourceLocation trailBaseTexture;
    private final ResourceLocation trailNoiseTexture;
    /**
     * The two-argument constructor keeps these defaults: base (0.41, 0.15, 0.54, 1) and overlay
     * (1, 0, 0, 1).
     */
    private Vector4f BaseColor = new Vector4f(0.41f, 0.15f, 0.54f, 1f);
    private Vector4f OverlayColor = new Vector4f(1f, 0f, 0f, 1f);


    public DemonTrailMaterial(ResourceLocation trailBaseTexture, ResourceLocation trailNoiseTexture) {
        this.trailBaseTexture = trailBaseTexture;
        this.trailNoiseTexture = trailNoiseTexture;
    }

    /**
     * The given vectors are stored by reference, not copied. Later changes the caller makes to
     * them show up in the uniforms on the next setupUniform.
     */
    public DemonTrailMaterial(ResourceLocation trailBaseTexture, ResourceLocation trailNoiseTexture, Vector4f BaseColor ,Vector4f OverlayColor) {
        this.trailBaseTexture = trailBaseTexture;
        this.trailNoiseTexture = trailNoiseTexture;
        this.OverlayColor = OverlayColor;
        this.BaseColor = BaseColor;
    }

    public boolean isCompiledError() {
        return getShader() == BloomEffect.getParticleShader();
    }


    public ShaderInstance getShader() {
        try {
            if(COMPILED_SHADER == null) {
                COMPILED_SHADER = new ShaderInstance(Minecraft.m_91087_().m_91098_(), shader.toString(), DefaultVertexFormat.f_85813_);
            }
            return COMPILED_SHADER;
        }catch (Throwable e) {
            return BloomEffect.getParticleShader();
        }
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
                });
                // The returned map is discarded; none of the steps below depend on it.
                shaderInstance.getUniformMap();
                 // RenderSystem texture slots are global state, so both textures are bound again
                 // on every call before the colours are set.
                 uniformCache = this.combineRunnable(uniformCache, () -> RenderSystem.setShaderTexture(0, trailBaseTexture));
                 uniformCache = this.combineRunnable(uniformCache, () -> RenderSystem.setShaderTexture(1, trailNoiseTexture));
                 // The vectors are read when the chain runs, so the values in the fields at that
                 // moment are the ones sent.
                 uniformCache = this.combineRunnable(uniformCache, () -> getShader().m_173356_("OverlayColor").m_142558_(OverlayColor));
                 uniformCache = this.combineRunnable(uniformCache, () -> getShader().m_173356_("BaseColor").m_142558_(BaseColor));

            }
            if (uniformCache != null) {
                uniformCache.run();
            }
        }
    }

}
