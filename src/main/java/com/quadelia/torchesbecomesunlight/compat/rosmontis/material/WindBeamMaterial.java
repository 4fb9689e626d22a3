/*
 * Particle material that draws with one shader compiled from the wind_beam resource and shared by
 * every instance, falling back to the bloom particle shader when compilation throws.
 * isCompiledError and setupUniform both go through getShader, so whichever runs first triggers
 * compilation. Unless the fallback is active, each setupUniform call rebuilds a chain of uniform
 * writers that binds the noise texture to slot 0 and writes WidthScale and WindSpeed from the
 * constructor values, then runs that chain.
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

/**
 * 风之梁材质
 */
@ParametersAreNonnullByDefault
public class WindBeamMaterial extends ShaderInstanceMaterial {
    /**
     * Static, so a single compiled shader serves every instance; it stays null after a failed
     * compile, so each later getShader call tries to compile again.
     */
    private static net.minecraft.client.renderer.ShaderInstance COMPILED_SHADER;

    /**
     * Read only when the static cache is empty, so changing it after a successful compile has no
     * effect on any instance.
     */
    public ResourceLocation shader = new ResourceLocation("torchesbecomesunlight:wind_beam");
    private final ResourceLocation noiseTexturer;
    private final float widthScale;
    private final float windSpeed;

    private Runnable uniformCache = null;

    public WindBeamMaterial(ResourceLocation noiseTexturer, float widthScale, float windSpeed) {
        this.noiseTexturer = noiseTexturer;
        this.widthScale = widthScale;
        this.windSpeed = windSpeed;
    }

    /**
     * True when getShader handed back the fallback; with no cached shader, every call repeats the
     * compile attempt.
     */
    public boolean isCompiledError() {
        return getShader() == BloomEffect.getParticleShader();
    }

    @Override
    public ShaderInstance getShader() {
        try {
            if (COMPILED_SHADER == null) {
                COMPILED_SHADER = new ShaderInstance(
                        Minecraft.m_91087_().m_91098_(),
                        shader.toString(),
                        DefaultVertexFormat.f_85813_
                );
            }
            return COMPILED_SHADER;
        } catch (Throwable e) {
            // Any Throwable, including linkage errors, is swallowed and the shared bloom particle
            // shader is returned instead.
            return BloomEffect.getParticleShader();
        }
    }

    /**
     * Chained calls run in the order they were added, because a always runs before b.
     */
    private Runnable combineRunnable(Runnable a, Runnable b) {
        return () -> {
            a.run();
            b.run();
        };
    }

    @Override
    public void setupUniform(AdvancedRLParticleBase particleBase) {
        // With the fallback shader nothing is written, and the previously built chain is neither
        // rebuilt nor run.
        if (isCompiledError()) return;
        ShaderInstance instance = getShader();
        // The chain is rebuilt from scratch on every call, so it never grows; if the shader is not
        // an accessor, the old chain is run unchanged below.
        if (instance instanceof ShaderInstanceAccessor shaderInstance) {
            uniformCache = () -> {
            };
            uniformCache = combineRunnable(uniformCache, () -> {
            });
            shaderInstance.getUniformMap();
            uniformCache = combineRunnable(uniformCache, () -> RenderSystem.setShaderTexture(0, noiseTexturer));
            // Each lambda calls getShader again, which returns the cached instance, so the lookup
            // by uniform name happens at run time.
            uniformCache = combineRunnable(uniformCache, () -> getShader().m_173356_("WidthScale").m_5985_(widthScale));
            uniformCache = combineRunnable(uniformCache, () -> getShader().m_173356_("WindSpeed").m_5985_(windSpeed));
        }
        if (uniformCache != null) {
            uniformCache.run();
        }
    }
}
