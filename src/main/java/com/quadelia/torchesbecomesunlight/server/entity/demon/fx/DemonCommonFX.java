/*
 * Builds layered particle effects for demon-themed attacks using the rosmontislib particle
 * classes. Each public method creates one or more RLParticle or RLTrailParticle emitters, fills in
 * their config (timing, emission, shape, material, renderer, lights and optional modules such as
 * trails, noise or physics), and starts each one with emmit. The effect object passed to emmit
 * anchors the emitter to a fixed Vec3, to an entity, or to a supplied position. Where a method
 * starts several emitters, they all share one effect, so the layers begin from the same anchor.
 * The class keeps no instance state; its shared pieces are four texture locations and toCurve,
 * which wraps Bezier segments in a Curve for size and speed settings. Every method returns void,
 * so callers get no handle to the emitters after emmit.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.fx;

import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticleConfig;
import com.quadelia.rosmontislib.client.particle.advance.base.trail.RLTrailParticle;
import com.quadelia.rosmontislib.client.particle.advance.base.trail.TrailParticle;
import com.quadelia.rosmontislib.client.particle.advance.data.EmissionSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.NoiseSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.RendererSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.UVAnimationSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.VelocityOverLifetimeSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.material.MaterialHandle;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction3;
import com.quadelia.rosmontislib.client.particle.advance.data.number.RandomConstant;
import com.quadelia.rosmontislib.client.particle.advance.data.number.color.Gradient;
import com.quadelia.rosmontislib.client.particle.advance.data.number.color.RandomColor;
import com.quadelia.rosmontislib.client.particle.advance.data.number.curve.Curve;
import com.quadelia.rosmontislib.client.particle.advance.data.number.curve.ECBCurves;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Circle;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Dot;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Sphere;
import com.quadelia.rosmontislib.client.particle.advance.effect.BlockEffect;
import com.quadelia.rosmontislib.client.particle.advance.effect.IEffect;
import com.quadelia.rosmontislib.client.utils.Range;
import com.quadelia.rosmontislib.client.utils.curve.ExplicitCubicBezierCurve2;
import com.quadelia.rosmontislib.example.TxtUtil;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.LivingEntityEffect;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.SupplierVec3Effect;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.TBSMaterialHandle;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Holds only static members and is never instantiated here. Each effect method builds its emitters
 * from scratch on each call, so two calls in the same tick produce two independent sets of
 * particles.
 */
public class DemonCommonFX {

    /**
     * CIRCLE, FULL_CIRCLE and FULL_PIXEL are resolved through TorchesBecomeSunlight.modId, so they
     * live in the mod's own namespace. Some methods below rebuild the same paths inline instead of
     * using these constants: pixel.png in distortedCasterProjectile, and circle.png and
     * full_circle.png in demonProjectileBoom. Editing a constant here does not reach those inline
     * copies.
     */
    public static final ResourceLocation CIRCLE = TorchesBecomeSunlight.modId("textures/particle/circle.png");
    public static final ResourceLocation FULL_CIRCLE = TorchesBecomeSunlight.modId("textures/particle/full_circle.png");
    public static final ResourceLocation FULL_PIXEL = TorchesBecomeSunlight.modId("textures/particle/pixel.png");
    /**
     * Uses the single-string ResourceLocation constructor with no namespace prefix, so it resolves
     * in the default minecraft namespace and not in the mod's. demonProjectileBoom builds an equal
     * location inline rather than reading this field.
     */
    public static final ResourceLocation GLOW = new ResourceLocation("textures/particle/glow.png");

    /**
     * Starts a single RLTrailParticle bound to the given entity, with no separate head particle.
     * The overload below instead emits a one-particle RLParticle and draws the trail through its
     * trails module. Only that overload accepts colors, so this version relies on whatever
     * getDemonTrail does when it is given just the two textures.
     */
    public static void demonTrail(Entity entity) {
        RLTrailParticle particle = new RLTrailParticle(entity.m_9236_());
        // The trail material comes from TBSMaterialHandle.getDemonTrail with the tx_mask_06 and
        // tx_smoketrail_02 textures, and create() turns the handle into the instance the config
        // stores. The colored overload uses these same two paths, so both paths need to change
        // together to keep the two trails matching.
        particle.config.getMaterial().setMaterial(TBSMaterialHandle.getDemonTrail(TorchesBecomeSunlight.modId("textures/particle/tx_mask_06.png"), TorchesBecomeSunlight.modId("textures/particle/tx_smoketrail_02.png")).create());
        // Turns off smooth interpolation between trail points. The trail therefore follows the
        // recorded positions as they are, without the library smoothing between them.
        particle.config.setSmoothInterpolation(false);
        // The width along the whole trail is the constant 0.25, so the trail does not taper from
        // head to tail.
        particle.config.setWidthOverTrail(NumberFunction.constant(0.25));
        // The LivingEntityEffect takes both the entity's level and the entity itself. It has to
        // exist before emmit, because emmit is what binds the configured trail to it.
        IEffect effect = new LivingEntityEffect(entity.m_9236_(), entity);
        particle.emmit(effect);
    }

    /**
     * Colored variant. It emits one tiny head particle whose trails module draws the demon-trail
     * material tinted by base and overlay. The head uses the VOID material, so the trail's
     * material is what sets the visible look. Both Vector4f arguments go straight to
     * getDemonTrail; nothing here checks or copies them.
     */
    public static void demonTrail(Entity entity, Vector4f base, Vector4f overlay) {
        IEffect effect = new LivingEntityEffect(entity.m_9236_(), entity);
        RLParticle particle = new RLParticle(entity.m_9236_());
        // NumberFunction3 is given the single value 0.26f, which becomes the start size. The trail
        // width is not set in this overload, so it stays at the trail config's default.
        particle.config.setStartSize(new NumberFunction3(0.26f));
        // A single burst of count 1 is added to the emission's existing bursts. Unlike the other
        // methods, this one calls addBursts and does not replace the list or zero the emission
        // rate, so any default continuous rate in the config stays in force.
        EmissionSetting.Burst burst = new EmissionSetting.Burst();
        burst.setCount(NumberFunction.constant(1));
        particle.config.getEmission().addBursts(burst);
        // A Dot shape spawns the head exactly at the effect's position, with no random spread.
        particle.config.getShape().setShape(new Dot());
        // The head particle's own material is MaterialHandle.VOID. The trail material set on the
        // trails config further down is the only material from this method that differs from the
        // defaults.
        particle.config.getMaterial().setMaterial(MaterialHandle.VOID.create());
        // open() switches on the trails module. Without it, the trail lifetime and material set
        // below would have no effect.
        particle.config.trails.open();
        // A trail lifetime of 0.05 keeps only a very short stretch of recent positions behind the
        // head.
        particle.config.trails.setLifetime(NumberFunction.constant(0.05f));
        // This is the same call as in the one-argument overload, plus base and overlay. The
        // material is set on trails.config, the trail's own config, and not on the head particle's
        // material.
        particle.config.trails.config.getMaterial().setMaterial(TBSMaterialHandle.getDemonTrail(TorchesBecomeSunlight.modId("textures/particle/tx_mask_06.png"), TorchesBecomeSunlight.modId("textures/particle/tx_smoketrail_02.png"), base, overlay).create());
        particle.emmit(effect);
    }

