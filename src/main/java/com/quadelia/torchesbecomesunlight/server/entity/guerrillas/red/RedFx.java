/*
 * Builds one-shot particle effects for a Red entity with the RLParticle and RLBeamParticle
 * classes. Each method configures a fresh particle: lifetime, size, shape, material and any
 * physics or over-lifetime modules. It then emits that particle through a BlockEffect placed at a
 * world position. Each method sets a zero emission rate and adds a burst, so the output comes from
 * the burst count. The methods share no state. Callers supply the entity for its level, position,
 * random source and rotation, plus any offsets or scale.
 */
package com.quadelia.torchesbecomesunlight.server.entity.guerrillas.red;

import com.quadelia.rosmontislib.client.particle.advance.base.beam.RLBeamParticle;
import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.rosmontislib.client.particle.advance.data.EmissionSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.material.MaterialHandle;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction3;
import com.quadelia.rosmontislib.client.particle.advance.data.number.RandomConstant;
import com.quadelia.rosmontislib.client.particle.advance.data.number.color.Gradient;
import com.quadelia.rosmontislib.client.particle.advance.data.number.curve.Line;
import com.quadelia.rosmontislib.client.particle.advance.data.number.curve.RandomLine;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Circle;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Cone;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Dot;
import com.quadelia.rosmontislib.client.particle.advance.effect.BlockEffect;
import com.quadelia.rosmontislib.client.utils.GradientColor;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.TBSMaterialHandle;
import com.quadelia.torchesbecomesunlight.server.util.FFEntityUtils;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class RedFx {

    /**
     * Twenty small particles spawn over a circle of radius 4 centred on the entity, raised 0.1
     * above its position.
     */
    public static void ground(Red red) {
        RLParticle rlParticle = new RLParticle(red.m_9236_());
        rlParticle.config.setDuration(100);
        rlParticle.config.setStartLifetime(NumberFunction.constant(80));
        rlParticle.config.setStartSpeed(NumberFunction.constant(1.5));
        rlParticle.config.setStartSize(new NumberFunction3(0.2D));
        rlParticle.config.setStartColor(new Gradient(new GradientColor(new int[]{-2105937})));
        rlParticle.config.getEmission().setEmissionRate(NumberFunction.constant(0));
        EmissionSetting.Burst burst = new EmissionSetting.Burst();
        burst.setCount(NumberFunction.constant(20));
        rlParticle.config.getEmission().addBursts(burst);
        rlParticle.config.getMaterial().setMaterial(TBSMaterialHandle.PIXEL.create());

        Circle circle = new Circle();
        circle.setRadius(4);
        rlParticle.config.getShape().setShape(circle);

        // Friction and zero bounce chance apply once physics is opened. The gravity curve is 0 at
        // birth, reaches full strength by a third of life, and then holds.
        rlParticle.config.getPhysics().open();
        rlParticle.config.getPhysics().setFriction(NumberFunction.constant(0.99));
        rlParticle.config.getPhysics().setBounceChance(NumberFunction.constant(0));
        rlParticle.config.getPhysics().setGravity(new Line(new float[]{0,0.33F,1}, new float[]{0,1,1}));

        // Only the middle axis of linear velocity varies. It is random between two curves, one
        // starting at 8 and the other at 0, and both reach 0 by 30% of life.
        rlParticle.config.getVelocityOverLifetime().open();
        rlParticle.config.getVelocityOverLifetime().setLinear(new NumberFunction3(
                NumberFunction.constant(0),
                new RandomLine(new float[]{0,0.3F,1}, new float[]{8,0,0}, new float[]{0,0,0}),
                NumberFunction.constant(0)
        ));

        // Each particle rolls through a full 360 over its lifetime.
        rlParticle.config.getRotationOverLifetime().open();
        rlParticle.config.getRotationOverLifetime().setRoll(new Line( new float[]{0, 1}, new float[]{0, 360}));

        rlParticle.config.trails.open();
        rlParticle.config.trails.setColorOverLifetime(new Gradient(new GradientColor(new int[]{-1 << 0, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF})));

        rlParticle.config.trails.open();

        BlockEffect effect = new BlockEffect(red.m_9236_(), red.m_20182_().m_82520_(0,0.1,0));
        rlParticle.emmit(effect);
    }

    /**
     * Emits one ring-model particle whose size scales linearly with range: range 2 gives about
     * 0.87. Its yaw is yaw + 180 and its pitch is the negated m_146908_ value of the entity. The
     * 12-tick lifetime fits inside the 14-tick duration.
     */
    public static void bigFireSword(Red red, float yaw, float range) {
        RLParticle rlParticle = new RLParticle(red.m_9236_());
        rlParticle.config.setStartSize(new NumberFunction3(0.43636363636363634*range));
        rlParticle.config.setStartLifetime(NumberFunction.constant(12));
        rlParticle.config.setDuration(14);
        rlParticle.config.getRotationOverLifetime().open();
        rlParticle.config.getRotationOverLifetime().setYaw(NumberFunction.constant(yaw+180));
        rlParticle.config.getRotationOverLifetime().setPitch(NumberFunction.constant(-red.m_146908_()));
        rlParticle.config.getEmission().setEmissionRate(NumberFunction.constant(0));
        EmissionSetting.Burst burst = new EmissionSetting.Burst();
        burst.setCount(NumberFunction.constant(1));
        rlParticle.config.getEmission().addBursts(burst);
        rlParticle.config.getShape().setShape(new Dot());
        rlParticle.config.getMaterial().setMaterial(TBSMaterialHandle.getSwordFire(0).create());
        // With depth writes on and culling off, both faces of the model are drawn.
        rlParticle.config.getMaterial().setDepthMask(true);
        rlParticle.config.getMaterial().setCull(false);
        rlParticle.config.getRenderer().setResourceModel(new ResourceLocation("torchesbecomesunlight", "block/obj/ring"));
        rlParticle.config.getRenderer().setUseBlockUV(false);

        BlockEffect effect = new BlockEffect(red.m_9236_(), red.m_20182_().m_82520_(0, 0.8, 0));
        rlParticle.emmit(effect);
    }

    /**
     * The beam end is a vector of length 7 to 8 times scale along Z. It is tilted by rotateX of up
     * to -1 radian and spun by rotateY through a random angle up to 6.28 radians. Width holds at
     * 0.07 × scale until half the beam's life and then tapers to 0.
     */
    public static void bigFireBeam(LivingEntity red, Vec3 origin, float scale) {
        RLBeamParticle rlParticle = new RLBeamParticle(red.m_9236_());
        RandomSource random = red.m_217043_();
        rlParticle.getConfig().setLooping(false);
        Vector3f vector3f = new Vector3f(0, 0,(7 + random.m_188501_()*1)*scale).rotateX(-random.m_188501_()).rotateY(random.m_188501_()*6.28F);

        rlParticle.getConfig().setEnd(vector3f);
        rlParticle.m_107257_(7);
        rlParticle.getConfig().setWidth(new Line(new float[]{0, 0.5F, 1}, new float[]{0.07F*scale, 0.07F*scale, 0}));
        rlParticle.getConfig().setDuration(10);
        rlParticle.getConfig().getMaterial().setMaterial(TBSMaterialHandle.getSwordFire(0).create());
        rlParticle.getConfig().getMaterial().setDepthMask(true);
        rlParticle.getConfig().getMaterial().setCull(false);
        // The start is placed half the end vector back from origin. For a beam spanning that end
        // offset from its start, this centres the beam on origin.
        BlockEffect effect = new BlockEffect(red.m_9236_(), origin.m_82520_(vector3f.x/-2, vector3f.y/-2, vector3f.z/-2));
        rlParticle.emmit(effect);
    }

    /**
     * Emits one wind_line model particle, flattened to 2, 0.7 and 2 times scale. It is given a
     * random yaw and pitch from 0 to 360 and positioned wherever FFEntityUtils.getBodyRotVec maps
     * off for this entity.
     */
    public static void bigFireAccumulate(LivingEntity red, Vec3 off, float scale) {
        RLParticle rlParticle = new RLParticle(red.m_9236_());
        rlParticle.config.setStartSize(new NumberFunction3(2*scale, 0.7*scale, 2*scale));
        rlParticle.config.setStartLifetime(NumberFunction.constant(12));
        rlParticle.config.setDuration(14);
        rlParticle.config.getRotationOverLifetime().open();
        rlParticle.config.getRotationOverLifetime().setYaw(new RandomConstant(0, 360, true));
        rlParticle.config.getRotationOverLifetime().setPitch(new RandomConstant(0, 360, true));
        rlParticle.config.getEmission().setEmissionRate(NumberFunction.constant(0));
        EmissionSetting.Burst burst = new EmissionSetting.Burst();
        burst.setCount(NumberFunction.constant(1));
        rlParticle.config.getEmission().addBursts(burst);
        rlParticle.config.getShape().setShape(new Dot());
        rlParticle.config.getMaterial().setMaterial(TBSMaterialHandle.getSwordFire(1).create());
        rlParticle.config.getMaterial().setDepthMask(true);
        rlParticle.config.getMaterial().setCull(false);
        rlParticle.config.getRenderer().setResourceModel(new ResourceLocation("torchesbecomesunlight", "block/obj/wind_line"));
        rlParticle.config.getRenderer().setUseBlockUV(false);

        BlockEffect effect = new BlockEffect(red.m_9236_(), FFEntityUtils.getBodyRotVec(red, off));
        rlParticle.emmit(effect);
    }

    /**
     * Unlike bigFireAccumulate, this method uses off directly as world coordinates. It spawns one
     * particle of ParticleTypes.f_123744_ with a velocity from m_272010_ using the entity's random
     * source and 0.3.
     */
    public static void smallFireAccumulate(LivingEntity red, Vec3 off) {
        //小火
        Vec3 velocity = new Vec3(0,0,0).m_272010_(red.m_217043_(), 0.3f);
        red.m_9236_().m_7106_(ParticleTypes.f_123744_, off.f_82479_, off.f_82480_, off.f_82481_, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
    }

    /**
     * Spark burst: ten particles leave a narrow cone (55 degrees, radius 0.1) rotated 65 on its
     * first axis. They fly at speed 4 to 6 under gravity 0.8 with collision off. Their colour
     * holds for half of their life and then runs to 0, and they trail short lava-textured trails
     * with bloom.
     */
    public static void swordHit(Red red) {
        //飞溅粒子
        RLParticle rlParticle = new RLParticle(red.m_9236_());
        rlParticle.config.setStartSize(new NumberFunction3(0.1D));
        rlParticle.config.setStartLifetime(NumberFunction.constant(10));
        rlParticle.config.setStartSpeed(new RandomConstant(4,6,true));
        rlParticle.config.getEmission().setEmissionRate(NumberFunction.constant(0));
        EmissionSetting.Burst burst = new EmissionSetting.Burst();
        burst.setCount(NumberFunction.constant(10));
        rlParticle.config.getEmission().addBursts(burst);
        Cone cone = new Cone();
        cone.setAngle(55);
        cone.setRadius(0.1f);
        rlParticle.config.getShape().setShape(cone);
        rlParticle.config.getShape().setRotation(new NumberFunction3(65,0,0));
        rlParticle.config.getMaterial().setMaterial(MaterialHandle.VOID.create());
        rlParticle.config.getPhysics().open();
        rlParticle.config.getPhysics().setHasCollision(false);
        rlParticle.config.getPhysics().setGravity(NumberFunction.constant(0.8));
        rlParticle.config.getLights().open();
        rlParticle.config.getColorOverLifetime().open();
        rlParticle.config.getColorOverLifetime().setColor(new Gradient(new GradientColor(new float[]{0,0.5F,1}, new int[]{0xFFFF732B,0xFFFF732B,0})));
        rlParticle.config.trails.open();
        rlParticle.config.trails.setLifetime(NumberFunction.constant(0.2));
        rlParticle.config.trails.config.getLights().open();
        rlParticle.config.trails.config.getRenderer().setBloomEffect(true);
        rlParticle.config.trails.config.getMaterial().setMaterial(TBSMaterialHandle.getTexture(new ResourceLocation("textures/particle/lava.png")).create());

//裂痕
        RLParticle rlParticle1 = new RLParticle(red.m_9236_());
        rlParticle1.config.setStartSize(new NumberFunction3(0.5D));
        rlParticle1.config.setStartLifetime(NumberFunction.constant(8));
        rlParticle1.config.getEmission().setEmissionRate(NumberFunction.constant(0));
        EmissionSetting.Burst burst1 = new EmissionSetting.Burst();
        burst1.setCount(NumberFunction.constant(1));
        rlParticle1.config.getEmission().addBursts(burst1);
        rlParticle1.config.getShape().setShape(new Dot());

        rlParticle1.config.getMaterial().setMaterial(TBSMaterialHandle.ROS_RING.create());
        rlParticle1.config.getColorOverLifetime().open();
        rlParticle1.config.getColorOverLifetime().setColor(new Gradient(new GradientColor(new float[]{0,0.5F,1}, new int[]{0xFFFF732B,0xFFFF732B,0})));
        rlParticle1.config.getSizeOverLifetime().open();
        rlParticle1.config.getSizeOverLifetime().setSize(new NumberFunction3(new Line(new float[]{0,1}, new float[]{0,1})));

        // Both particles emit from this one effect, at body offset (0, 1.6, 1), so they start at
        // the same point.
        Vec3 bodyRotVec = FFEntityUtils.getBodyRotVec(red, new Vec3(0, 1.6, 1));
        BlockEffect effect = new BlockEffect(red.m_9236_(),
                bodyRotVec);
        rlParticle.emmit(effect);
        rlParticle1.emmit(effect);
    }
}
