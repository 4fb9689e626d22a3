/*
 * Renders particles through the crary_wind shader. Compiled shaders are cached in a static map
 * keyed by shader location, so instances with the same location share one compiled shader.
 * getShader fills the map with computeIfAbsent and stores the bloom particle shader when
 * construction throws. recompile drops the entry so the next lookup compiles again. setupUniform
 * acts only when the cached shader is not that fallback: it builds a runnable chain from the
 * shader's uniform map and runs it.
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
public class CraryWindMaterial extends ShaderInstanceMaterial {
    /**
     * A failed compile stores the fallback here. Later lookups return it without retrying until
     * recompile removes the entry.
     */
    private static final Map<ResourceLocation, ShaderInstance> COMPILED_SHADERS = new HashMap<>();

    public ResourceLocation shader = new ResourceLocation("torchesbecomesunlight:crary_wind");
    private Runnable uniformCache = null;
    private float FresnelPower;
    private float FresnelScale;


    public CraryWindMaterial( float FresnelPower, float FresnelScale) {
        this.FresnelPower = FresnelPower;
        this.FresnelScale = FresnelScale;
    }

    public boolean isCompiledError() {
        return getShader() == BloomEffect.getParticleShader();
    }

    /**
     * The fallback is not closed because it belongs to BloomEffect and is handed to every material
     * whose compile failed.
     */
    public void recompile() {
        this.uniformCache = null;
        ShaderInstance removed = COMPILED_SHADERS.remove(shader);
        if (removed != null && removed != BloomEffect.getParticleShader()) {
            removed.close();
        }
    }


    public ShaderInstance getShader() {
        // The lambda runs only when the key has no entry, and its parameter shadows the shader
        // field.
        return COMPILED_SHADERS.computeIfAbsent(shader, shader -> {
            try {
                return new ShaderInstance(Minecraft.m_91087_().m_91098_(), shader.toString(), DefaultVertexFormat.f_85813_);
            }catch (Throwable e) {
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
            // The chain is rebuilt from scratch each call, so it always follows the current
            // shader's uniform map.
            if (shader instanceof ShaderInstanceAccessor shaderInstance) {
                uniformCache = ()->{};
                uniformCache = this.combineRunnable(uniformCache, () -> {
                });
                Map<String, Uniform> uniformMap = shaderInstance.getUniformMap();
                // A step is chained only when the shader declares a uniform named radiu.
                var radiu = uniformMap.get("radiu");
                if (radiu != null) {
                    uniformCache = this.combineRunnable(uniformCache, () -> {});
                }
            }
            if(uniformCache!=null){
                uniformCache.run();
            }
        }
    }


}