    /**
     * Builds a tall pillar from four stacked layers. All four use DemonPlayerFX.OPEN_PILLAR_MODEL,
     * start size 2000 on Y, a 200 lifetime, a single burst of one particle and the same
     * size-over-lifetime curves. They differ in X/Z width (8, 8, 2, 3), color, material, bloom and
     * depth writing. Layers drawn later are listed later, but their visual order depends on the
     * depth settings below.
     */
    public static void crazelyseonBigBeam(Level level, Vec3 pos) {
        // One BlockEffect at pos is reused for all four emmit calls, so every layer shares the
        // same anchor. Moving one layer on its own would need its own effect.
        BlockEffect effect = new BlockEffect(level, pos);
        RLParticle particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(false);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(200));
        particle.config.setStartSpeed(NumberFunction.constant(1));
        // X and Z are 8 and Y is 2000, so the model is stretched into a very tall, fairly narrow
        // column. The size curves further down multiply into this base, starting and ending at
        // 0.5.
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(8), NumberFunction.constant(2000), NumberFunction.constant(8)));
        // The four layers use three distinct start colors: this value here, 91809024 on the second
        // layer, and -1311745 shared by the third and fourth.
        particle.config.setStartColor(NumberFunction.constant(-12451601));
        particle.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        // World rotate mode with a zero start rotation keeps the pillar aligned to the world axes
        // rather than to the camera.
        particle.config.setRotateMode(RLParticleConfig.RotateMode.World);
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        // A zero emission rate disables continuous spawning. Together with Exacting mode and a
        // single burst of count 1 at time 0, the layer spawns exactly one particle over its 100
        // duration.
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        // Culling is off so both faces of the model are drawn, which matters for an open pillar
        // seen from inside or behind. The depth test stays on, but depth writes are off for this
        // layer, so it does not hide the layers drawn after it.
        particle.config.material.setCull(false);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        // Model mode renders the resource model set below instead of a camera-facing quad. The 0.5
        // Y model offset shifts the model up by half a unit relative to the emitter position.
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Model);
        particle.config.renderer.setUseBlockUV(false);
        particle.config.renderer.setModelOffset(new Vector3f(0, 0.5f, 0));
        particle.config.renderer.setBloomEffect(false);
        particle.config.renderer.setBloomColor(-1);
        // The first and fourth layers use the wind-beam material built from
        // DemonPlayerFX.NOISE_2_TEXTURE with both numeric arguments at 1f. The second and third
        // layers use the plain FULL_PIXEL texture.
        particle.config.renderer.setResourceModel(DemonPlayerFX.OPEN_PILLAR_MODEL);
        particle.config.material.setMaterial(TBSMaterialHandle.getWindBeam(DemonPlayerFX.NOISE_2_TEXTURE, 1f, 1f).create());
        // Sky light and block light are both fixed at 15, the highest light level in Minecraft, so
        // the pillar looks equally bright in dark places and in daylight. Most emitters in this
        // class repeat this setting.
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.sizeOverLifetime.open();
        // Each axis gets a curve of cubic Bezier segments over normalized lifetime. The first
        // segment rises from (0, 0.5) to (0.017591, 1), the middle holds 1 until 0.834896, and the
        // last falls back to 0.5 at 1. With the 200 lifetime above, the rise ends near 0.017591 ×
        // 200 ≈ 3.5 and the fall starts near 0.834896 × 200 ≈ 167. The Y curve lists only the
        // first two segments, so its key points stop at 0.834896.
        particle.config.sizeOverLifetime.setSize(new NumberFunction3(toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1))
                , new ExplicitCubicBezierCurve2(new Vec2(0.834896f, 1), new Vec2(0.934896f, 1), new Vec2(0.9f, 0.5f), new Vec2(1, 0.5f))))),
                toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1)))))
                , toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1))
                , new ExplicitCubicBezierCurve2(new Vec2(0.834896f, 1), new Vec2(0.934896f, 1), new Vec2(0.9f, 0.5f), new Vec2(1, 0.5f))))
        )));
        // This emits the first layer. The local variable is reassigned to a fresh RLParticle right
        // after, so the following settings cannot change the emitter that has already been handed
        // to emmit.
        particle.emmit(effect);

        // Second layer. It has the same geometry and curves as the first, but uses the FULL_PIXEL
        // texture with bloom on. Unlike the first layer, it does not call setLooping.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(200));
        particle.config.setStartSpeed(NumberFunction.constant(1));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(8), NumberFunction.constant(2000), NumberFunction.constant(8)));
        // Only the start color and material set this layer apart from the first; the 8 × 2000 × 8
        // size and the timing are identical.
        particle.config.setStartColor(NumberFunction.constant(91809024));
        particle.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.setRotateMode(RLParticleConfig.RotateMode.World);
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(false);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        // FULL_PIXEL replaces the wind-beam material. This layer is drawn as a flat-textured copy
        // of the same model, inside the first layer's extent.
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(FULL_PIXEL).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Model);
        particle.config.renderer.setUseBlockUV(false);
        particle.config.renderer.setModelOffset(new Vector3f(0, 0.5f, 0));
        // Bloom is enabled on this layer and on the two after it, while the first layer keeps it
        // off. The bloom color stays -1 on all four layers.
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.renderer.setResourceModel(DemonPlayerFX.OPEN_PILLAR_MODEL);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.sizeOverLifetime.open();
        particle.config.sizeOverLifetime.setSize(new NumberFunction3(toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.834896f, 1), new Vec2(0.934896f, 1), new Vec2(0.9f, 0.5f), new Vec2(1, 0.5f))))),
                toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1)))))
                , toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.834896f, 1), new Vec2(0.934896f, 1), new Vec2(0.9f, 0.5f), new Vec2(1, 0.5f))))
        )));
        particle.emmit(effect);

        // Third layer: the X/Z size drops to 2, making it the narrowest, innermost column, while
        // it keeps the same 2000 height.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(200));
        particle.config.setStartSpeed(NumberFunction.constant(1));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(2), NumberFunction.constant(2000), NumberFunction.constant(2)));
        particle.config.setStartColor(NumberFunction.constant(-1311745));
        particle.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.setRotateMode(RLParticleConfig.RotateMode.World);
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(false);
        // This is the only layer of the four that writes depth. The other three set the depth mask
        // to false, so this inner column is the one that can hide geometry drawn behind it later
        // in the frame.
        particle.config.material.setDepthMask(true);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(FULL_PIXEL).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Model);
        particle.config.renderer.setUseBlockUV(false);
        particle.config.renderer.setModelOffset(new Vector3f(0, 0.5f, 0));
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.renderer.setResourceModel(DemonPlayerFX.OPEN_PILLAR_MODEL);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.sizeOverLifetime.open();
        particle.config.sizeOverLifetime.setSize(new NumberFunction3(toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.834896f, 1), new Vec2(0.934896f, 1), new Vec2(0.9f, 0.5f), new Vec2(1, 0.5f))))),
                toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1)))))
                , toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.834896f, 1), new Vec2(0.934896f, 1), new Vec2(0.9f, 0.5f), new Vec2(1, 0.5f))))
        )));
        particle.emmit(effect);

        // Fourth layer: the X/Z size is 3, between the inner column and the outer 8, and it goes
        // back to the wind-beam material with bloom on.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(200));
        particle.config.setStartSpeed(NumberFunction.constant(1));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(3), NumberFunction.constant(2000), NumberFunction.constant(3)));
        particle.config.setStartColor(NumberFunction.constant(-1311745));
        particle.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.setRotateMode(RLParticleConfig.RotateMode.World);
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(false);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        // It takes the same NOISE_2_TEXTURE and the same 1f, 1f arguments as the first layer.
        // Changing the beam's look means editing both calls.
        particle.config.material.setMaterial(TBSMaterialHandle.getWindBeam(DemonPlayerFX.NOISE_2_TEXTURE, 1f, 1f).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Model);
        particle.config.renderer.setUseBlockUV(false);
        particle.config.renderer.setModelOffset(new Vector3f(0, 0.5f, 0));
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.renderer.setResourceModel(DemonPlayerFX.OPEN_PILLAR_MODEL);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.sizeOverLifetime.open();
        particle.config.sizeOverLifetime.setSize(new NumberFunction3(toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.834896f, 1), new Vec2(0.934896f, 1), new Vec2(0.9f, 0.5f), new Vec2(1, 0.5f))))),
                toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1)))))
                , toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(-0.0824090f, 1), new Vec2(0.017591f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.017591f, 1), new Vec2(0.117591f, 1), new Vec2(0.7348960f, 1), new Vec2(0.834896f, 1))
                        , new ExplicitCubicBezierCurve2(new Vec2(0.834896f, 1), new Vec2(0.934896f, 1), new Vec2(0.9f, 0.5f), new Vec2(1, 0.5f))))
        )));
        particle.emmit(effect);
    }

    /**
     * Runs a four-part summon effect at a fixed position. Two bursts with trails appear at once
     * and decelerate. Two glow bursts follow after a 20 start delay, which matches the first
     * bursts' 20 lifetime, so the glow sets begin as the first particles reach the end of their
     * life. The four emitters share one BlockEffect.
     */
    public static void fallenSnowSummon(Level level, Vec3 pos){
        BlockEffect effect = new BlockEffect(level, pos);

//粒子吸收特效
        RLParticle particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setStartDelay(NumberFunction.constant(0));
        // A lifetime of 20 at start speed 10 is paired with the speed-modifier curve below, which
        // scales the speed from 1 down to 0. The particles shoot out fast and come to rest by the
        // end of their life.
        particle.config.setStartLifetime(NumberFunction.constant(20));
        particle.config.setStartSpeed(NumberFunction.constant(10));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.02f), NumberFunction.constant(0.02f), NumberFunction.constant(0.02f)));
        // Each particle takes a random color between 0xFFFF0000 and 0xFF000000. The trails below
        // copy it through setInheritParticleColor(true).
        particle.config.setStartColor(new RandomColor(0xFFFF0000, 0xFF000000));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        // Exacting mode with a zero rate and one burst of 20 at time 0 spawns exactly 20
        // particles. The second block uses 50 instead.
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(20), 1, 1, 1)));
        // Particles spawn on a Sphere shape with arguments (0.5f, 1, 360), the same shape as the
        // other three blocks of this method. Their start direction comes from the shape, because
        // the start speed has no direction of its own.
        particle.config.shape.setShape(new Sphere(0.5f, 1, 360));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        // The particle bodies use the VOID material and are only 0.02 in size, so what shows is
        // mainly the FULL_CIRCLE trail configured below.
        particle.config.material.setMaterial(MaterialHandle.VOID.create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(false);
        particle.config.renderer.setBloomColor(-1);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        // The velocity-over-lifetime module is opened with linear, orbital and offset all set to
        // zero. Its only effect is the speed modifier, which scales the particles' own start
        // velocity.
        particle.config.velocityOverLifetime.open();
        particle.config.velocityOverLifetime.setLinear(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.velocityOverLifetime.setOrbitalMode(VelocityOverLifetimeSetting.OrbitalMode.AngularVelocity);
        particle.config.velocityOverLifetime.setOrbital(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.velocityOverLifetime.setOffset(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        // The speed-modifier curve is a single Bezier segment from (0, 1) to (1, 0). At speed 10,
        // particles start at the full 10 and end at 0. Its control points (0.081205, 0.684588) and
        // (0.930353, 0.311828) make most of the drop happen early. The default value argument is 1
        // here, where the size curves pass 0.
        particle.config.velocityOverLifetime.setSpeedModifier(toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 1, "lifetime", "speed modifier", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 1), new Vec2(0.0812050f, 0.6845880f), new Vec2(0.9303530f, 0.3118280f), new Vec2(1, 0)))
        )));
        // The trails module is switched on with a ratio of 1 and a trail lifetime of 0.1. With
        // dieWithParticles false, a particle's death does not by itself end its trail.
        particle.config.trails.open();
        particle.config.trails.setRatio(1);
        particle.config.trails.setLifetime(NumberFunction.constant(0.1f));
        particle.config.trails.setDieWithParticles(false);
        // With sizeAffectsWidth true, the 0.5 trail width set below scales with the 0.02 particle
        // size instead of being used as an absolute width. sizeAffectsLifetime is false, so the
        // trail lifetime ignores size.
        particle.config.trails.setSizeAffectsWidth(true);
        particle.config.trails.setSizeAffectsLifetime(false);
        particle.config.trails.setInheritParticleColor(true);
        // These settings go to the trail's own config, not to the parent emitter. It loops with a
        // 100 duration, a time of 20 and a minimum vertex distance of 0.05, so a new trail point
        // is added only after the particle has moved at least that far.
        particle.config.trails.config.setDuration(100);
        particle.config.trails.config.setLooping(true);
        particle.config.trails.config.setStartDelay(0);
        particle.config.trails.config.setTime(20);
        particle.config.trails.config.setMinVertexDistance(0.05f);
        particle.config.trails.config.setUvMode(TrailParticle.UVMode.Stretch);
        particle.config.trails.config.setWidthOverTrail(NumberFunction.constant(0.5));
        // Each of the four gradient key lists runs from 1 at 0 to 1 at 1, so the trail color stays
        // constant along its length. Any tint comes from the inherited particle color.
        particle.config.trails.config.setColorOverTrail(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        particle.config.trails.config.setParallelRendering(true);
        particle.config.trails.config.material.setCull(true);
        // The trail draws FULL_CIRCLE with bloom on, even though the particle body itself has
        // bloom off.
        particle.config.trails.config.material.setMaterial(TBSMaterialHandle.getTexture(FULL_CIRCLE).create());
        particle.config.trails.config.material.setDepthMask(false);
        particle.config.trails.config.material.setDepthTest(true);
        particle.config.trails.config.renderer.setBloomEffect(true);
        particle.config.trails.config.renderer.setBloomColor(-1);
        particle.config.trails.config.lights.open();
        particle.config.trails.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.trails.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.emmit(effect);

        // Second outward burst: 50 particles with a different random color range and a
        // three-segment speed curve. The shape, trails and lights are the same as the first block.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(20));
        particle.config.setStartSpeed(NumberFunction.constant(10));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.02f), NumberFunction.constant(0.02f), NumberFunction.constant(0.02f)));
        // The random color range is 0xFF9900FF to 0xFF0D0D0D, which differs from the first block's
        // range. The trail again inherits the color per particle.
        particle.config.setStartColor(new RandomColor(0xFF9900FF, 0xFF0D0D0D));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(50), 1, 1, 1)));
        particle.config.shape.setShape(new Sphere(0.5f, 1, 360));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(MaterialHandle.VOID.create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(false);
        particle.config.renderer.setBloomColor(-1);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.velocityOverLifetime.open();
        particle.config.velocityOverLifetime.setLinear(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.velocityOverLifetime.setOrbitalMode(VelocityOverLifetimeSetting.OrbitalMode.AngularVelocity);
        particle.config.velocityOverLifetime.setOrbital(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.velocityOverLifetime.setOffset(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        // This speed modifier passes through (0.500163, 0.498488) and (0.7439, 0.157706) on its
        // way to (1, 0). At start speed 10, a particle moves at about 5 at mid-life, about 1.6 at
        // three quarters of its life, and stops at the end. It slows more gradually than the
        // single-segment curve in the first block.
        particle.config.velocityOverLifetime.setSpeedModifier(toCurve(-Integer.MAX_VALUE, Integer.MAX_VALUE, -1, 1, 1, "lifetime", "speed modifier", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 1), new Vec2(0.0812050f, 0.6845880f), new Vec2(0.400163f, 0.498488f), new Vec2(0.500163f, 0.498488f))
        , new ExplicitCubicBezierCurve2(new Vec2(0.500163f, 0.498488f), new Vec2(0.600163f, 0.498488f), new Vec2(0.663029f, 0.240143f), new Vec2(0.743900f, 0.157706f))
        , new ExplicitCubicBezierCurve2(new Vec2(0.743900f, 0.157706f), new Vec2(0.824771f, 0.075269f), new Vec2(0.733791f, -0.050179f), new Vec2(1, 0)))
        )));
        particle.config.trails.open();
        particle.config.trails.setRatio(1);
        particle.config.trails.setLifetime(NumberFunction.constant(0.1f));
        particle.config.trails.setDieWithParticles(false);
        particle.config.trails.setSizeAffectsWidth(true);
        particle.config.trails.setSizeAffectsLifetime(false);
        particle.config.trails.setInheritParticleColor(true);
        particle.config.trails.config.setDuration(100);
        particle.config.trails.config.setLooping(true);
        particle.config.trails.config.setStartDelay(0);
        particle.config.trails.config.setTime(20);
        particle.config.trails.config.setMinVertexDistance(0.05f);
        particle.config.trails.config.setUvMode(TrailParticle.UVMode.Stretch);
        particle.config.trails.config.setWidthOverTrail(NumberFunction.constant(0.5));
        particle.config.trails.config.setColorOverTrail(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        particle.config.trails.config.setParallelRendering(true);
        particle.config.trails.config.material.setCull(true);
        particle.config.trails.config.material.setDepthMask(false);
        particle.config.trails.config.material.setDepthTest(true);
        particle.config.trails.config.renderer.setBloomEffect(true);
        // The trail material is set after the bloom flag here, while the first block sets it
        // before. These setters go to separate fields, so the order does not change the result.
        particle.config.trails.config.material.setMaterial(TBSMaterialHandle.getTexture(FULL_CIRCLE).create());
        particle.config.trails.config.renderer.setBloomColor(-1);
        particle.config.trails.config.lights.open();
        particle.config.trails.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.trails.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.emmit(effect);

        // Third block: a glow burst delayed by 20, which equals the 20 lifetime of the first two
        // blocks. Its speed is 7, with no speed curve, and drag comes from the physics friction
        // set below.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setStartDelay(NumberFunction.constant(20));
        particle.config.setStartLifetime(NumberFunction.constant(20));
        // The start speed of 7 is lower than the first wave's 10. With no velocity-over-lifetime
        // module here, the slowdown comes only from the 0.7 friction.
        particle.config.setStartSpeed(NumberFunction.constant(7));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.1f), NumberFunction.constant(0.1f), NumberFunction.constant(0.1f)));
        particle.config.setStartColor(new RandomColor(0xFFFF0000, 0xFF000000));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        // The burst matches the earlier ones except that its third argument is 3 instead of 1. The
        // emitted count per burst is still the constant 10.
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(10), 3, 1, 1)));
        particle.config.shape.setShape(new Sphere(0.5f, 1, 360));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        // This block and the next draw the vanilla glow texture through the GLOW constant, with
        // bloom on. The earlier blocks used VOID bodies with circle trails.
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(GLOW).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        // Physics is on only for friction 0.7 and zero gravity. Collision is off, so the bounce
        // chance, rate and spread values set after it never come into play.
        particle.config.physics.open();
        particle.config.physics.setHasCollision(false);
        particle.config.physics.setRemovedWhenCollided(false);
        particle.config.physics.setFriction(NumberFunction.constant(0.7));
        particle.config.physics.setGravity(NumberFunction.constant(0));
        particle.config.physics.setBounceChance(NumberFunction.constant(1));
        particle.config.physics.setBounceRate(NumberFunction.constant(1));
        particle.config.physics.setBounceSpreadRate(NumberFunction.constant(0));
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.colorOverLifetime.open();
        // The first gradient key list has 19 points that switch between 1 and 0, while the other
        // three lists stay at 1. That one channel flickers about nine times over the particle's
        // life. With the 20 lifetime, the first drop to 0 comes at about 0.091547 × 20 ≈ 1.8 and
        // the last at about 0.978814 × 20 ≈ 19.6.
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(0.047532f, 1), new Vec2(0.091547f, 0), new Vec2(0.128613f, 1)
                , new Vec2(0.184212f, 0), new Vec2(0.230545f, 1), new Vec2(0.279194f, 0), new Vec2(0.344059f, 1)
                , new Vec2(0.399658f, 0), new Vec2(0.459891f, 1), new Vec2(0.499273f, 0), new Vec2(0.554872f, 1)
                , new Vec2(0.615104f, 0), new Vec2(0.686919f, 1), new Vec2(0.744835f, 0), new Vec2(0.798117f, 1)
                , new Vec2(0.842133f, 0), new Vec2(0.909315f, 1), new Vec2(0.978814f, 0)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        particle.emmit(effect);

        // Fourth block: it matches the third in timing, shape, physics and flicker gradient. It
        // differs only in its random color range, 0xFFD000E7 to 0xFF000000, and in the order of
        // two setter calls.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setStartDelay(NumberFunction.constant(20));
        particle.config.setStartLifetime(NumberFunction.constant(20));
        particle.config.setStartSpeed(NumberFunction.constant(7));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.1f), NumberFunction.constant(0.1f), NumberFunction.constant(0.1f)));
        particle.config.setStartColor(new RandomColor(0xFFD000E7, 0xFF000000));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(10), 3, 1, 1)));
        particle.config.shape.setShape(new Sphere(0.5f, 1, 360));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(GLOW).create());
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.physics.open();
        particle.config.physics.setHasCollision(false);
        particle.config.physics.setRemovedWhenCollided(false);
        particle.config.physics.setFriction(NumberFunction.constant(0.7));
        particle.config.physics.setGravity(NumberFunction.constant(0));
        particle.config.physics.setBounceChance(NumberFunction.constant(1));
        particle.config.physics.setBounceRate(NumberFunction.constant(1));
        particle.config.physics.setBounceSpreadRate(NumberFunction.constant(0));
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.colorOverLifetime.open();
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(0.047532f, 1), new Vec2(0.091547f, 0), new Vec2(0.128613f, 1)
                , new Vec2(0.184212f, 0), new Vec2(0.230545f, 1), new Vec2(0.279194f, 0), new Vec2(0.344059f, 1)
                , new Vec2(0.399658f, 0), new Vec2(0.459891f, 1), new Vec2(0.499273f, 0), new Vec2(0.554872f, 1)
                , new Vec2(0.615104f, 0), new Vec2(0.686919f, 1), new Vec2(0.744835f, 0), new Vec2(0.798117f, 1)
                , new Vec2(0.842133f, 0), new Vec2(0.909315f, 1), new Vec2(0.978814f, 0)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        particle.emmit(effect);
    }

    /**
     * Runs a five-part ice burst at a fixed position: two short flashes, a ring of fast sparks
     * with trails, a ring of smoke that collides with blocks, and a longer-lived noisy stream. All
     * five share one BlockEffect and start with no delay.
     */
    public static void fallenSnowIceBoom(Level level, Vec3 pos){
        BlockEffect effect = new BlockEffect(level, pos);

//随机冰爆
        RLParticle particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(false);
        particle.config.setStartDelay(NumberFunction.constant(0));
        // A lifetime of 2 makes the flash last only a moment. The color gradient below peaks
        // halfway through, at a lifetime of 1.
        particle.config.setStartLifetime(NumberFunction.constant(2));
        particle.config.setStartSpeed(NumberFunction.constant(1));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.5f), NumberFunction.constant(0.5f), NumberFunction.constant(0.5f)));
        // The first flash uses color -1 and size 0.5 with the FULL_CIRCLE texture. The second
        // flash uses 0x6A000000, size 0.9 and the CIRCLE texture, which makes it the outer of the
        // two.
        particle.config.setStartColor(NumberFunction.constant(-1));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(FULL_CIRCLE).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.colorOverLifetime.open();
        // The first key list goes 0 → 1 → 0 with its peak at 0.5, and the other three stay at 1.
        // Over the 2 lifetime, that channel rises until a lifetime of 1 and falls back by 2. The
        // second flash uses the same gradient.
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 0), new Vec2(0.5f, 1), new Vec2(1, 0)), List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)))));
        particle.emmit(effect);

        // Second flash: the same timing and gradient as the first, but larger (0.9) and drawn with
        // the CIRCLE texture instead of FULL_CIRCLE.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(false);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(2));
        particle.config.setStartSpeed(NumberFunction.constant(1));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.9f), NumberFunction.constant(0.9f), NumberFunction.constant(0.9f)));
        particle.config.setStartColor(NumberFunction.constant(0x6A000000));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(CIRCLE).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.colorOverLifetime.open();
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 0), new Vec2(0.5f, 1), new Vec2(1, 0)), List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)))));
        particle.emmit(effect);

