/*
 * Builds and fires client-side particle effects from the RL particle library: a ground shock wave,
 * a demon shock wave, a trail tied to an entity and two points, and a double ring burst. Each
 * public static method creates fresh RLParticle emitters bound to the given level. It fills their
 * config modules by hand with constants, Bezier curves and gradients, then calls emmit on one
 * effect object as its last step. No state is kept between calls, since the only fields are
 * texture and model locations, so the methods can be called in any order. ShockWave,
 * DemonShockWave and DemonBoom anchor their emitters on a BlockEffect at a position, while
 * FogCrowTrail anchors its single emitter on a SupplierVec3TimeLineEffect built from an entity,
 * two points and a lifetime.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.fx;

import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticleConfig;
import com.quadelia.rosmontislib.client.particle.advance.base.trail.TrailParticle;
import com.quadelia.rosmontislib.client.particle.advance.data.EmissionSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.RendererSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.UVAnimationSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.VelocityOverLifetimeSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.material.MaterialHandle;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction3;
import com.quadelia.rosmontislib.client.particle.advance.data.number.RandomConstant;
import com.quadelia.rosmontislib.client.particle.advance.data.number.color.Gradient;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Circle;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Cone;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Dot;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Sphere;
import com.quadelia.rosmontislib.client.particle.advance.effect.BlockEffect;
import com.quadelia.rosmontislib.client.utils.Range;
import com.quadelia.rosmontislib.client.utils.curve.ExplicitCubicBezierCurve2;
import com.quadelia.rosmontislib.example.TxtUtil;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.SupplierVec3TimeLineEffect;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.TBSMaterialHandle;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * All members are static, so the methods are called on the class, and each call builds its own
 * emitters from scratch with nothing shared between calls.
 */
public class ShatteredChampionFX {

    /**
     * Texture for the ShockWave wave particle; its UV animation splits the image into a 3x3 grid
     * of tiles.
     */
    private static final ResourceLocation TX_BURST = TorchesBecomeSunlight.modId("textures/particle/entity/shattered/tx_burst.png");
    /**
     * A model location rather than a texture: both shock-wave methods pass it to setResourceModel
     * so the wave is drawn as this model. ShockWave offsets it by -0.5 on the vertical axis and
     * DemonShockWave by +0.5.
     */
    private static final ResourceLocation PILLAR = TorchesBecomeSunlight.modId("block/obj/open_pillar");
    /**
     * Texture for the small dust billboards in ShockWave.
     */
    private static final ResourceLocation PIXEL = TorchesBecomeSunlight.modId("textures/particle/pixel1.png");
    /**
     * Noise texture shared by DemonShockWave and FogCrowTrail. The shock-wave material receives it
     * first and TX_NOISE_21 second, while the trail material receives them in the opposite order,
     * so reordering either call changes which slot each noise fills.
     */
    private static final ResourceLocation TX_NOISE_19 = TorchesBecomeSunlight.modId("textures/particle/entity/shattered/tx_noise_19.png");
    /**
     * Second noise texture; see TX_NOISE_19 for the argument order in each material call.
     */
    private static final ResourceLocation TX_NOISE_21 = TorchesBecomeSunlight.modId("textures/particle/entity/shattered/tx_noise_21.png");
    /**
     * Ring texture used by both DemonBoom emitters, whose UV animation splits it into a 2x2 grid.
     */
    private static final ResourceLocation TX_RING_01 = TorchesBecomeSunlight.modId("textures/particle/entity/shattered/tx_ring_01.png");


