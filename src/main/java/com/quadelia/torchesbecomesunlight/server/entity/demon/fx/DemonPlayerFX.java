/*
 * Builds a one-shot beam effect from three RLParticle layers that share a single BlockEffect
 * anchored at a world position. Each layer is fully configured, emitted, and then replaced by a
 * fresh RLParticle, so no setting carries over from one layer to the next. The layers use the same
 * pillar model, the same zero-offset Dot spawn, the same single burst and the same 20-unit
 * lifetime. They differ in cross-section width, color, material, bloom, and whether the long axis
 * also follows the lifetime size curve, which DemonCommonFX.toCurve builds from two Bézier
 * segments.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.fx;

import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticleConfig;
import com.quadelia.rosmontislib.client.particle.advance.data.EmissionSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.RendererSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction3;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Dot;
import com.quadelia.rosmontislib.client.particle.advance.effect.BlockEffect;
import com.quadelia.rosmontislib.client.utils.curve.ExplicitCubicBezierCurve2;
import com.quadelia.rosmontislib.example.TxtUtil;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.TBSMaterialHandle;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

import static com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction.constant;

public class DemonPlayerFX {
    /**
     * Model that all three layers render in Model mode. The start size below stretches it along y.
     */
    protected static final ResourceLocation OPEN_PILLAR_MODEL = TorchesBecomeSunlight.modId("block/obj/open_pillar");
    /**
     * Noise texture that feeds the wind-beam material of the first layer only. It is public, so
     * code outside this class can reuse it.
     */
    public static final ResourceLocation NOISE_2_TEXTURE = TorchesBecomeSunlight.modId("textures/particle/noise/noise_2.png");
    /**
     * Texture behind the plain-texture material shared by the second and third layers.
     */
    protected static final ResourceLocation PIXEL_TEXTURE =  TorchesBecomeSunlight.modId( "textures/particle/pixel.png");

    /**
     * Emits three stacked open-pillar beams at the given rotation, each swelling in width early in its lifetime.
     */
    public static void guiDaoPao(Level level, Vec3 pos, float yRot, float xRot) {
        // One BlockEffect is passed to all three emmit calls, so every layer is anchored at the
        // same pos.
        BlockEffect blockEffect = new BlockEffect(level, pos);
        RLParticle particle = new RLParticle(level);
        // The emitter duration is 100, but nothing loops and the only particle bursts at time 0.
        // The visible beam therefore lasts just its 20-unit start lifetime.
        particle.config.setDuration(100);
        particle.config.setLooping(false);

        particle.config.setStartDelay(NumberFunction.constant(0.0));
        particle.config.setStartLifetime(NumberFunction.constant(20.0));
        particle.config.setStartSpeed(NumberFunction.constant(1.0));
        // The x and z sizes of 0.16 set the thin cross-section, while y at 100 stretches the
        // pillar model far along its own y axis. This layer is the widest of the three (0.16, then
        // 0.15, then 0.1).
        particle.config.setStartSize(new NumberFunction3(constant(0.16), NumberFunction.constant(100.0), constant(0.16)));
        // The caller's pitch goes into x and yaw into y, with zero roll. World rotate mode below
        // applies this orientation in world space, not relative to the emitter.
        particle.config.setStartRotation(new NumberFunction3(xRot, yRot, 0));
        // The packed integer color is cast to double because NumberFunction.constant takes a
        // double.
        particle.config.setStartColor(NumberFunction.constant((double) 0xFF78E5FF));
        particle.config.setRotateMode(RLParticleConfig.RotateMode.World);
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);

        // A zero emission rate disables continuous spawning. The burst at time 0 with a count of 1
        // is the only source of particles, so each layer is exactly one model particle.
        particle.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1.0), 1, 1, 1.0f)));

        // The Dot shape has zero position and rotation and unit scale, so the particle spawns
        // exactly at the BlockEffect origin.
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(constant(0.0), constant(0.0), constant(0.0)));
        particle.config.shape.setRotation(new NumberFunction3(constant(0.0), constant(0.0), constant(0.0)));
        particle.config.shape.setScale(new NumberFunction3(constant(1.0), constant(1.0), constant(1.0)));

        // With culling off, both faces of the open model render. Disabling the depth write keeps
        // this translucent layer from hiding the layers drawn inside it, while the depth test
        // still lets world geometry occlude it.
        particle.config.material.setCull(false);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        // Only the outer layer uses the wind-beam material built from the noise texture. The two
        // inner layers use a plain texture instead.
        particle.config.material.setMaterial(TBSMaterialHandle.getWindBeam(NOISE_2_TEXTURE, 1, 1).create());


        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Model);
        particle.config.renderer.setUseBlockUV(false);
        // Shifts the model half a unit along y from the particle position. Every layer repeats
        // this offset so the three pillars stay aligned.
        particle.config.renderer.setModelOffset(new Vector3f(0, 0.5f, 0));
        // Bloom is off for this outer layer and on for the two inner ones.
        particle.config.renderer.setBloomEffect(false);
        particle.config.renderer.setBloomColor(-1);
        particle.config.renderer.setResourceModel(OPEN_PILLAR_MODEL);

        // Sky and block light are both pinned to 15, the maximum level, so the beam renders at
        // full brightness whatever the surrounding light.
        particle.config.lights.open();
        particle.config.lights.setSkyLight(constant(15.0));
        particle.config.lights.setBlockLight(constant(15.0));

        // The x and z sizes follow the curve while y stays at constant 1, so only the width
        // pulses. The curve is 0.5 at lifetime 0, climbs to 1.0 at about 0.173 (roughly 3.5 of the
        // 20 lifetime units), then eases back to 0.5 at the end.
        particle.config.sizeOverLifetime.open();
        particle.config.sizeOverLifetime.setSize(new NumberFunction3(
                DemonCommonFX.toCurve(-2.1474836E09F, 2.1474836E09F, -1.0F, 1.0F, 0.0F, "lifetime", "size",
                        TxtUtil.toECBCurves(List.of(
                                new ExplicitCubicBezierCurve2(new Vec2(0.0F, 0.5F), new Vec2(0.1F, 0.5F), new Vec2(0.073268F, 1.0F), new Vec2(0.173268F, 1.0F)),
                                new ExplicitCubicBezierCurve2(new Vec2(0.173268F, 1.0F), new Vec2(0.273268F, 1.0F), new Vec2(0.9F, 0.5F), new Vec2(1.0F, 0.5F)))))
                ,
                constant(1.0),
                DemonCommonFX.toCurve(-2.1474836E09F, 2.1474836E09F, -1.0F, 1.0F, 0.0F, "lifetime", "size",
                        TxtUtil.toECBCurves(List.of(
                                new ExplicitCubicBezierCurve2(new Vec2(0.0F, 0.5F), new Vec2(0.1F, 0.5F), new Vec2(0.073268F, 1.0F), new Vec2(0.173268F, 1.0F)),
                                new ExplicitCubicBezierCurve2(new Vec2(0.173268F, 1.0F), new Vec2(0.273268F, 1.0F), new Vec2(0.9F, 0.5F), new Vec2(1.0F, 0.5F)))))));


        // Starts the first layer on the shared effect. The local variable is then free to be
        // rebound.
        particle.emmit(blockEffect);

        // A new RLParticle is required here because the previous one has already been emitted.
        // Every setting is restated in full rather than copied.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(false);

        particle.config.setStartDelay(NumberFunction.constant(0.0));
        particle.config.setStartLifetime(NumberFunction.constant(20.0));
        particle.config.setStartSpeed(NumberFunction.constant(1.0));
        // At 0.15, this layer is slightly narrower than the outer one, so it sits just inside it.
        particle.config.setStartSize(new NumberFunction3(constant(0.15), NumberFunction.constant(100.0), constant(0.15)));
        particle.config.setStartRotation(new NumberFunction3(xRot, yRot, 0));
        particle.config.setStartColor(NumberFunction.constant((double) 0x357E8500));
        particle.config.setRotateMode(RLParticleConfig.RotateMode.World);
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);

        particle.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1.0), 1, 1, 1.0f)));

        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(constant(0.0), constant(0.0), constant(0.0)));
        particle.config.shape.setRotation(new NumberFunction3(constant(0.0), constant(0.0), constant(0.0)));
        particle.config.shape.setScale(new NumberFunction3(constant(1.0), constant(1.0), constant(1.0)));

        particle.config.material.setCull(false);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        // The plain pixel texture replaces the noise-driven wind-beam material used by the outer
        // layer.
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(PIXEL_TEXTURE).create());


        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Model);
        particle.config.renderer.setUseBlockUV(false);
        particle.config.renderer.setModelOffset(new Vector3f(0, 0.5f, 0));
        // Bloom is enabled from this layer inward.
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.renderer.setResourceModel(OPEN_PILLAR_MODEL);

        particle.config.lights.open();
        particle.config.lights.setSkyLight(constant(15.0));
        particle.config.lights.setBlockLight(constant(15.0));

        particle.config.sizeOverLifetime.open();
        // Same width-only pulse as the outer layer, so the two stay proportional: at the curve
        // peak the ratio 0.15 to 0.16 is unchanged.
        particle.config.sizeOverLifetime.setSize(new NumberFunction3(
                DemonCommonFX.toCurve(-2.1474836E09F, 2.1474836E09F, -1.0F, 1.0F, 0.0F, "lifetime", "size",
                        TxtUtil.toECBCurves(List.of(
                                new ExplicitCubicBezierCurve2(new Vec2(0.0F, 0.5F), new Vec2(0.1F, 0.5F), new Vec2(0.073268F, 1.0F), new Vec2(0.173268F, 1.0F)),
                                new ExplicitCubicBezierCurve2(new Vec2(0.173268F, 1.0F), new Vec2(0.273268F, 1.0F), new Vec2(0.9F, 0.5F), new Vec2(1.0F, 0.5F)))))
                ,
                constant(1.0),
                DemonCommonFX.toCurve(-2.1474836E09F, 2.1474836E09F, -1.0F, 1.0F, 0.0F, "lifetime", "size",
                        TxtUtil.toECBCurves(List.of(
                                new ExplicitCubicBezierCurve2(new Vec2(0.0F, 0.5F), new Vec2(0.1F, 0.5F), new Vec2(0.073268F, 1.0F), new Vec2(0.173268F, 1.0F)),
                                new ExplicitCubicBezierCurve2(new Vec2(0.173268F, 1.0F), new Vec2(0.273268F, 1.0F), new Vec2(0.9F, 0.5F), new Vec2(1.0F, 0.5F)))))));

        particle.emmit(blockEffect);

        // The third and innermost layer follows the same fresh-instance pattern.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(false);

        particle.config.setStartDelay(NumberFunction.constant(0.0));
        particle.config.setStartLifetime(NumberFunction.constant(20.0));
        particle.config.setStartSpeed(NumberFunction.constant(1.0));
        // The narrowest cross-section, 0.1, forms the core of the beam.
        particle.config.setStartSize(new NumberFunction3(constant(0.1), NumberFunction.constant(100.0), constant(0.1)));
        particle.config.setStartRotation(new NumberFunction3(xRot, yRot, 0));
        particle.config.setStartColor(NumberFunction.constant((double) 0xFFEBFBFF));
        particle.config.setRotateMode(RLParticleConfig.RotateMode.World);
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);

        particle.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1.0), 1, 1, 1.0f)));

        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(constant(0.0), constant(0.0), constant(0.0)));
        particle.config.shape.setRotation(new NumberFunction3(constant(0.0), constant(0.0), constant(0.0)));
        particle.config.shape.setScale(new NumberFunction3(constant(1.0), constant(1.0), constant(1.0)));

        particle.config.material.setCull(false);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(PIXEL_TEXTURE).create());


        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Model);
        particle.config.renderer.setUseBlockUV(false);
        particle.config.renderer.setModelOffset(new Vector3f(0, 0.5f, 0));
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.renderer.setResourceModel(OPEN_PILLAR_MODEL);

        particle.config.lights.open();
        particle.config.lights.setSkyLight(constant(15.0));
        particle.config.lights.setBlockLight(constant(15.0));

        particle.config.sizeOverLifetime.open();
        // Unlike the other two layers, this one drives all three axes from the curve. Its length
        // also swells from 0.5 to 1.0 and back, so the core briefly falls short of the outer
        // layers early and late in its life.
        particle.config.sizeOverLifetime.setSize(new NumberFunction3(
                DemonCommonFX.toCurve(-2.1474836E09F, 2.1474836E09F, -1.0F, 1.0F, 0.0F, "lifetime", "size",
                        TxtUtil.toECBCurves(List.of(
                                new ExplicitCubicBezierCurve2(new Vec2(0.0F, 0.5F), new Vec2(0.1F, 0.5F), new Vec2(0.073268F, 1.0F), new Vec2(0.173268F, 1.0F)),
                                new ExplicitCubicBezierCurve2(new Vec2(0.173268F, 1.0F), new Vec2(0.273268F, 1.0F), new Vec2(0.9F, 0.5F), new Vec2(1.0F, 0.5F)))))
                ,
                DemonCommonFX.toCurve(-2.1474836E09F, 2.1474836E09F, -1.0F, 1.0F, 0.0F, "lifetime", "size",
                        TxtUtil.toECBCurves(List.of(
                                new ExplicitCubicBezierCurve2(new Vec2(0.0F, 0.5F), new Vec2(0.1F, 0.5F), new Vec2(0.073268F, 1.0F), new Vec2(0.173268F, 1.0F)),
                                new ExplicitCubicBezierCurve2(new Vec2(0.173268F, 1.0F), new Vec2(0.273268F, 1.0F), new Vec2(0.9F, 0.5F), new Vec2(1.0F, 0.5F))))),
                DemonCommonFX.toCurve(-2.1474836E09F, 2.1474836E09F, -1.0F, 1.0F, 0.0F, "lifetime", "size",
                        TxtUtil.toECBCurves(List.of(
                                new ExplicitCubicBezierCurve2(new Vec2(0.0F, 0.5F), new Vec2(0.1F, 0.5F), new Vec2(0.073268F, 1.0F), new Vec2(0.173268F, 1.0F)),
                                new ExplicitCubicBezierCurve2(new Vec2(0.173268F, 1.0F), new Vec2(0.273268F, 1.0F), new Vec2(0.9F, 0.5F), new Vec2(1.0F, 0.5F)))))));

        // Emits the core. The method keeps no reference to any of the three particles, so the
        // effect runs to completion on its own.
        particle.emmit(blockEffect);
    }
}