//火线掉落
        particle = new RLParticle(level);
        // This emitter alone has a duration of 10, while the others have 100. It fires one burst
        // of 20 spark particles at time 0 with a lifetime of 5.
        particle.config.setDuration(10);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(5));
        // The start speed is a RandomConstant built from 8, 5 and true, and the smoke block below
        // uses the same values. Both sets of particles leave with speeds taken from the same
        // RandomConstant settings.
        particle.config.setStartSpeed(new RandomConstant(8, 5, true));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.01f), NumberFunction.constant(0.01f), NumberFunction.constant(0.01f)));
        particle.config.setStartColor(NumberFunction.constant(-1));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(20), 1, 1, 1)));
        // The Sphere here is (0.1f, 1, 180), smaller and with a different last argument than
        // fallenSnowSummon's (0.5f, 1, 360). The cold block below uses the same shape.
        particle.config.shape.setShape(new Sphere(0.1f, 1, 180));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(MaterialHandle.VOID.create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(false);
        particle.config.renderer.setBloomColor(-1);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.colorOverLifetime.open();
        // All key lists stay at 1 across the particle's life, so this gradient leaves the color
        // unchanged. The cold block below uses an identical gradient.
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(0.0822810f, 1), new Vec2(0.9324820f, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        particle.config.trails.open();
        particle.config.trails.setRatio(1);
        // The trail lifetime is 1, ten times the 0.1 used in fallenSnowSummon. The 0.01 sparks
        // therefore leave longer streaks even though the particles live only 5.
        particle.config.trails.setLifetime(NumberFunction.constant(1));
        particle.config.trails.setDieWithParticles(false);
        particle.config.trails.setSizeAffectsWidth(true);
        particle.config.trails.setSizeAffectsLifetime(false);
        particle.config.trails.setInheritParticleColor(true);
        particle.config.trails.config.setDuration(100);
        particle.config.trails.config.setLooping(true);
        particle.config.trails.config.setStartDelay(0);
        particle.config.trails.config.setTime(20);
        particle.config.trails.config.setMinVertexDistance(0.05f);
        particle.config.trails.config.setUvMode(TrailParticle.UVMode.Stretch);
        particle.config.trails.config.setWidthOverTrail(NumberFunction.constant(0.5));
        particle.config.trails.config.setColorOverTrail(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        particle.config.trails.config.setParallelRendering(true);
        particle.config.trails.config.material.setCull(true);
        particle.config.trails.config.material.setDepthMask(false);
        particle.config.trails.config.material.setDepthTest(true);
        particle.config.trails.config.material.setMaterial(TBSMaterialHandle.getTexture(FULL_CIRCLE).create());
        particle.config.trails.config.renderer.setBloomEffect(true);
        particle.config.trails.config.renderer.setBloomColor(-1);
        particle.config.trails.config.lights.open();
        particle.config.trails.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.trails.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.emmit(effect);

        // Smoke ring: 80 particles with random per-axis size, the vanilla SMOKE material, and
        // physics with collision enabled. It is the only emitter in this class with collision on
        // and removal on collision off.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(8));
        particle.config.setStartSpeed(new RandomConstant(8, 5, true));
        // Each axis draws its size from its own RandomConstant (1f, 0.5f, true), so a particle's
        // width and height can differ.
        particle.config.setStartSize(new NumberFunction3(new RandomConstant(1f, 0.5f, true), new RandomConstant(1f, 0.5f, true), new RandomConstant(1f, 0.5f, true)));
        particle.config.setStartColor(NumberFunction.constant(0x52FFFFFF));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(80), 1, 1, 1)));
        // A Circle shape with arguments (0.5f, 1, 360) takes the place of the Sphere used by the
        // sparks.
        particle.config.shape.setShape(new Circle(0.5f, 1, 360));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(MaterialHandle.SMOKE.create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(false);
        particle.config.renderer.setBloomColor(-1);
        particle.config.physics.open();
        // Collision is on while removedWhenCollided is false, with bounce chance and rate both at
        // 1 and friction 0.9. Smoke that meets blocks keeps going under the bounce settings rather
        // than vanishing.
        particle.config.physics.setHasCollision(true);
        particle.config.physics.setRemovedWhenCollided(false);
        particle.config.physics.setFriction(NumberFunction.constant(0.9));
        particle.config.physics.setGravity(NumberFunction.constant(0));
        particle.config.physics.setBounceChance(NumberFunction.constant(1));
        particle.config.physics.setBounceRate(NumberFunction.constant(1));
        particle.config.physics.setBounceSpreadRate(NumberFunction.constant(0));
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.colorOverLifetime.open();
        // The first key list falls from 1 to 0.062745 over the life while the other three stay at
        // 1. Over the lifetime of 8, that channel fades steadily.
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(1, 0.0627450f)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        // The UV animation splits the texture into a 2 × 2 tile grid in SingleRow mode, with a
        // constant frame-over-time of 0 and a start frame of 0. The frame-over-time stays 0 for
        // the whole life rather than advancing.
        particle.config.uvAnimation.open();
        particle.config.uvAnimation.setTiles(new Range(2, 2));
        particle.config.uvAnimation.setAnimation(UVAnimationSetting.Animation.SingleRow);
        particle.config.uvAnimation.setFrameOverTime(NumberFunction.constant(0));
        particle.config.uvAnimation.setStartFrame(NumberFunction.constant(0));
        particle.config.uvAnimation.setCycle(1);
        particle.emmit(effect);

//寒气钻入
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(105));
        particle.config.setStartSpeed(new RandomConstant(8, 3, true));
        // All three size axes start at 0, and no size-over-lifetime module is opened for this
        // emitter.
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.setStartColor(NumberFunction.constant(-1));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(20), 1, 1, 1)));
        particle.config.shape.setShape(new Sphere(0.1f, 1, 180));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(FULL_CIRCLE).create());
        particle.config.physics.open();
        particle.config.physics.setHasCollision(false);
        particle.config.physics.setRemovedWhenCollided(false);
        particle.config.physics.setFriction(NumberFunction.constant(0.9));
        particle.config.physics.setGravity(NumberFunction.constant(0));
        particle.config.physics.setBounceChance(NumberFunction.constant(1));
        particle.config.physics.setBounceRate(NumberFunction.constant(1));
        particle.config.physics.setBounceSpreadRate(NumberFunction.constant(0));
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.colorOverLifetime.open();
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(0.0822810f, 1), new Vec2(0.9324820f, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        // The noise module adds a wobble with frequency 0.5 and size 0.08 using the Noise2D
        // quality setting. This is the lowest frequency in the class, so the path changes slowly
        // compared with the 100 frequency in distortedCasterProjectile.
        particle.config.noise.open();
        particle.config.noise.setFrequency(0.5f);
        particle.config.noise.setSize(NumberFunction.constant(0.08));
        particle.config.noise.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.noise.setRotation(NumberFunction.constant(0));
        particle.config.noise.setQuality(NoiseSetting.Quality.Noise2D);
        particle.emmit(effect);
    }

    /**
     * Attaches two looping, stationary Model-mode particles to the given entity: an inner 0.09
     * particle without bloom and an outer 0.12 particle with bloom and fast noise. Both use the
     * pixel texture and share one LivingEntityEffect built from the entity's m_9236_() level.
     */
    public static void distortedCasterProjectile(Entity entity) {
        LivingEntityEffect effect = new LivingEntityEffect(entity.m_9236_(), entity);
        // setForceDeath(true) is set on the effect before either emmit call, so both layers get
        // this setting.
        effect.setForceDeath(true);
        RLParticle particle = new RLParticle(entity.m_9236_());
        particle.config.setDuration(100);
        particle.config.setLooping(true);
        particle.config.setStartDelay(NumberFunction.constant(0));
        // The lifetime of 100 equals the 100 duration, the loop is on and the start speed is 0, so
        // the particle stays where it was spawned relative to the effect.
        particle.config.setStartLifetime(NumberFunction.constant(100));
        particle.config.setStartSpeed(NumberFunction.constant(0));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.09f), NumberFunction.constant(0.09f), NumberFunction.constant(0.09f)));
        // Each layer has its own start color value: -1707134976 here and -1097006848 on the outer
        // layer.
        particle.config.setStartColor(NumberFunction.constant(-1707134976));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(true);
        particle.config.material.setDepthTest(true);
        // This builds the same location as FULL_PIXEL inline; editing the constant does not affect
        // it.
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(TorchesBecomeSunlight.modId("textures/particle/pixel.png")).create());
        // Model render mode is chosen, but no resource model is set on either layer. The model
        // comes from the renderer's default rather than from a path in this method.
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Model);
        particle.config.renderer.setUseBlockUV(false);
        particle.config.renderer.setBloomEffect(false);
        particle.config.renderer.setBloomColor(-1);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.emmit(effect);

        // Outer layer: it is slightly larger at 0.12, turns bloom on, and adds a
        // size-over-lifetime setting and noise that the inner layer does not have.
        particle = new RLParticle(entity.m_9236_());
        particle.config.setDuration(100);
        particle.config.setLooping(true);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(100));
        particle.config.setStartSpeed(NumberFunction.constant(0));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.12f), NumberFunction.constant(0.12f), NumberFunction.constant(0.12f)));
        particle.config.setStartColor(NumberFunction.constant(-1097006848));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(true);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(TorchesBecomeSunlight.modId("textures/particle/pixel.png")).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Model);
        particle.config.renderer.setUseBlockUV(false);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.sizeOverLifetime.open();
        // The size-over-lifetime module is opened with the constant -1 on all three axes.
        particle.config.sizeOverLifetime.setSize(new NumberFunction3(NumberFunction.constant(-1), NumberFunction.constant(-1), NumberFunction.constant(-1)));
        particle.config.noise.open();
        // A noise frequency of 100 with a size of 0.01 gives a fast, small jitter, about 200 times
        // the frequency of the cold stream in fallenSnowIceBoom.
        particle.config.noise.setFrequency(100);
        particle.config.noise.setSize(NumberFunction.constant(0.01));
        particle.config.noise.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.noise.setRotation(NumberFunction.constant(0));
        particle.config.noise.setQuality(NoiseSetting.Quality.Noise2D);
        particle.emmit(effect);
    }

    /**
     * Builds six looping emitters around a position taken from the caller's Supplier<Vec3> rather
     * than a fixed Vec3: a glow core, two slash bars, a vortex, a dark model core and a smoke
     * stream. All six share one SupplierVec3Effect, which also receives livingEntity, so they all
     * stay anchored to the same point.
     */
    public static void demonEyeLight(Level level, LivingEntity livingEntity, Supplier<Vec3> pos) {
        SupplierVec3Effect effect = new SupplierVec3Effect(level, livingEntity, pos);
        // setForceDeath(true) is set once on the shared effect before any emmit, so all six
        // emitters carry it.
        effect.setForceDeath(true);
//聚气
        RLParticle particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(true);
        particle.config.setStartDelay(NumberFunction.constant(0));
        // A lifetime of 2000000000 fits in an int and is so long that the particle's own age does
        // not end it in any practical session. The same value is used on the two slash bars and
        // the model core.
        particle.config.setStartLifetime(NumberFunction.constant(2000000000));
        particle.config.setStartSpeed(NumberFunction.constant(1));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.15f), NumberFunction.constant(0.15f), NumberFunction.constant(0.15f)));
        particle.config.setStartColor(NumberFunction.constant(-1));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        // Bloom color 0xFFE076E4 equals the start color of the two slash bars. The glow core
        // blooms in the bars' color even though its own start color is -1.
        particle.config.renderer.setBloomColor(0xFFE076E4);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(CIRCLE).create());
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        // Noise with frequency 3 and size 0.06 makes the core wander slightly around the supplied
        // position.
        particle.config.noise.open();
        particle.config.noise.setFrequency(3);
        particle.config.noise.setSize(NumberFunction.constant(0.06));
        particle.config.noise.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.noise.setRotation(NumberFunction.constant(0));
        particle.config.noise.setQuality(NoiseSetting.Quality.Noise2D);
        particle.emmit(effect);

