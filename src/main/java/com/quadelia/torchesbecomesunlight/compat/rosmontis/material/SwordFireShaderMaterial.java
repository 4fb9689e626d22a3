/*
 * Renders particles through the sword_fire shader with a trail texture. The animation uniform
 * follows the particle's time, interpolated by the current partial tick, and a fixed face value is
 * also passed. The shader is compiled once into a static field shared by all instances, and the
 * bloom particle shader is returned when construction throws. setupUniform binds the texture to
 * slot 0 and then adds the animation and face setters only for uniforms the shader declares.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis.material;

import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import com.quadelia.rosmontislib.client.particle.advance.data.material.ShaderInstanceMaterial;
import com.quadelia.rosmontislib.client.postprocessing.BloomEffect;
import com.quadelia.rosmontislib.mixin.accessor.ShaderInstanceAccessor;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

@ParametersAreNonnullByDefault
public class SwordFireShaderMaterial extends ShaderInstanceMaterial {

/**
 * Shared by all instances and left null after a failed compile, so the next getShader call tries
 * again.
 */
private static ShaderInstance COMPILED_SHADER = null;

public ResourceLocation shader = new ResourceLocation("torchesbecomesunlight:sword_fire");

/**
 * A public instance field, so a caller can swap the texture bound to slot 0 for this material.
 */
public ResourceLocation texture = new ResourceLocation("torchesbecomesunlight:textures/particle/trail.png");


private Runnable uniformCache = null;
/**
 * Overwritten by the constructor; the value is sent as the face uniform.
 */
private float face = 0;

public SwordFireShaderMaterial(float face) {
        this.face = face;
        }

public boolean isCompiledError() {
        return getShader() == BloomEffect.getParticleShader();
        }


public ShaderInstance getShader() {
        try {
        if(COMPILED_SHADER==null){
        COMPILED_SHADER =  new ShaderInstance(Minecraft.m_91087_().m_91098_(),shader.toString(), DefaultVertexFormat.f_85813_);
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
        RenderSystem.setShaderTexture(0, texture);
        });
        Map<String, Uniform> uniformMap = shaderInstance.getUniformMap();
        var animation = uniformMap.get("animation");
        if (animation != null) {
        uniformCache = this.combineRunnable(uniformCache, () -> {
        // Unlike the other materials' animation values, the partial tick is read inside the
        // lambda, so it reflects the moment the chain runs.
        float partialTick = Minecraft.m_91087_().getPartialTick();
        getShader().m_173356_("animation").m_5985_(particleBase.getT(partialTick));
        });
        }
        // This local shadows the face field; the lambda sends this.face, the instance value.
        var face = uniformMap.get("face");
        if (face != null) {
        uniformCache = this.combineRunnable(uniformCache, () -> getShader().m_173356_("face").m_5985_(this.face));
        }
        }
        if(uniformCache!=null){
        uniformCache.run();
        }
        }
        }


}
