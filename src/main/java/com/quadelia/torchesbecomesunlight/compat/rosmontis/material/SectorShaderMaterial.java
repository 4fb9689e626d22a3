/*
 * Renders particles through the sector shader and passes a single float, radiu, from the instance
 * to the shader. Compiled shaders are cached in a static map keyed by shader location, with the
 * bloom particle shader stored when construction throws. recompile drops that entry and closes it
 * unless it is the fallback. setupUniform runs only when the real shader is active, and it sets
 * radiu only if the shader declares that uniform.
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
public class SectorShaderMaterial extends ShaderInstanceMaterial {
    private static final Map<ResourceLocation, ShaderInstance> COMPILED_SHADERS = new HashMap<>();

    public ResourceLocation shader = new ResourceLocation("torchesbecomesunlight:sector");

    /**
     * Receives the exception message on a failed compile and is cleared by recompile.
     */
    private String compiledErrorMessage = "";
    /**
     * The only constructor overwrites this, so the 1.57 initializer is never what an instance ends
     * up using.
     */
    private float radiu = 1.57f;
    private Runnable uniformCache = null;

    public SectorShaderMaterial(float radiu) {
        this.radiu = radiu;
    }

    public boolean isCompiledError() {
        return getShader() == BloomEffect.getParticleShader();
    }

    /**
     * Clearing uniformCache with the map entry keeps steps built for the old shader from running
     * against the new one.
     */
    public void recompile() {
        this.uniformCache = null;
        this.compiledErrorMessage = "";
        ShaderInstance removed = COMPILED_SHADERS.remove(shader);
        if (removed != null && removed != BloomEffect.getParticleShader()) {
            removed.close();
        }
    }


    public ShaderInstance getShader() {
        // Because the failure result is cached, a broken shader is tried only once until recompile
        // is called.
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
                });
                Map<String, Uniform> uniformMap = shaderInstance.getUniformMap();
                // This local shadows the field; the lambda below reads this.radiu, the instance
                // value.
                var radiu = uniformMap.get("radiu");
                if (radiu != null) {
                    uniformCache = this.combineRunnable(uniformCache, () -> getShader().m_173356_("radiu").m_5985_(this.radiu));
                }
            }
            if(uniformCache!=null){
                uniformCache.run();
            }
        }
    }


}