//切斩
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(true);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(2000000000));
        particle.config.setStartSpeed(NumberFunction.constant(1));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.6f), NumberFunction.constant(0.03f), NumberFunction.constant(1)));
        particle.config.setStartColor(NumberFunction.constant(0xFFE076E4));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(CIRCLE).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.emmit(effect);

        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(true);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(2000000000));
        particle.config.setStartSpeed(NumberFunction.constant(1));
        // Second slash bar: 0.03 wide by 0.3 tall, the vertical arm of the cross. It shares every
        // other setting with the first bar.
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.03f), NumberFunction.constant(0.3f), NumberFunction.constant(1)));
        particle.config.setStartColor(NumberFunction.constant(0xFFE076E4));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(CIRCLE).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.emmit(effect);

//漩涡
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(true);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(100));
        particle.config.setStartSpeed(NumberFunction.constant(0));
        // The vortex particles start with size 0 on all three axes. Their color is random between
        // 0xFFDB61FF and 0xFF7557FF.
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.setStartColor(new RandomColor(0xFFDB61FF, 0xFF7557FF));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0.3));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of());
        // The Sphere shape is (0.17f, 0, 360), with a second argument of 0 where most spheres in
        // this class use 1.
        particle.config.shape.setShape(new Sphere(0.17f, 0, 360));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(CIRCLE).create());
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.velocityOverLifetime.open();
        particle.config.velocityOverLifetime.setLinear(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.velocityOverLifetime.setOrbitalMode(VelocityOverLifetimeSetting.OrbitalMode.AngularVelocity);
        // Orbital velocity in AngularVelocity mode uses RandomConstant (4, 1, true) on X and
        // RandomConstant (4, -4, true) on Y, with Z at 0. Particles circle the anchor, and their
        // spin is drawn separately for each particle. The speed modifier is the constant 1, so the
        // orbit keeps the same rate over the 100 lifetime.
        particle.config.velocityOverLifetime.setOrbital(new NumberFunction3(new RandomConstant(4, 1, true), new RandomConstant(4, -4, true), NumberFunction.constant(0)));
        particle.config.velocityOverLifetime.setOffset(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.velocityOverLifetime.setSpeedModifier(NumberFunction.constant(1));
        particle.config.noise.open();
        particle.config.noise.setFrequency(1);
        // A small noise of size 0.015 at frequency 1 roughens the orbit so the particles do not
        // trace perfect circles.
        particle.config.noise.setSize(NumberFunction.constant(0.015));
        particle.config.noise.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.noise.setRotation(NumberFunction.constant(0));
        particle.config.noise.setQuality(NoiseSetting.Quality.Noise2D);
        particle.emmit(effect);

//能量球
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(true);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(2000000000));
        particle.config.setStartSpeed(NumberFunction.constant(1.0f));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.04f), NumberFunction.constant(0.04f), NumberFunction.constant(0.04f)));
        particle.config.setStartColor(NumberFunction.constant(0xFF141414));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1), 1, 1, 1)));
        particle.config.shape.setShape(new Dot());
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(true);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(FULL_PIXEL).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Model);
        particle.config.renderer.setResourceModel(TorchesBecomeSunlight.modId("block/obj/q"));
        particle.config.renderer.setUseBlockUV(false);
        // Bloom is off for the model core, so the 0xFFE076E4 bloom color set on the next line is
        // stored but not used by this emitter's renderer.
        particle.config.renderer.setBloomEffect(false);
        particle.config.renderer.setBloomColor(0xFFE076E4);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.emmit(effect);

        // The smoke stream emits continuously at 0.3, like the vortex. Each puff lives 10 at speed
        // 0.4 from a tiny 0.01 sphere, starting with color 0x87000000.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(true);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(NumberFunction.constant(10));
        particle.config.setStartSpeed(NumberFunction.constant(0.4f));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.1f), NumberFunction.constant(0.1f), NumberFunction.constant(0.1f)));
        particle.config.setStartColor(NumberFunction.constant(0x87000000));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0.3));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of());
        particle.config.shape.setShape(new Sphere(0.01f, 1, 360));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.material.setMaterial(MaterialHandle.SMOKE.create());
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(false);
        particle.config.renderer.setBloomColor(-1);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.colorOverLifetime.open();
        // The first key list fades from 1 to 0.019608 over the puff's 10 lifetime while the other
        // channels stay at 1, so each puff almost disappears before it is removed.
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(1, 0.0196080f)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        particle.config.uvAnimation.open();
        particle.config.uvAnimation.setTiles(new Range(2, 2));
        // WholeSheet mode is used here on a 2 × 2 grid, where the ice-burst smoke used SingleRow.
        // The frame-over-time is still the constant 0.
        particle.config.uvAnimation.setAnimation(UVAnimationSetting.Animation.WholeSheet);
        particle.config.uvAnimation.setFrameOverTime(NumberFunction.constant(0));
        particle.config.uvAnimation.setStartFrame(NumberFunction.constant(0));
        particle.config.uvAnimation.setCycle(1);
        particle.emmit(effect);
    }

    /**
     * Runs a three-part explosion at pos, with each emitter scaled uniformly by scale. One dark
     * burst of 125 fast particles appears after a short delay, and two smaller spark sets with
     * thin trails and flickering color appear at once. The three share one BlockEffect.
     * updateScale is called on each emitter before its emmit.
     */
    public static void demonProjectileBoom(Level level, Vec3 pos, float scale) {
        BlockEffect effect = new BlockEffect(level, pos);
        RLParticle particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(false);
        // A start delay of 2 holds the 125-particle burst back briefly. The two spark sets below
        // have a delay of 0 and so appear first.
        particle.config.setStartDelay(NumberFunction.constant(2));
        particle.config.setStartLifetime(NumberFunction.constant(8));
        particle.config.setStartSpeed(NumberFunction.constant(10));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.4f), NumberFunction.constant(0.4f), NumberFunction.constant(0.4f)));
        // The start color is -16777216, and the gradient below fades the first channel from 1 to 0
        // over the lifetime of 8.
        particle.config.setStartColor(NumberFunction.constant(-16777216));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        // 125 particles spawn at speed 10 from a Sphere of arguments (0.1f, 0, 360), the burst
        // with the most particles in this class.
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(125), 1, 1, 1)));
        particle.config.shape.setShape(new Sphere(0.1f, 0, 360));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(TorchesBecomeSunlight.modId("textures/particle/circle.png")).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.physics.open();
        // Collision is off here, so removedWhenCollided(true) and the bounce values have nothing
        // to act on. Only the 0.7 friction and zero gravity apply.
        particle.config.physics.setHasCollision(false);
        particle.config.physics.setRemovedWhenCollided(true);
        particle.config.physics.setFriction(NumberFunction.constant(0.7));
        particle.config.physics.setGravity(NumberFunction.constant(0));
        particle.config.physics.setBounceChance(NumberFunction.constant(1));
        particle.config.physics.setBounceRate(NumberFunction.constant(1));
        particle.config.physics.setBounceSpreadRate(NumberFunction.constant(0));
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.colorOverLifetime.open();
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(1, 0)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        // new Vector3f(scale) puts the same value on x, y and z, so the emitter is scaled the same
        // on every axis. It is called before emmit, and each of the three emitters gets its own
        // call.
        particle.updateScale(new Vector3f(scale));
        particle.emmit(effect);

        // First spark set: 13 particles whose lifetimes come from RandomConstant (30, 36, false)
        // and whose speeds come from RandomConstant (3, 5, true). The colors are random between
        // 0xFF7505FF and 0xFF000000.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(false);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(new RandomConstant(30, 36, false));
        particle.config.setStartSpeed(new RandomConstant(3, 5, true));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.1f), NumberFunction.constant(0.1f), NumberFunction.constant(0.1f)));
        particle.config.setStartColor(new RandomColor(0xFF7505FF, 0xFF000000));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        // The third burst argument is 3 here and 2 in the second spark set; the count per burst is
        // 13 in both.
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(13), 3, 1, 1)));
        particle.config.shape.setShape(new Sphere(0.1f, 0, 360));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        // This rebuilds the vanilla glow location instead of reading the GLOW field, so the two
        // would drift apart if only the field were changed.
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(new ResourceLocation("textures/particle/glow.png")).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.physics.open();
        particle.config.physics.setHasCollision(false);
        particle.config.physics.setRemovedWhenCollided(false);
        particle.config.physics.setFriction(NumberFunction.constant(0.9));
        particle.config.physics.setGravity(NumberFunction.constant(0));
        particle.config.physics.setBounceChance(NumberFunction.constant(1));
        particle.config.physics.setBounceRate(NumberFunction.constant(1));
        particle.config.physics.setBounceSpreadRate(NumberFunction.constant(0));
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.colorOverLifetime.open();
        // The first key list has 17 points that switch between 1 and 0 and ends at 0, while the
        // other three lists stay at 1. With a lifetime near 30, the first drop to 0 comes at about
        // 0.140196 × 30 ≈ 4.2.
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(0.0730140f, 1), new Vec2(0.1401960f, 0), new Vec2(0.223595f, 1)
                , new Vec2(0.2884600f, 0), new Vec2(0.3556430f, 1), new Vec2(0.4297740f, 0), new Vec2(0.5015890f, 1)
                , new Vec2(0.5641390f, 0), new Vec2(0.6405870f, 1), new Vec2(0.7008190f, 0), new Vec2(0.7587350f, 1)
                , new Vec2(0.81665f, 0), new Vec2(0.8699330f, 1), new Vec2(0.9208980f, 0), new Vec2(0.9556480f, 1), new Vec2(1, 0)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));

        particle.config.trails.open();
        particle.config.trails.setRatio(1);
        particle.config.trails.setLifetime(NumberFunction.constant(0.1f));
        particle.config.trails.setDieWithParticles(false);
        // sizeAffectsWidth is false, unlike in the fallenSnow trails. The 0.01 trail width is used
        // as it stands and does not scale with the 0.1 particle size.
        particle.config.trails.setSizeAffectsWidth(false);
        particle.config.trails.setSizeAffectsLifetime(false);
        particle.config.trails.setInheritParticleColor(true);
        particle.config.trails.config.setDuration(100);
        particle.config.trails.config.setLooping(true);
        particle.config.trails.config.setStartDelay(0);
        particle.config.trails.config.setTime(20);
        particle.config.trails.config.setMinVertexDistance(0.05f);
        particle.config.trails.config.setUvMode(TrailParticle.UVMode.Stretch);
        // A trail width of 0.01 keeps the trails as thin threads. They still inherit each
        // particle's random color, and the trail gradient is flat at 1.
        particle.config.trails.config.setWidthOverTrail(NumberFunction.constant(0.01));
        particle.config.trails.config.setColorOverTrail(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        particle.config.trails.config.setParallelRendering(true);
        // The trail material rebuilds the full_circle.png location inline instead of using
        // FULL_CIRCLE, so the two need to be edited together.
        particle.config.trails.config.material.setMaterial(TBSMaterialHandle.getTexture(TorchesBecomeSunlight.modId("textures/particle/full_circle.png")).create());
        particle.config.trails.config.renderer.setBloomEffect(true);
        particle.config.trails.config.lights.open();
        particle.config.trails.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.trails.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.updateScale(new Vector3f(scale));
        particle.emmit(effect);

        // Second spark set: the same as the first, except for the lifetime range RandomConstant
        // (30, 40, false), the color range 0xFFE10000 to 0xFF000000, and a third burst argument of
        // 2.
        particle = new RLParticle(level);
        particle.config.setDuration(100);
        particle.config.setLooping(false);
        particle.config.setStartDelay(NumberFunction.constant(0));
        particle.config.setStartLifetime(new RandomConstant(30, 40, false));
        particle.config.setStartSpeed(new RandomConstant(3, 5, true));
        particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.1f), NumberFunction.constant(0.1f), NumberFunction.constant(0.1f)));
        particle.config.setStartColor(new RandomColor(0xFFE10000, 0xFF000000));
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(13), 2, 1, 1)));
        particle.config.shape.setShape(new Sphere(0.1f, 0, 360));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0), NumberFunction.constant(0), NumberFunction.constant(0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1), NumberFunction.constant(1), NumberFunction.constant(1)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(TBSMaterialHandle.getTexture(new ResourceLocation("textures/particle/glow.png")).create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setBloomEffect(true);
        particle.config.renderer.setBloomColor(-1);
        particle.config.physics.open();
        particle.config.physics.setHasCollision(false);
        particle.config.physics.setRemovedWhenCollided(false);
        particle.config.physics.setFriction(NumberFunction.constant(0.9));
        particle.config.physics.setGravity(NumberFunction.constant(0));
        particle.config.physics.setBounceChance(NumberFunction.constant(1));
        particle.config.physics.setBounceRate(NumberFunction.constant(1));
        particle.config.physics.setBounceSpreadRate(NumberFunction.constant(0));
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.lights.setBlockLight(NumberFunction.constant(15));
        particle.config.colorOverLifetime.open();
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(0.0730140f, 1), new Vec2(0.1401960f, 0), new Vec2(0.223595f, 1)
                , new Vec2(0.2884600f, 0), new Vec2(0.3556430f, 1), new Vec2(0.4297740f, 0), new Vec2(0.5015890f, 1)
                , new Vec2(0.5641390f, 0), new Vec2(0.6405870f, 1), new Vec2(0.7008190f, 0), new Vec2(0.7587350f, 1)
                , new Vec2(0.81665f, 0), new Vec2(0.8699330f, 1), new Vec2(0.9208980f, 0), new Vec2(0.9556480f, 1), new Vec2(1, 0)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        particle.config.trails.open();
        particle.config.trails.setRatio(1);
        particle.config.trails.setLifetime(NumberFunction.constant(0.1f));
        particle.config.trails.setDieWithParticles(false);
        particle.config.trails.setSizeAffectsWidth(false);
        particle.config.trails.setSizeAffectsLifetime(false);
        particle.config.trails.setInheritParticleColor(true);
        particle.config.trails.config.setDuration(100);
        particle.config.trails.config.setLooping(true);
        particle.config.trails.config.setStartDelay(0);
        particle.config.trails.config.setTime(20);
        particle.config.trails.config.setMinVertexDistance(0.05f);
        particle.config.trails.config.setUvMode(TrailParticle.UVMode.Stretch);
        particle.config.trails.config.setWidthOverTrail(NumberFunction.constant(0.01));
        particle.config.trails.config.setColorOverTrail(new Gradient(TxtUtil.toGradientColor(List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)), List.of(new Vec2(0, 1), new Vec2(1, 1)))));
        particle.config.trails.config.setParallelRendering(true);
        particle.config.trails.config.material.setMaterial(TBSMaterialHandle.getTexture(TorchesBecomeSunlight.modId("textures/particle/full_circle.png")).create());
        particle.config.trails.config.renderer.setBloomEffect(true);
        particle.config.trails.config.lights.open();
        particle.config.trails.config.lights.setSkyLight(NumberFunction.constant(15));
        particle.config.trails.config.lights.setBlockLight(NumberFunction.constant(15));
        // The third emitter is scaled by the same scale as the other two, so all three parts of
        // the explosion grow or shrink together.
        particle.updateScale(new Vector3f(scale));
        particle.emmit(effect);
    }

    /**
     * Wraps Bezier segments in a Curve for size and speed-modifier settings. Callers pass
     * -Integer.MAX_VALUE and Integer.MAX_VALUE as min and max; these widen from int to float
     * (about ±2.147e9), which leaves the outer range effectively open. curveX and curveY are only
     * the labels given to the Curve constructor, such as "lifetime" and "size".
     */
    public static Curve toCurve(float min, float max, float curveMin, float curveMax, float defaultValue, String curveX, String curveY, ECBCurves curve){
        // The arguments go to the Curve constructor in the same order they arrive. defaultValue is
        // 0 for the beam size curves and 1 for the speed-modifier curves.
        Curve curve1 = new Curve(min, max, curveMin, curveMax, defaultValue, curveX, curveY);
        // The segments are installed after construction. The ECBCurves passed in comes from
        // TxtUtil.toECBCurves over a list of ExplicitCubicBezierCurve2 segments, each given as
        // start point, two control points and end point, with x in normalized lifetime.
        curve1.setCurves(curve);
        // A new Curve is returned on each call. The beam code calls toCurve three times per layer,
        // so the X, Y and Z axes do not share a Curve object.
        return curve1;
    }

}