    /**
     * Spawns a shock wave at blockPos from four emitters: a model-based wave, colliding dust,
     * smoke from a cone shape and a fast smoke ring, all emitted on one BlockEffect. Every emitter
     * is built at unit scale, and scale is applied to all four only after configuration ends; the
     * wave alone gets a vertical factor of two thirds of scale. The emitters are locals, so
     * nothing here keeps a handle to them once they are emitted.
     */
    public static void ShockWave(Level level, Vec3 blockPos, float scale) {
        // The single effect all four emitters are emitted on, so they share the anchor at
        // blockPos.
        BlockEffect effect = new BlockEffect(level, blockPos);
        RLParticle shock_wave = new RLParticle(level);
        // Unit scale for now; the caller's scale is applied by the localScale calls near the end,
        // after every module is set.
        shock_wave.transform.localScale(new Vector3f(1, 1, 1));
        // Non-looping with duration 20, while the one particle's lifetime is 16, shorter than the
        // emitter's duration.
        shock_wave.config.setDuration(20);
        shock_wave.config.setLooping(false);
        shock_wave.config.setStartDelay(NumberFunction.constant(0.0));
        shock_wave.config.setStartLifetime(NumberFunction.constant(16.0));
        shock_wave.config.setStartSpeed(NumberFunction.constant(1.0));
        shock_wave.config.setStartSize(new NumberFunction3(NumberFunction.constant(1.5), NumberFunction.constant(1.5), NumberFunction.constant(1.5)));
        shock_wave.config.setStartColor(NumberFunction.color(-4409));
        // Only the first rotation axis is turned, by 180. DemonShockWave uses no rotation and a
        // +0.5 model offset instead, so the two waves mount the same pillar model differently.
        shock_wave.config.setStartRotation(new NumberFunction3(NumberFunction.constant(180.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        shock_wave.config.setRotateMode(RLParticleConfig.RotateMode.Local);
        shock_wave.config.setMaxParticles(2000);
        shock_wave.config.setParallelUpdate(false);
        shock_wave.config.setParallelRendering(false);
        // With the emission rate at 0, the burst list is the only source of particles: one burst
        // at time 0 whose count is the constant 1 gives a single wave.
        shock_wave.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        shock_wave.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        shock_wave.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1.0), 1, 1, 1)));
        // A Dot shape spawns the particle at the emitter origin with no spread.
        shock_wave.config.shape.setShape(new Dot());
        shock_wave.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        shock_wave.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        shock_wave.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0), NumberFunction.constant(1.0), NumberFunction.constant(1.0)));
        // Culling is off so both faces of the pillar model are drawn; the other emitters in this
        // file keep it on. Depth testing on with depth writes off, repeated for every material
        // here, lets solid geometry hide the particles while the particles leave the depth buffer
        // untouched, so overlapping transparent layers do not cut each other out.
        shock_wave.config.material.setCull(false);
        shock_wave.config.material.setDepthMask(false);
        shock_wave.config.material.setDepthTest(true);
        shock_wave.config.material.setMaterial(TBSMaterialHandle.getTexture(TX_BURST).create());
        // Model mode with block UVs off: the particle draws the PILLAR model set a few lines below
        // instead of a camera-facing quad, textured by the TX_BURST material above.
        shock_wave.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Model);
        shock_wave.config.renderer.setUseBlockUV(false);
        shock_wave.config.renderer.setModelOffset(new Vector3f(0, -0.5f, 0));
        shock_wave.config.renderer.setBloomEffect(false);
        shock_wave.config.renderer.setBloomColor(0xFFFFFFFF);
        shock_wave.config.renderer.setResourceModel(PILLAR);
        // Sky and block light are both 15, the highest Minecraft light level, so the wave renders
        // fully lit whatever the light at blockPos; every emitter in this file does the same.
        shock_wave.config.lights.open();
        shock_wave.config.lights.setSkyLight(NumberFunction.constant(15.0));
        shock_wave.config.lights.setBlockLight(NumberFunction.constant(15.0));
        shock_wave.config.colorOverLifetime.open();
        // Only the first of the four gradient key lists changes: it starts near 0.05 at birth,
        // reaches 1 at 0.145 of the lifetime, holds 1 until about 0.56 and falls to 0 at the end,
        // while the other three stay at 1. The uvAnimation.open() call at the end of this
        // statement enables the sprite-sheet block that follows.
        shock_wave.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(
                List.of(new Vec2(0, 0.054902f), new Vec2(0.14483f, 1), new Vec2(0.559505f, 1), new Vec2(1, 0)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1))
        ))); shock_wave.config.uvAnimation.open();
        // A 3x3 grid gives nine frames, indexed 0 to 8.
        shock_wave.config.uvAnimation.setTiles(new Range(3, 3));
        shock_wave.config.uvAnimation.setAnimation(UVAnimationSetting.Animation.WholeSheet);
        // The bounds 0 and 8 given to toCurve match the last frame index of the 3x3 sheet. The
        // single Bezier runs from (0,0) to (1,1) with handles at (0.1,0.3) and (0.9,0.7), so its
        // slope is 3 at both ends and flatter in the middle: frames change fastest just after
        // birth and just before death.
        shock_wave.config.uvAnimation.setFrameOverTime(TxtUtil.toCurve(0, 2147483647, 0, 8, 0, "lifetime", "frame over time", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0), new Vec2(0.1f, 0.3f), new Vec2(0.9f, 0.7f), new Vec2(1, 1))))));
        shock_wave.config.uvAnimation.setStartFrame(NumberFunction.constant(0.0));
        shock_wave.config.uvAnimation.setCycle(1);

        // Dust: 20 small billboards burst once from a Circle whose first argument is 1.6. They
        // live 100 units under gravity, with collision and bounce settings, and each drags a short
        // trail.
        RLParticle dust = new RLParticle(level);
        dust.transform.localScale(new Vector3f(1, 1, 1));
        // Duration and particle lifetime are both 100, so the emitter's single cycle spans a dust
        // particle's whole life.
        dust.config.setDuration(100);
        dust.config.setLooping(false);
        dust.config.setStartDelay(NumberFunction.constant(0.0));
        dust.config.setStartLifetime(NumberFunction.constant(100.0));
        dust.config.setStartSpeed(NumberFunction.constant(1.0));
        dust.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.1), NumberFunction.constant(0.1), NumberFunction.constant(0.1)));
        dust.config.setStartColor(NumberFunction.color(-54612329));
        dust.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        dust.config.setRotateMode(RLParticleConfig.RotateMode.Local);
        dust.config.setMaxParticles(2000);
        dust.config.setParallelUpdate(false);
        dust.config.setParallelRendering(false);
        dust.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        dust.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        // One burst at time 0 with a count of 20.
        dust.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(20.0), 1, 1, 1)));
        dust.config.shape.setShape(new Circle(1.6f, 1, 360));
        dust.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        dust.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        dust.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0), NumberFunction.constant(1.0), NumberFunction.constant(1.0)));
        // Unlike the shock wave, culling stays on for the flat dust billboards.
        dust.config.material.setCull(true);
        dust.config.material.setDepthMask(false);
        dust.config.material.setDepthTest(true);
        dust.config.material.setMaterial(TBSMaterialHandle.getTexture(PIXEL).create());
        dust.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        dust.config.renderer.setUseBlockUV(true);
        dust.config.renderer.setModelOffset(new Vector3f(0, 0, 0));
        dust.config.renderer.setBloomEffect(false);
        dust.config.renderer.setBloomColor(0xFFFFFFFF);
        // Collision is on but removal on collision is off, so dust that touches blocks is kept,
        // with a bounce chance of 0.4 and a bounce rate of 0.1.
        dust.config.physics.open();
        dust.config.physics.setHasCollision(true);
        dust.config.physics.setRemovedWhenCollided(false);
        // The friction curve has bounds 0.8 to 1 and is labelled against duration, while most
        // curves here use lifetime. Its three joined segments hold 1 until x≈0.338, drop to 0
        // between x≈0.338 and x≈0.672, and stay at 0 to the end; each segment starts where the
        // last one ends, so the curve has no jumps.
        dust.config.physics.setFriction(TxtUtil.toCurve(0, 1, 0.8f, 1, 1, "duration", "friction", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 1), new Vec2(0.1f, 1), new Vec2(0.238421f, 1), new Vec2(0.338421f, 1)), new ExplicitCubicBezierCurve2(new Vec2(0.338421f, 1), new Vec2(0.438421f, 1), new Vec2(0.572014f, 0), new Vec2(0.672014f, 0)), new ExplicitCubicBezierCurve2(new Vec2(0.672014f, 0), new Vec2(0.772014f, 0), new Vec2(0.9f, 0), new Vec2(1, 0))))));
        // Gravity 0.2 is the only non-zero gravity in this file; the smoke and smoke ring set it
        // to 0.
        dust.config.physics.setGravity(NumberFunction.constant(0.2));
        dust.config.physics.setBounceChance(NumberFunction.constant(0.4));
        dust.config.physics.setBounceRate(NumberFunction.constant(0.1));
        dust.config.physics.setBounceSpreadRate(NumberFunction.constant(0.0));
        dust.config.lights.open();
        dust.config.lights.setSkyLight(NumberFunction.constant(15.0));
        dust.config.lights.setBlockLight(NumberFunction.constant(15.0));
        dust.config.velocityOverLifetime.open();
        // Only the second velocity component varies; the first and third are 0. toRandomCurve,
        // with bounds -4 to 4, takes two curve lists. The first holds 1 near the start, eases down
        // to 0.491 by x≈0.341 and rises to 0.5 at the end. The second starts at 0.756, follows the
        // same shape to 0.491 at x≈0.340 and also ends at 0.5, the midpoint between -4 and 4.
        dust.config.velocityOverLifetime.setLinear(new NumberFunction3(NumberFunction.constant(0.0), TxtUtil.toRandomCurve(-2147483647, 2147483647, -4.0f, 4.0f, 0, "lifetime", "additional velocity", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(
                new Vec2(0, 1),
                new Vec2(0.1f, 1),
                new Vec2(0.240667f, 0.491039f),
                new Vec2(0.340667f, 0.491039f))
                , new ExplicitCubicBezierCurve2(
                        new Vec2(0.340667f, 0.491039f),
                        new Vec2(0.440667f, 0.491039f),
                        new Vec2(0.9f, 0.5f),
                        new Vec2(1, 0.5f))
        ))
                , TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(
                new Vec2(0, 0.756272f),
                new Vec2(0.1f, 0.756272f),
                new Vec2(0.239544f, 0.491039f),
                new Vec2(0.339544f, 0.491039f))
                , new ExplicitCubicBezierCurve2(
                        new Vec2(0.339544f, 0.491039f),
                        new Vec2(0.439544f, 0.491039f),
                        new Vec2(0.9f, 0.5f),
                        new Vec2(1, 0.5f))
        ))), NumberFunction.constant(0.0)));
        // Orbital and offset terms are all 0 and the speed modifier is 1, so the linear curve
        // above is the only extra velocity configured.
        dust.config.velocityOverLifetime.setOrbitalMode(VelocityOverLifetimeSetting.OrbitalMode.AngularVelocity);
        dust.config.velocityOverLifetime.setOrbital(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        dust.config.velocityOverLifetime.setOffset(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        dust.config.velocityOverLifetime.setSpeedModifier(NumberFunction.constant(1.0));
        // Trail settings: a ratio of 1, a trail lifetime of 0.1, trails that do not die with their
        // particle, width scaled by particle size and colour taken from the particle. FogCrowTrail
        // uses the same trail settings except for a lifetime of 1.0 and its own material.
        dust.config.trails.open();
        dust.config.trails.setRatio(1);
        dust.config.trails.setLifetime(NumberFunction.constant(0.1));
        dust.config.trails.setDieWithParticles(false);
        dust.config.trails.setSizeAffectsWidth(true);
        dust.config.trails.setSizeAffectsLifetime(false);
        dust.config.trails.setInheritParticleColor(true);
        dust.config.trails.config.setDuration(100);
        dust.config.trails.config.setLooping(false);
        dust.config.trails.config.setStartDelay(0);
        dust.config.trails.config.setTime(20);
        dust.config.trails.config.setMinVertexDistance(0.05f);
        dust.config.trails.config.setUvMode(TrailParticle.UVMode.Stretch);
        dust.config.trails.config.setWidthOverTrail(NumberFunction.constant(0.5));
        // All four key lists sit at 1 at both ends, so this gradient adds no colour change along
        // the trail's length.
        dust.config.trails.config.setColorOverTrail(new Gradient(TxtUtil.toGradientColor(
                List.of(new Vec2(0, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(1, 1))
        )));
        dust.config.trails.config.setParallelRendering(true);
        dust.config.trails.config.material.setCull(true);
        dust.config.trails.config.material.setDepthMask(false);
        dust.config.trails.config.material.setDepthTest(true);
        // The trail uses the BIG_CIRCLE material rather than the PIXEL texture of the dust head.
        dust.config.trails.config.material.setMaterial(TBSMaterialHandle.BIG_CIRCLE.create());
        dust.config.trails.config.renderer.setBloomEffect(false);
        dust.config.trails.config.renderer.setBloomColor(0xFFFFFFFF);
        dust.config.trails.config.lights.open();
        dust.config.trails.config.lights.setSkyLight(NumberFunction.constant(15.0));
        dust.config.trails.config.lights.setBlockLight(NumberFunction.constant(15.0));

        // Smoke: 10 billboards burst from a Cone shape, with random lifetime and speed, friction
        // 0.9, no gravity or collision, and a 2x2 sheet that stays on one frame.
        RLParticle smoke = new RLParticle(level);
        smoke.transform.localScale(new Vector3f(1, 1, 1));
        smoke.config.setDuration(100);
        smoke.config.setLooping(false);
        smoke.config.setStartDelay(NumberFunction.constant(0.0));
        // The lifetime is drawn from RandomConstant(30, 50, false); the flag is false here but
        // true for the size and speed values in this file.
        smoke.config.setStartLifetime(new RandomConstant(30.0, 50.0, false));
        smoke.config.setStartSpeed(new RandomConstant(8.0, 2.0, true));
        smoke.config.setStartSize(new NumberFunction3(new RandomConstant(0.5, 0.6, true), new RandomConstant(0.5, 0.6, true), new RandomConstant(0.5, 0.6, true)));
        smoke.config.setStartColor(NumberFunction.color(-2130712376));
        smoke.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        smoke.config.setRotateMode(RLParticleConfig.RotateMode.Local);
        smoke.config.setMaxParticles(2000);
        smoke.config.setParallelUpdate(false);
        smoke.config.setParallelRendering(false);
        smoke.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        smoke.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        // A single burst at time 0 with a count of 10.
        smoke.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(10.0), 1, 1, 1)));
        // Cone(20, 0.5, 1, 360): the trailing 1 and 360 match the Circle and Sphere shapes used
        // elsewhere here.
        smoke.config.shape.setShape(new Cone(20, 0.5f, 1, 360));
        smoke.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        smoke.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        smoke.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0), NumberFunction.constant(1.0), NumberFunction.constant(1.0)));
        smoke.config.material.setCull(true);
        smoke.config.material.setDepthMask(false);
        smoke.config.material.setDepthTest(true);
        smoke.config.material.setMaterial(MaterialHandle.SMOKE.create());
        smoke.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        smoke.config.renderer.setUseBlockUV(true);
        smoke.config.renderer.setModelOffset(new Vector3f(0, 0, 0));
        smoke.config.renderer.setBloomEffect(false);
        smoke.config.renderer.setBloomColor(0xFFFFFFFF);
        smoke.config.physics.open();
        // Collision is off, so the bounce values set below it have no collisions to use.
        smoke.config.physics.setHasCollision(false);
        smoke.config.physics.setRemovedWhenCollided(false);
        smoke.config.physics.setFriction(NumberFunction.constant(0.9));
        smoke.config.physics.setGravity(NumberFunction.constant(0.0));
        smoke.config.physics.setBounceChance(NumberFunction.constant(1.0));
        smoke.config.physics.setBounceRate(NumberFunction.constant(1.0));
        smoke.config.physics.setBounceSpreadRate(NumberFunction.constant(0.0));
        smoke.config.lights.open();
        smoke.config.lights.setSkyLight(NumberFunction.constant(15.0));
        smoke.config.lights.setBlockLight(NumberFunction.constant(15.0));
        smoke.config.velocityOverLifetime.open();
        // The first two velocity components each use a toCurve with bounds -2 to 2, and the third
        // is 0. The first curve holds 0.5, the midpoint of those bounds, until x≈0.505 and then
        // rises to 1. The second holds 0.5 until x≈0.502 and rises to 0.878. So any extra velocity
        // sits at the midpoint for half of each life and changes only in the second half.
        smoke.config.velocityOverLifetime.setLinear(new NumberFunction3(TxtUtil.toCurve(-2147483647, 2147483647, -2.0f, 2.0f, 0, "lifetime", "additional velocity", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(0.404656f, 0.5f), new Vec2(0.504656f, 0.5f)), new ExplicitCubicBezierCurve2(new Vec2(0.504656f, 0.5f), new Vec2(0.604656f, 0.5f), new Vec2(0.9f, 1), new Vec2(1, 1))))), TxtUtil.toCurve(-2147483647, 2147483647, -2.0f, 2.0f, 0, "lifetime", "additional velocity", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0.5f), new Vec2(0.1f, 0.5f), new Vec2(0.40241f, 0.5f), new Vec2(0.50241f, 0.5f)), new ExplicitCubicBezierCurve2(new Vec2(0.50241f, 0.5f), new Vec2(0.60241f, 0.5f), new Vec2(0.9f, 0.878136f), new Vec2(1, 0.878136f))))), NumberFunction.constant(0.0)));
        smoke.config.velocityOverLifetime.setOrbitalMode(VelocityOverLifetimeSetting.OrbitalMode.AngularVelocity);
        smoke.config.velocityOverLifetime.setOrbital(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        smoke.config.velocityOverLifetime.setOffset(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        smoke.config.velocityOverLifetime.setSpeedModifier(NumberFunction.constant(1.0));
        smoke.config.colorOverLifetime.open();
        // The first key list goes from 0 at birth to 1 by x≈0.059, holds until 0.5 and falls to 0
        // at death; the other three stay at 1.
        smoke.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(
                List.of(new Vec2(0, 0), new Vec2(0.059115f, 1), new Vec2(0.5f, 1), new Vec2(1, 0)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1))
        )));
        smoke.config.uvAnimation.open();
        // A 2x2 sheet, but the frame over time and the start frame are both the constant 0, so the
        // frame value never changes over a particle's life.
        smoke.config.uvAnimation.setTiles(new Range(2, 2));
        smoke.config.uvAnimation.setAnimation(UVAnimationSetting.Animation.WholeSheet);
        smoke.config.uvAnimation.setFrameOverTime(NumberFunction.constant(0.0));
        smoke.config.uvAnimation.setStartFrame(NumberFunction.constant(0.0));
        smoke.config.uvAnimation.setCycle(1);

        // Smoke ring: 50 billboards burst from a small Circle (first argument 0.1) with a high
        // random start speed, friction 0.65 and a lifetime of only 6.
        RLParticle smoke_ring = new RLParticle(level);
        smoke_ring.transform.localScale(new Vector3f(1, 1, 1));
        smoke_ring.config.setDuration(100);
        smoke_ring.config.setLooping(false);
        smoke_ring.config.setStartDelay(NumberFunction.constant(0.0));
        // A lifetime of 6 is the shortest in ShockWave; the DemonBoom rings use the same value.
        smoke_ring.config.setStartLifetime(NumberFunction.constant(6.0));
        smoke_ring.config.setStartSpeed(new RandomConstant(16.0, 14.0, true));
        smoke_ring.config.setStartSize(new NumberFunction3(new RandomConstant(0.4, 0.4, true), new RandomConstant(0.4, 0.4, true), new RandomConstant(0.4, 0.4, true)));
        smoke_ring.config.setStartColor(NumberFunction.color(-3878));
        smoke_ring.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        smoke_ring.config.setRotateMode(RLParticleConfig.RotateMode.Local);
        smoke_ring.config.setMaxParticles(2000);
        smoke_ring.config.setParallelUpdate(false);
        smoke_ring.config.setParallelRendering(false);
        smoke_ring.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        smoke_ring.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        // A single burst at time 0 with a count of 50, the largest burst in this file.
        smoke_ring.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(50.0), 1, 1, 1)));
        smoke_ring.config.shape.setShape(new Circle(0.1f, 1, 360));
        smoke_ring.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        smoke_ring.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        smoke_ring.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0), NumberFunction.constant(1.0), NumberFunction.constant(1.0)));
        smoke_ring.config.material.setCull(true);
        smoke_ring.config.material.setDepthMask(false);
        smoke_ring.config.material.setDepthTest(true);
        smoke_ring.config.material.setMaterial(MaterialHandle.SMOKE.create());
        smoke_ring.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        smoke_ring.config.renderer.setUseBlockUV(true);
        smoke_ring.config.renderer.setModelOffset(new Vector3f(0, 0, 0));
        smoke_ring.config.renderer.setBloomEffect(false);
        smoke_ring.config.renderer.setBloomColor(0xFFFFFFFF);
        smoke_ring.config.physics.open();
        smoke_ring.config.physics.setHasCollision(false);
        smoke_ring.config.physics.setRemovedWhenCollided(false);
        // Friction 0.65 against the smoke's 0.9, with no gravity or collision.
        smoke_ring.config.physics.setFriction(NumberFunction.constant(0.65));
        smoke_ring.config.physics.setGravity(NumberFunction.constant(0.0));
        smoke_ring.config.physics.setBounceChance(NumberFunction.constant(1.0));
        smoke_ring.config.physics.setBounceRate(NumberFunction.constant(1.0));
        smoke_ring.config.physics.setBounceSpreadRate(NumberFunction.constant(0.0));
        smoke_ring.config.lights.open();
        smoke_ring.config.lights.setSkyLight(NumberFunction.constant(15.0));
        smoke_ring.config.lights.setBlockLight(NumberFunction.constant(15.0));
        smoke_ring.config.colorOverLifetime.open();
        // The first key list holds 1 until 0.5 and then falls to 0 at death, with no fade-in,
        // unlike the smoke gradient.
        smoke_ring.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 0)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1))
        )));
        smoke_ring.config.uvAnimation.open();
        smoke_ring.config.uvAnimation.setTiles(new Range(2, 2));
        smoke_ring.config.uvAnimation.setAnimation(UVAnimationSetting.Animation.WholeSheet);
        smoke_ring.config.uvAnimation.setFrameOverTime(NumberFunction.constant(0.0));
        smoke_ring.config.uvAnimation.setStartFrame(NumberFunction.constant(0.0));
        smoke_ring.config.uvAnimation.setCycle(1);

        // Scaling happens after all configuration and before any emmit call. The wave's vertical
        // factor is scale / 3 * 2 in float arithmetic, so nothing is truncated: scale 3 gives (3,
        // 2, 3) and scale 1.5 gives (1.5, 1, 1.5). The other three emitters use new
        // Vector3f(scale), the same factor on every axis.
        shock_wave.transform.localScale(new Vector3f(scale, scale / 3 * 2, scale));
        dust.transform.localScale(new Vector3f(scale));
        smoke.transform.localScale(new Vector3f(scale));
        smoke_ring.transform.localScale(new Vector3f(scale));

        // Emits the wave, dust, smoke and smoke ring in that order, all on the same effect and so
        // at the same anchor.
        shock_wave.emmit(effect);
        dust.emmit(effect);
        smoke.emmit(effect);
        smoke_ring.emmit(effect);
    }

    /**
     * Spawns a two-part shock wave at blockPos: the PILLAR model drawn with a shattered shock-wave
     * material built from both noise textures, plus a flat ring. Both emitters get the same
     * uniform scale and are emitted on one BlockEffect. Unlike ShockWave, there is no dust or
     * smoke and no separate vertical factor.
     */
    public static void DemonShockWave(Level level, Vec3 blockPos, float scale) {
        BlockEffect effect = new BlockEffect(level, blockPos);
        RLParticle shock_wave = new RLParticle(level);
        shock_wave.transform.localScale(new Vector3f(1, 1, 1));
        // Non-looping with duration 17, while the wave's particle lifetime is 15.
        shock_wave.config.setDuration(17);
        shock_wave.config.setLooping(false);
        shock_wave.config.setStartDelay(NumberFunction.constant(0.0));
        shock_wave.config.setStartLifetime(NumberFunction.constant(15.0));
        shock_wave.config.setStartSpeed(NumberFunction.constant(1.0));
        // A start size of 6 on every axis, four times the 1.5 used by ShockWave's wave.
        shock_wave.config.setStartSize(new NumberFunction3(NumberFunction.constant(6.0), NumberFunction.constant(6.0), NumberFunction.constant(6.0)));
        // Neither a start colour nor a render mode is set for this emitter, so both keep their
        // RLParticleConfig defaults.
        shock_wave.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        shock_wave.config.setRotateMode(RLParticleConfig.RotateMode.Local);
        shock_wave.config.setMaxParticles(2000);
        shock_wave.config.setParallelUpdate(false);
        shock_wave.config.setParallelRendering(false);
        shock_wave.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        shock_wave.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        shock_wave.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1.0), 1, 1, 1)));
        shock_wave.config.shape.setShape(new Dot());
        shock_wave.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        shock_wave.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        shock_wave.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0), NumberFunction.constant(1.0), NumberFunction.constant(1.0)));
        shock_wave.config.material.setCull(false);
        shock_wave.config.material.setDepthMask(false);
        shock_wave.config.material.setDepthTest(true);
        // getShatteredShockWave takes the two noise textures, a packed colour int, the numbers
        // 300, 100, 2, 1.3 and 3, and a curve; what each one controls is set in TBSMaterialHandle.
        // The curve, bounded 0 to 1 over lifetime, starts at 1, drops to 0 by x≈0.253, stays at 0
        // until x≈0.505 and climbs back to 1 at x=1. Because the last handle sits at (0.989,
        // 0.208), most of that final rise happens in the last few percent.
        shock_wave.config.material.setMaterial(TBSMaterialHandle.getShatteredShockWave(
                TX_NOISE_19,
                TX_NOISE_21,
                -2162688, 300, 100, 2, 1.3f, 3, TxtUtil.toCurve(-2147483647, 2147483647, 0, 1, 0, "lifetime", "curve", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(
                        new Vec2(0, 1),
                        new Vec2(0.1f, 1),
                        new Vec2(0.153057f, 0),
                        new Vec2(0.253057f, 0)),
                        new ExplicitCubicBezierCurve2(
                                new Vec2(0.253057f, 0),
                                new Vec2(0.353057f, 0),
                                new Vec2(0.437134f, 0),
                                new Vec2(0.504656f, 0)),
                        new ExplicitCubicBezierCurve2(
                                new Vec2(0.504656f, 0),
                                new Vec2(0.604656f, 0),
                                new Vec2(0.98876f, 0.207885f),
                                new Vec2(1, 1)))))
        ).create());
        shock_wave.config.renderer.setResourceModel(PILLAR);
        shock_wave.config.renderer.setUseBlockUV(false);
        // The model is offset +0.5 vertically, against -0.5 in ShockWave, and there is no 180
        // start rotation here.
        shock_wave.config.renderer.setModelOffset(new Vector3f(0, 0.5f, 0));
        // Bloom is on for both emitters in this method, while ShockWave turns it off everywhere.
        shock_wave.config.renderer.setBloomEffect(true);
        shock_wave.config.renderer.setBloomColor(0xFFFFFFFF);
        shock_wave.config.lights.open();
        shock_wave.config.lights.setSkyLight(NumberFunction.constant(15.0));
        shock_wave.config.lights.setBlockLight(NumberFunction.constant(15.0));
        shock_wave.config.colorOverLifetime.open();
        // The first key list begins at x≈0.036 rather than 0 with the value 1, holds until about
        // 0.557 and falls to 0 at the end; the other three stay at 1.
        shock_wave.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(
                List.of(new Vec2(0.035948f, 1), new Vec2(0.557189f, 1), new Vec2(1, 0)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1))
        )));

        // Ring: one ROS_RING particle in Horizontal render mode with bloom and a random turn about
        // its third axis, growing over a lifetime of 10.
        RLParticle ring = new RLParticle(level);
        ring.transform.localScale(new Vector3f(1, 1, 1));
        ring.config.setDuration(100);
        ring.config.setLooping(false);
        ring.config.setStartDelay(NumberFunction.constant(0.0));
        ring.config.setStartLifetime(NumberFunction.constant(10.0));
        ring.config.setStartSpeed(NumberFunction.constant(1.0));
        ring.config.setStartSize(new NumberFunction3(NumberFunction.constant(3.5), NumberFunction.constant(3.5), NumberFunction.constant(3.5)));
        ring.config.setStartColor(NumberFunction.color(-1778194));
        // Only the third rotation axis is random, from RandomConstant(0, 60, true); DemonBoom uses
        // a 0 to 180 range for the same axis.
        ring.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), new RandomConstant(0.0, 60.0, true)));
        ring.config.setRotateMode(RLParticleConfig.RotateMode.Local);
        ring.config.setMaxParticles(2000);
        ring.config.setParallelUpdate(false);
        ring.config.setParallelRendering(false);
        ring.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        ring.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        // A burst count of 1, with 3 as the third Burst argument; ShockWave's bursts pass 1 there
        // and DemonBoom's pass 2.
        ring.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1.0), 3, 1, 1)));
        ring.config.shape.setShape(new Dot());
        ring.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        ring.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        ring.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0), NumberFunction.constant(1.0), NumberFunction.constant(1.0)));
        ring.config.material.setCull(true);
        ring.config.material.setDepthMask(false);
        ring.config.material.setDepthTest(true);
        ring.config.material.setMaterial(TBSMaterialHandle.ROS_RING.create());
        ring.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Horizontal);
        ring.config.renderer.setUseBlockUV(true);
        ring.config.renderer.setModelOffset(new Vector3f(0, 0, 0));
        ring.config.renderer.setBloomEffect(true);
        ring.config.renderer.setBloomColor(0xFFFFFFFF);
        ring.config.lights.open();
        ring.config.lights.setSkyLight(NumberFunction.constant(15.0));
        ring.config.lights.setBlockLight(NumberFunction.constant(15.0));
        ring.config.colorOverLifetime.open();
        // This is the only gradient in the file whose last three key lists change. They dip at
        // x≈0.483 to 0.416, 0.2 and 0.937 and are 1 at both ends. The first list goes 0.494 → 1 at
        // the midpoint → 0 at death.
        ring.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(
                List.of(new Vec2(0, 0.494118f), new Vec2(0.5f, 1), new Vec2(1, 0)),
                List.of(new Vec2(0, 1), new Vec2(0.483057f, 0.415686f), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.483057f, 0.2f), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.483057f, 0.937255f), new Vec2(1, 1))
        )));
        ring.config.sizeOverLifetime.open();
        // The same curve is given for all three axes, so the ring grows evenly. With bounds -1 to
        // 1, it starts at 0.5. Its first handle at (0.049, 0.935) makes it climb steeply at first,
        // and it then eases to 1 at the end.
        ring.config.sizeOverLifetime.setSize(new NumberFunction3(TxtUtil.toCurve(-2147483647, 2147483647, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(
                new Vec2(0, 0.5f),
                new Vec2(0.048632f, 0.935484f),
                new Vec2(0.9f, 1),
                new Vec2(1, 1))))), TxtUtil.toCurve(-2147483647, 2147483647, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(
                new Vec2(0, 0.5f),
                new Vec2(0.048632f, 0.935484f),
                new Vec2(0.9f, 1),
                new Vec2(1, 1))))), TxtUtil.toCurve(-2147483647, 2147483647, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(
                new Vec2(0, 0.5f),
                new Vec2(0.048632f, 0.935484f),
                new Vec2(0.9f, 1),
                new Vec2(1, 1))))))
        );

        // Both emitters get the same uniform scale; the vertical squash used in ShockWave is not
        // applied.
        shock_wave.transform.localScale(new Vector3f(scale));
        ring.transform.localScale(new Vector3f(scale));

        // The wave is emitted first and the ring second, both on the same effect.
        shock_wave.emmit(effect);
        ring.emmit(effect);
    }

    /**
     * Emits three trailed particles anchored on a SupplierVec3TimeLineEffect built from living,
     * start, end and lifeTime, rather than on a fixed block position. delay becomes the emitter's
     * start delay, and length goes into the trail material together with the two noise textures.
     * lifeTime is passed only to the effect; the particle lifetime itself is fixed at 40. There is
     * no scale parameter.
     */
    public static void FogCrowTrail(Level level, LivingEntity living, Vec3 start, Vec3 end, float length, int lifeTime, int delay) {
        SupplierVec3TimeLineEffect supplierVec3Effect = new SupplierVec3TimeLineEffect(level, living, start, end, lifeTime);
        RLParticle particle = new RLParticle(level);
        particle.transform.localScale(new Vector3f(1, 1, 1));
        // Non-looping with duration 42, two more than the particle lifetime of 40.
        particle.config.setDuration(42);
        particle.config.setLooping(false);
        // The int delay is widened into a constant start delay, so a delay of 0 starts emission at
        // once.
        particle.config.setStartDelay(NumberFunction.constant(delay));
        particle.config.setStartLifetime(NumberFunction.constant(40));
        // Start speed is 0 and no velocity or physics module is opened in this method, so this
        // configuration gives the particles no speed of their own.
        particle.config.setStartSpeed(NumberFunction.constant(0.0));
        // A single-value NumberFunction3 constructor gives size 0.4; DemonBoom uses the same form
        // with 1.6, where other methods spell out three constants.
        particle.config.setStartSize(new NumberFunction3(0.4));
        particle.config.setStartColor(NumberFunction.color(-16777216));
        particle.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        particle.config.setRotateMode(RLParticleConfig.RotateMode.Local);
        particle.config.setMaxParticles(2000);
        particle.config.setParallelUpdate(false);
        particle.config.setParallelRendering(false);
        particle.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        particle.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        // One burst at time 0 with a count of 3, spread by a Sphere shape whose first argument is
        // 0.25.
        particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(3.0), 1, 1, 1)));
        particle.config.shape.setShape(new Sphere(0.25f, 1, 360));
        particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0), NumberFunction.constant(1.0), NumberFunction.constant(1.0)));
        particle.config.material.setCull(true);
        particle.config.material.setDepthMask(false);
        particle.config.material.setDepthTest(true);
        particle.config.material.setMaterial(MaterialHandle.VOID.create());
        particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        particle.config.renderer.setUseBlockUV(true);
        particle.config.renderer.setModelOffset(new Vector3f(0, 0, 0));
        particle.config.renderer.setBloomEffect(false);
        particle.config.renderer.setBloomColor(0xFFFFFFFF);
        particle.config.lights.open();
        particle.config.lights.setSkyLight(NumberFunction.constant(15.0));
        particle.config.lights.setBlockLight(NumberFunction.constant(15.0));
        particle.config.colorOverLifetime.open();
        // The first key list starts near 0 at x≈0.001, reaches 1 by x≈0.249, holds until 0.5 and
        // falls to 0 at death; the other three stay at 1.
        particle.config.colorOverLifetime.setColor(new Gradient(TxtUtil.toGradientColor(
                List.of(new Vec2(0.001199f, 0), new Vec2(0.249078f, 1), new Vec2(0.5f, 1), new Vec2(1, 0)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(0.5f, 1), new Vec2(1, 1))
        )));
        particle.config.trails.open();
        particle.config.trails.setRatio(1);
        // A trail lifetime of 1.0, ten times the 0.1 used for the ShockWave dust trails. The other
        // trail settings below match that dust, apart from the material.
        particle.config.trails.setLifetime(NumberFunction.constant(1.0));
        particle.config.trails.setDieWithParticles(false);
        particle.config.trails.setSizeAffectsWidth(true);
        particle.config.trails.setSizeAffectsLifetime(false);
        particle.config.trails.setInheritParticleColor(true);
        particle.config.trails.config.setDuration(100);
        particle.config.trails.config.setLooping(false);
        particle.config.trails.config.setStartDelay(0);
        particle.config.trails.config.setTime(20);
        particle.config.trails.config.setMinVertexDistance(0.05f);
        particle.config.trails.config.setUvMode(TrailParticle.UVMode.Stretch);
        particle.config.trails.config.setWidthOverTrail(NumberFunction.constant(0.5));
        particle.config.trails.config.setColorOverTrail(new Gradient(TxtUtil.toGradientColor(
                List.of(new Vec2(0, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(1, 1)),
                List.of(new Vec2(0, 1), new Vec2(1, 1))
        )));
        particle.config.trails.config.setParallelRendering(true);
        particle.config.trails.config.material.setCull(true);
        particle.config.trails.config.material.setDepthMask(false);
        particle.config.trails.config.material.setDepthTest(true);
        // getFogCrowTrail takes TX_NOISE_21 then TX_NOISE_19, the number 2, the caller's length
        // and a curve. The curve, bounded 0 to 1 over lifetime, falls from 1 to 0.1 by x≈0.174 and
        // then drifts down to 0 at x=1, so almost all of its drop happens in the first sixth of
        // the range.
        particle.config.trails.config.material.setMaterial(TBSMaterialHandle.getFogCrowTrail(
                        TX_NOISE_21,
                        TX_NOISE_19,
                        2, length, TxtUtil.toCurve(-2147483647, 2147483647, 0, 1, 0, "lifetime", "curve", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(
                                new Vec2(0, 1),
                                new Vec2(0.095807f, 0.853047f),
                                new Vec2(0.06885f, 0.014337f),
                                new Vec2(0.174432f, 0.1f)),
                                new ExplicitCubicBezierCurve2(
                                        new Vec2(0.174432f, 0.1f),
                                        new Vec2(0.280014f, 0.007169f),
                                        new Vec2(0.9f, 0),
                                        new Vec2(1, 0))))
                        )
                )
                .create());
        particle.config.trails.config.renderer.setBloomEffect(false);
        particle.config.trails.config.renderer.setBloomColor(0xFFFFFFFF);
        particle.config.trails.config.lights.open();
        particle.config.trails.config.lights.setSkyLight(NumberFunction.constant(15.0));
        particle.config.trails.config.lights.setBlockLight(NumberFunction.constant(15.0));
        // A single emmit, on the supplier effect rather than a BlockEffect.
        particle.emmit(supplierVec3Effect);
    }

    /**
     * Emits two ring emitters at pos that match line for line except for their start colour, so
     * two differently tinted rings overlap at one point. There is no scale parameter: their size
     * comes only from the start size of 1.6 and the size curve.
     */
    public static void DemonBoom(Level level, Vec3 pos) {
        BlockEffect effect = new BlockEffect(level, pos);

        RLParticle ring_0 = new RLParticle(level);
        ring_0.transform.localScale(new Vector3f(1, 1, 1));
        ring_0.config.setDuration(100);
        ring_0.config.setLooping(false);
        ring_0.config.setStartDelay(NumberFunction.constant(0.0));
        // A lifetime of 6. Over it, the frame curve below sweeps the four frames of the 2x2 sheet,
        // indexed 0 to 3, with the same eased Bezier used in ShockWave.
        ring_0.config.setStartLifetime(NumberFunction.constant(6.0));
        ring_0.config.setStartSpeed(NumberFunction.constant(1.0));
        ring_0.config.setStartSize(new NumberFunction3(1.6));
        ring_0.config.setStartColor(NumberFunction.color(-10673921));
        // The third rotation axis is drawn from RandomConstant(0, 180, true), a wider range than
        // the 0 to 60 used by the DemonShockWave ring.
        ring_0.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), new RandomConstant(0.0, 180.0, true)));
        ring_0.config.setRotateMode(RLParticleConfig.RotateMode.Local);
        ring_0.config.setMaxParticles(2000);
        ring_0.config.setParallelUpdate(false);
        ring_0.config.setParallelRendering(false);
        ring_0.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        ring_0.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        // A burst count of 1 at time 0, with 2 as the third Burst argument.
        ring_0.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1.0), 2, 1, 1)));
        ring_0.config.shape.setShape(new Dot());
        ring_0.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        ring_0.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        ring_0.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0), NumberFunction.constant(1.0), NumberFunction.constant(1.0)));
        ring_0.config.material.setCull(true);
        ring_0.config.material.setDepthMask(false);
        ring_0.config.material.setDepthTest(true);
        ring_0.config.material.setMaterial(TBSMaterialHandle.getTexture(TX_RING_01).create());
        ring_0.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        ring_0.config.renderer.setUseBlockUV(true);
        ring_0.config.renderer.setModelOffset(new Vector3f(0, 0, 0));
        ring_0.config.renderer.setBloomEffect(true);
        ring_0.config.renderer.setBloomColor(0xFFFFFFFF);
        ring_0.config.lights.open();
        ring_0.config.lights.setSkyLight(NumberFunction.constant(15.0));
        ring_0.config.lights.setBlockLight(NumberFunction.constant(15.0));
        ring_0.config.sizeOverLifetime.open();
        // The same curve is used for all three axes, with bounds 0 to 1. It starts at 0, unlike
        // the DemonShockWave ring curve that starts at 0.5. Its first handle at (0.039, 0.778)
        // gives fast early growth, and it then approaches 1 slowly.
        ring_0.config.sizeOverLifetime.setSize(new NumberFunction3(TxtUtil.toCurve(-2147483647, 2147483647, 0, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0), new Vec2(0.038523f, 0.777778f), new Vec2(0.505779f, 0.903226f), new Vec2(1, 1))))), TxtUtil.toCurve(-2147483647, 2147483647, 0, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0), new Vec2(0.038523f, 0.777778f), new Vec2(0.505779f, 0.903226f), new Vec2(1, 1))))), TxtUtil.toCurve(-2147483647, 2147483647, 0, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0), new Vec2(0.038523f, 0.777778f), new Vec2(0.505779f, 0.903226f), new Vec2(1, 1))))))
        );
        ring_0.config.uvAnimation.open();
        ring_0.config.uvAnimation.setTiles(new Range(2, 2));
        ring_0.config.uvAnimation.setAnimation(UVAnimationSetting.Animation.WholeSheet);
        // The bounds 0 and 3 match the last frame index of the 2x2 sheet. The curve has slope 3 at
        // both ends, so frames change fastest near birth and death.
        ring_0.config.uvAnimation.setFrameOverTime(TxtUtil.toCurve(0, 2147483647, 0, 3, 0, "lifetime", "frame over time", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0), new Vec2(0.1f, 0.3f), new Vec2(0.9f, 0.7f), new Vec2(1, 1))))));
        ring_0.config.uvAnimation.setStartFrame(NumberFunction.constant(0.0));
        ring_0.config.uvAnimation.setCycle(1);

        // Only the value passed to setStartColor differs from ring_0, so any other change made to
        // one ring must be repeated on the other to keep the two in step.
        RLParticle ring_1 = new RLParticle(level);
        ring_1.transform.localScale(new Vector3f(1, 1, 1));
        ring_1.config.setDuration(100);
        ring_1.config.setLooping(false);
        ring_1.config.setStartDelay(NumberFunction.constant(0.0));
        ring_1.config.setStartLifetime(NumberFunction.constant(6.0));
        ring_1.config.setStartSpeed(NumberFunction.constant(1.0));
        ring_1.config.setStartSize(new NumberFunction3(1.6));
        ring_1.config.setStartColor(NumberFunction.color(-3275515));
        ring_1.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), new RandomConstant(0.0, 180.0, true)));
        ring_1.config.setRotateMode(RLParticleConfig.RotateMode.Local);
        ring_1.config.setMaxParticles(2000);
        ring_1.config.setParallelUpdate(false);
        ring_1.config.setParallelRendering(false);
        ring_1.config.emission.setEmissionRate(NumberFunction.constant(0.0));
        ring_1.config.emission.setEmissionMode(EmissionSetting.Mode.Exacting);
        ring_1.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1.0), 2, 1, 1)));
        ring_1.config.shape.setShape(new Dot());
        ring_1.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        ring_1.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0), NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
        ring_1.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0), NumberFunction.constant(1.0), NumberFunction.constant(1.0)));
        ring_1.config.material.setCull(true);
        ring_1.config.material.setDepthMask(false);
        ring_1.config.material.setDepthTest(true);
        ring_1.config.material.setMaterial(TBSMaterialHandle.getTexture(TX_RING_01).create());
        ring_1.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Billboard);
        ring_1.config.renderer.setUseBlockUV(true);
        ring_1.config.renderer.setModelOffset(new Vector3f(0, 0, 0));
        ring_1.config.renderer.setBloomEffect(true);
        ring_1.config.renderer.setBloomColor(0xFFFFFFFF);
        ring_1.config.lights.open();
        ring_1.config.lights.setSkyLight(NumberFunction.constant(15.0));
        ring_1.config.lights.setBlockLight(NumberFunction.constant(15.0));
        ring_1.config.sizeOverLifetime.open();
        ring_1.config.sizeOverLifetime.setSize(new NumberFunction3(TxtUtil.toCurve(-2147483647, 2147483647, 0, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0), new Vec2(0.038523f, 0.777778f), new Vec2(0.505779f, 0.903226f), new Vec2(1, 1))))), TxtUtil.toCurve(-2147483647, 2147483647, 0, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0), new Vec2(0.038523f, 0.777778f), new Vec2(0.505779f, 0.903226f), new Vec2(1, 1))))), TxtUtil.toCurve(-2147483647, 2147483647, 0, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0), new Vec2(0.038523f, 0.777778f), new Vec2(0.505779f, 0.903226f), new Vec2(1, 1))))))
        );
        ring_1.config.uvAnimation.open();
        ring_1.config.uvAnimation.setTiles(new Range(2, 2));
        ring_1.config.uvAnimation.setAnimation(UVAnimationSetting.Animation.WholeSheet);
        ring_1.config.uvAnimation.setFrameOverTime(TxtUtil.toCurve(0, 2147483647, 0, 3, 0, "lifetime", "frame over time", TxtUtil.toECBCurves(List.of(new ExplicitCubicBezierCurve2(new Vec2(0, 0), new Vec2(0.1f, 0.3f), new Vec2(0.9f, 0.7f), new Vec2(1, 1))))));
        ring_1.config.uvAnimation.setStartFrame(NumberFunction.constant(0.0));
        ring_1.config.uvAnimation.setCycle(1);

        // Both rings go on the same BlockEffect, ring_0 first.
        ring_0.emmit(effect);
        ring_1.emmit(effect);
    }
}
