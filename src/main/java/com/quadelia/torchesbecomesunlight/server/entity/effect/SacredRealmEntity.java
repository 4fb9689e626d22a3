/*
 * Runs a timed strike. On the server, the tick method counts the entity's age, picks target
 * points, sends each warning position to clients, plays an aiming sound and later fires holy
 * bullets that come down steeply onto each point. Warnings reach clients only through the synced
 * SKILL_P_TAG compound. When that value changes on a client, the data hook rebuilds the position
 * and bigShootWarm draws a light pillar and a ground ring there. For a GunKnightPatriot caster,
 * the synced IS_LARGER flag chooses between one strike at the entity's own position and two rings
 * of six strikes; the tick method gives a Player caster one strike. The flag is saved under
 * "isLarger", and the entity removes itself once its age passes 200.
 */
package com.quadelia.torchesbecomesunlight.server.entity.effect;

import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.rosmontislib.client.particle.advance.data.EmissionSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.RendererSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.material.MaterialHandle;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction3;
import com.quadelia.rosmontislib.client.particle.advance.data.number.color.Gradient;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Dot;
import com.quadelia.rosmontislib.client.particle.advance.effect.BlockEffect;
import com.quadelia.rosmontislib.client.utils.curve.ExplicitCubicBezierCurve2;
import com.quadelia.rosmontislib.example.TxtUtil;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.TBSMaterialHandle;
import com.quadelia.torchesbecomesunlight.server.entity.demon.fx.DemonPlayerFX;
import com.quadelia.torchesbecomesunlight.server.entity.dlc.GunKnightPatriot;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.Bullet;
import com.quadelia.torchesbecomesunlight.server.init.SoundHandle;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.WorldUtils;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Shots are scheduled only on the server, and beam visuals only on the client. Removal happens on
 * both sides at age 201.
 */
public class SacredRealmEntity extends EffectEntity {
    public SacredRealmEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Holds the latest warning position as float entries "x", "y" and "z". Each server write leads
     * the client hook to draw one warning with bigShootWarm.
     */
    private static final EntityDataAccessor<CompoundTag> SKILL_P_TAG = SynchedEntityData.m_135353_(SacredRealmEntity.class, EntityDataSerializers.f_135042_);
    /**
     * When true, a GunKnightPatriot caster gets the two-ring pattern. It is synced so both sides
     * read the same value, and it is persisted under "isLarger".
     */
    private static final EntityDataAccessor<Boolean> IS_LARGER = SynchedEntityData.m_135353_(SacredRealmEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Registers both synced values with their defaults, an empty tag and false, so a fresh entity
     * with a GunKnightPatriot caster runs the single-strike pattern.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(SKILL_P_TAG, new CompoundTag());
        f_19804_.m_135372_(IS_LARGER, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> data) {
        super.m_7350_(data);
        // Reacts only on the client, since the server writes this tag but draws nothing. The
        // floats are widened back into a Vec3, so warning positions keep float precision rather
        // than double.
        if (data == SKILL_P_TAG && m_9236_().f_46443_) {
            CompoundTag compoundTag = f_19804_.m_135370_(SKILL_P_TAG);
            bigShootWarm(new Vec3(compoundTag.m_128457_("x"), compoundTag.m_128457_("y"), compoundTag.m_128457_("z")));
        }
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag compoundTag = super.serializeNBT();
        // Stores the synced flag so that a reloaded entity keeps its pattern size.
        compoundTag.m_128379_("isLarger",isLarger());
        return compoundTag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Restores the flag before the parent's deserialization runs. A tag without "isLarger"
        // reads as false, which matches the synced default.
        setIsLarger(nbt.m_128471_("isLarger"));
        super.deserializeNBT(nbt);
    }

    /**
     * Server-side trigger for the client warning visuals. It packs the position into a fresh tag,
     * narrowing each coordinate from double to float.
     */
    public void sendBigShootWarm(Vec3 position) {
        CompoundTag compoundTag = new CompoundTag();
        compoundTag.m_128350_("x", (float) position.f_82479_);
        compoundTag.m_128350_("y", (float) position.f_82480_);
        compoundTag.m_128350_("z", (float) position.f_82481_);
        // Sets the value with the force flag, so clients get the update even when the new tag
        // equals the previous one, for example two warnings at the same spot.
        f_19804_.m_276349_(SKILL_P_TAG, compoundTag, true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only a GunKnightPatriot caster runs the scheduled patterns below. Player casters use the
        // else branch, and any other caster fires nothing.
        if(getCaster() instanceof GunKnightPatriot gunKnightPatriot) {
            // Scheduling and firing happen only on the server. Clients see the result through
            // SKILL_P_TAG and through the bullets that are spawned.
            if (!m_9236_().f_46443_) {

                // Each volley: warning beam, aiming sound 9 ticks later, shot 40 ticks after the warning
                if(isLarger()){

                    // Here tick is age minus 50. The window 10 <= tick < 28 gives step 0 to 17,
                    // and step % 3 == 0 keeps six of them, so the inner-ring warnings fall at ages
                    // 60, 63, ..., 75.
                    int tick = this.f_19797_ - 90 +40;
                    if(tick >= 10 && tick < 28){
                        int step = tick - 10;
                        if(step%3 == 0){
                            // step runs 0, 3, ..., 15, so each point is step/18 of a turn around a
                            // 12-block radius: 0°, 60°, ..., 300°. For example, step = 3 gives 6.28
                            // * 3/18 ≈ 1.047 rad.
                            Vec3 point = m_20182_().m_82549_(new Vec3(0,0, 12).m_82524_(6.28f*(step/18f)));
                            // Searches from a start 4 below the ring point, with 8 as the search
                            // argument. If a result is found, the beam is lowered by 0.35 from it;
                            // if not, the beam stands at the ring point itself.
                            Vec3 warnPos = WorldUtils.getFirstBlockAbove(m_9236_(), point.m_82520_(0, -4, 0), 8);
                            if(warnPos == null) {
                                warnPos = point;
                            }else {
                                warnPos = warnPos.m_82520_(0,-0.35f,0);
                            }
                            sendBigShootWarm(warnPos);
                        }
                    }
                    // Subtracting 9 more plays each point's aiming sound 9 ticks after its
                    // warning, at ages 69, 72, ..., 84.
                    tick -= 9;
                    if(tick >= 10 && tick < 28){
                        int step = tick - 10;
                        if(step%3 == 0){
                            Vec3 point = m_20182_().m_82549_(new Vec3(0,0, 12).m_82524_(6.28f*(step/18f)));
                            // Pitch is 1 / (r * 0.4 + 0.8) with r in [0, 1), so it runs from 1.25
                            // at r = 0 down to about 0.83 as r nears 1. Volume is 1.6 here and 2.2
                            // on the 40-block ring.
                            this.m_9236_().m_245803_(this, MathUtils.blockPos(point), SoundHandle.LASER_AIMING.get(), this.m_5720_(), 1.6F, 1.0F / (this.f_19796_.m_188501_() * 0.4F + 0.8F));
                        }
                    }
                    // Shots use age minus 90, giving ages 100, 103, ..., 115. Each point is fired
                    // 40 ticks after its warning, at the same angle, because the step formula is
                    // the same.
                    tick = this.f_19797_ - 90;
                    if(tick >= 10 && tick < 28){
                        int step = tick - 10;
                        if(step%3 == 0){
                            Vec3 point = m_20182_().m_82549_(new Vec3(0,0, 12).m_82524_(6.28f*(step/18f)));
                            // The target is recomputed from the raw ring point, so the bullet aims
                            // at that point and not at the ground-adjusted beam position.
                            shoot(point);
                        }
                    }
                    tick = this.f_19797_ - 90;
                    // The outer ring runs 70 ticks after the inner one. Here tick is age minus
                    // 120, so its warnings fall at ages 130, 133, ..., 145.
                    tick = tick-70 +40;
                    if(tick >= 10 && tick < 28){
                        int step = tick - 10;
                        if(step%3 == 0){
                            // The radius is 40. The +1.5 moves each point half a step (30°) off
                            // the inner ring's angles, and the -1 runs the sequence the other way
                            // round. For example, step = 0 gives -(6.28 * 1.5/18) ≈ -0.523 rad.
                            Vec3 point = m_20182_().m_82549_(new Vec3(0,0, 40).m_82524_(6.28f*((step +1.5f)/18f)*-1));
                            // Uses the same ground search and 0.35 drop as the inner ring, applied
                            // to the 40-block point.
                            Vec3 warnPos = WorldUtils.getFirstBlockAbove(m_9236_(), point.m_82520_(0, -4, 0), 8);
                            if(warnPos == null) {
                                warnPos = point;
                            }else {
                                warnPos = warnPos.m_82520_(0,-0.35f,0);
                            }
                            sendBigShootWarm(warnPos);
                        }
                    }
                    // Outer-ring aiming sounds play at ages 139, 142, ..., 154, each 9 ticks after
                    // its warning.
                    tick -= 9;
                    if(tick >= 10 && tick < 28){
                        int step = tick - 10;
                        if(step%3 == 0){
                            Vec3 point = m_20182_().m_82549_(new Vec3(0,0, 40).m_82524_(6.28f*((step +1.5f)/18f)*-1));
                            this.m_9236_().m_245803_(this, MathUtils.blockPos(point), SoundHandle.LASER_AIMING.get(), this.m_5720_(), 2.2F, 1.0F / (this.f_19796_.m_188501_() * 0.4F + 0.8F));
                        }
                    }
                    // Outer-ring shots fire at ages 170, 173, ..., 185. The last one comes before
                    // the removal at age 201, so the whole volley fires.
                    tick = this.f_19797_ - 90 - 70;
                    if(tick >= 10 && tick < 28){
                        int step = tick - 10;
                        if(step%3 == 0){
                            Vec3 point = m_20182_().m_82549_(new Vec3(0,0, 40).m_82524_(6.28f*((step +1.5f)/18f)*-1));
                            shoot(point);
                        }
                    }

                }else{
                    // A single strike at the entity's own position: warning at age 60, sound at 69
                    // and shot at 100, the same timing as the first inner-ring point.
                    int tick = this.f_19797_ - 90 +40;
                    if(tick == 10){
                        Vec3 point = m_20182_();
                        Vec3 warnPos = WorldUtils.getFirstBlockAbove(m_9236_(), point.m_82520_(0, -4, 0), 8);
                        if(warnPos == null) {
                            warnPos = point;
                        }else {
                            warnPos =warnPos.m_82520_(0,-0.35f,0);
                        }
                        sendBigShootWarm(warnPos);
                    }
                    tick -= 9;
                    if(tick == 10){
                        this.m_9236_().m_245803_(this, MathUtils.blockPos(m_20182_()), SoundHandle.LASER_AIMING.get(), this.m_5720_(), 1.6F, 1.0F / (this.f_19796_.m_188501_() * 0.4F + 0.8F));
                    }
                    tick = this.f_19797_ - 90;
                    if(tick == 10){
                        // The shot targets the entity's exact position, while the warning beam may
                        // sit 0.35 below a block found by the search.
                        shoot(m_20182_());
                    }
                }
            }
        }else{
            // A Player caster gets one strike on its own timetable: warning at age 40, sound at 49
            // and shot at 90. Here 50 ticks pass between warning and shot, not the 40 used in the
            // branch above.
            if(!m_9236_().f_46443_ && getCaster() instanceof Player){
                if(f_19797_ == 40) {
                    // Unlike the GunKnightPatriot branch, this places the warning beam at the
                    // entity's exact position, with no block search and no 0.35 drop.
                    sendBigShootWarm(m_20182_());
                }
                if(f_19797_ == 49) {
                    this.m_9236_().m_245803_(this, MathUtils.blockPos(m_20182_()), SoundHandle.LASER_AIMING.get(), this.m_5720_(), 1.6F, 1.0F / (this.f_19796_.m_188501_() * 0.4F + 0.8F));
                }
                if(f_19797_ == 90){
                    // Spawns the bullet the same way as the Player case of shoot, aimed at the
                    // entity's own position.
                    Bullet bullet = new Bullet(m_9236_(), this.getCaster(), 2);
                    Vec3 vec3 = m_20182_().m_82520_(16.9,94,0);
                    bullet.m_146884_(vec3);
                    bullet.setIsHoly(true);
                    double dx = m_20182_().f_82479_ - vec3.f_82479_;
                    double dy = m_20182_().f_82480_ - vec3.f_82480_;
                    double dz = m_20182_().f_82481_ - vec3.f_82481_;
                    // The direction is target minus origin, (-16.9, -94, 0), and the shoot call
                    // normalizes it. At speed 10.66 and inaccuracy 1.0, the path of about 95.5
                    // blocks (sqrt(16.9² + 94²)) takes about 9 ticks if that speed holds.
                    bullet.m_6686_(dx, dy, dz,10.66f, 1.0f);
                    this.m_9236_().m_7967_(bullet);
                }
            }
        }
        // Runs on both sides after the branches above, so the entity is discarded at age 201. Any
        // schedule entry placed after age 200 would never fire.
        if(f_19797_ > 200){
            m_146870_();
        }
    }

    /**
     * Fires one holy bullet down onto pos from a point 16.9 along +x and 94 above it. A
     * GunKnightPatriot caster fires through its own method, using the same origin and the values 2
     * and 10.66. A Player caster gets a Bullet spawned here, and any other caster makes this call
     * do nothing.
     */
    public void shoot(Vec3 pos){
        if(getCaster() instanceof GunKnightPatriot gunKnightPatriot) {
            gunKnightPatriot.shootBulletWithoutFace(pos,pos.m_82520_(16.9, 94, 0), 2, 10.66f, true);
        }else if(getCaster() instanceof Player){
            Bullet bullet = new Bullet(m_9236_(), this.getCaster(), 2);
            Vec3 vec3 = pos.m_82520_(16.9,94,0);
            // Because the bullet starts at a fixed offset from pos and is aimed back at it, each
            // shot comes in at the same slant wherever the caster stands.
            bullet.m_146884_(vec3);
            bullet.setIsHoly(true);
            double dx = pos.f_82479_ - vec3.f_82479_;
            double dy = pos.f_82480_ - vec3.f_82480_;
            double dz = pos.f_82481_ - vec3.f_82481_;
            bullet.m_6686_(dx, dy, dz,10.66f, 1.0f);
            this.m_9236_().m_7967_(bullet);
        }
    }

    /**
     * Model used by both beam pillars in bigShootWarm.
     */
    protected static final ResourceLocation OPEN_PILLAR_MODEL = TorchesBecomeSunlight.modId("block/obj/open_pillar");
    /**
     * Draws the client visual for one warning, called from the data hook. It builds three one-shot
     * emitters (an outer light beam, a thinner core beam and a ground ring) and emits all three at
     * a BlockEffect anchored at pos. The emitters are rebuilt on every call, so overlapping
     * warnings each get their own set.
     */
    public void bigShootWarm(Vec3 pos) {
        Level level = m_9236_();
        BlockEffect effect = new BlockEffect(level, pos);
        RLParticle lightBeam;
        {
            RLParticle particle = new RLParticle(level);

            particle.transform.localScale(new Vector3f(1,1,1));

            particle.config.setDuration(100);
            particle.config.setLooping(false);
            particle.config.setStartDelay(NumberFunction.constant(0.0));
            particle.config.setStartLifetime(NumberFunction.constant(80.0));
            particle.config.setStartSpeed(NumberFunction.constant(1.0));
            // The beam's footprint is 0.18 wide and 100 tall. The shape position of 90 on y and
            // the model offset of -0.5 together place the pillar relative to pos.
            particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.18),NumberFunction.constant(100.0),NumberFunction.constant(0.18)));
            particle.config.setStartColor(NumberFunction.color(905965176));
            particle.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0.0),NumberFunction.constant(0.0),NumberFunction.constant(0.0)));
            particle.config.setMaxParticles(2000);
            particle.config.setParallelUpdate(false);
            particle.config.setParallelRendering(false);

            // An emission rate of 0 turns off continuous spawning. The single burst at time 0 then
            // spawns exactly one particle.
            particle.config.emission.setEmissionRate(NumberFunction.constant(0.0));
            particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1.0), 1, 1, 1.0f)));

            particle.config.shape.setShape(new Dot());
            particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0),NumberFunction.constant(90.0),NumberFunction.constant(0.0)));
            particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0),NumberFunction.constant(0.0),NumberFunction.constant(0.0)));
            particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0),NumberFunction.constant(1.0),NumberFunction.constant(1.0)));

            particle.config.material.setCull(false);
            // With the depth test on and the depth mask off, solid blocks hide the beam, but the
            // beam itself writes no depth.
            particle.config.material.setDepthMask(false);
            particle.config.material.setDepthTest(true);
            particle.config.material.setMaterial(TBSMaterialHandle.getWindBeam(DemonPlayerFX.NOISE_2_TEXTURE,1,1).create());

            particle.config.renderer.setResourceModel(OPEN_PILLAR_MODEL);
            particle.config.renderer.setUseBlockUV(false);
            particle.config.renderer.setModelOffset(new Vector3f(0,-0.5f,0));
            particle.config.renderer.setBloomEffect(true);
            particle.config.renderer.setBloomColor(0xFFFFFFFF);

            // Sky and block light are both set to 15, the top Minecraft light level, so the beam
            // looks equally bright wherever it stands.
            particle.config.lights.open();
            particle.config.lights.setSkyLight(NumberFunction.constant(15.0));
            particle.config.lights.setBlockLight(NumberFunction.constant(15.0));


            particle.config.sizeOverLifetime.open();
            {
                // The width curves, x and z, rise from 0.5 to 1 by about 17% of the lifetime and
                // fall back to 0.5 at the end. The height curve, y, rises the same way but stays
                // at 1, so the pillar swells and thins without getting shorter.
                NumberFunction x = TxtUtil.toCurve(-2.1474836E9f, 2.1474836E9f, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(
                        new ExplicitCubicBezierCurve2(new Vec2(0,0.5f), new Vec2(0.1f,0.5f), new Vec2(0.073268f,1f), new Vec2(0.173268f,1f)),
                        new ExplicitCubicBezierCurve2(new Vec2(0.173268f,1f), new Vec2(0.273268f,1), new Vec2(0.9f,0.5f), new Vec2(1f,0.5f))
                )));
                NumberFunction y =  TxtUtil.toCurve(-2.1474836E9f, 2.1474836E9f, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(
                        new ExplicitCubicBezierCurve2(new Vec2(0,0.5f), new Vec2(0.1f,0.5f), new Vec2(0.073268f,1f), new Vec2(0.173268f,1f)),
                        new ExplicitCubicBezierCurve2(new Vec2(0.173268f,1f), new Vec2(0.273268f,1), new Vec2(0.9f,1f), new Vec2(1f,1f))
                )));
                NumberFunction z =  TxtUtil.toCurve(-2.1474836E9f, 2.1474836E9f, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(
                        new ExplicitCubicBezierCurve2(new Vec2(0,0.5f), new Vec2(0.1f,0.5f), new Vec2(0.073268f,1f), new Vec2(0.173268f,1f)),
                        new ExplicitCubicBezierCurve2(new Vec2(0.173268f,1f), new Vec2(0.273268f,1), new Vec2(0.9f,0.5f), new Vec2(1f,0.5f))
                )));

                {
                    particle.config.sizeOverLifetime.setSize(new NumberFunction3(x, y, z));
                }
            }

            particle.config.noise.open();
            // Noise frequency 1 and size 0.1 are set on the outer beam only. The core beam has no
            // noise module.
            particle.config.noise.setFrequency(1);
            particle.config.noise.setSize(NumberFunction.constant(0.1));
            particle.config.noise.setPosition(new NumberFunction3(NumberFunction.constant(0.0),NumberFunction.constant(0.0), NumberFunction.constant(0.0)));
            particle.config.noise.setRotation(NumberFunction.constant(0.0));
            lightBeam = particle;
        }

        // Uses the same setup as lightBeam, but narrower, at 0.1 wide against 0.18, and with its
        // own start color. It forms the inner core of the pillar.
        RLParticle coreLightBeam;
        {
            RLParticle particle = new RLParticle(level);

            particle.transform.localScale(new Vector3f(1,1,1));

            particle.config.setDuration(100);
            particle.config.setLooping(false);
            particle.config.setStartDelay(NumberFunction.constant(0.0));
            particle.config.setStartLifetime(NumberFunction.constant(80.0));
            particle.config.setStartSpeed(NumberFunction.constant(1.0));
            particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(0.1),NumberFunction.constant(100.0),NumberFunction.constant(0.1)));
            particle.config.setStartColor(NumberFunction.color(-1311745));
            particle.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0.0),NumberFunction.constant(0.0),NumberFunction.constant(0.0)));
            particle.config.setMaxParticles(2000);
            particle.config.setParallelUpdate(false);
            particle.config.setParallelRendering(false);

            particle.config.emission.setEmissionRate(NumberFunction.constant(0.0));
            particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1.0), 1, 1, 1.0f)));

            particle.config.shape.setShape(new Dot());
            particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0),NumberFunction.constant(90.0),NumberFunction.constant(0.0)));
            particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0),NumberFunction.constant(0.0),NumberFunction.constant(0.0)));
            particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0),NumberFunction.constant(1.0),NumberFunction.constant(1.0)));

            particle.config.material.setCull(false);
            particle.config.material.setDepthMask(false);
            particle.config.material.setDepthTest(true);
            particle.config.material.setMaterial(TBSMaterialHandle.getWindBeam(DemonPlayerFX.NOISE_2_TEXTURE, 1,1).create());

            particle.config.renderer.setResourceModel(OPEN_PILLAR_MODEL);
            particle.config.renderer.setUseBlockUV(false);
            particle.config.renderer.setModelOffset(new Vector3f(0,-0.5f,0));
            particle.config.renderer.setBloomEffect(true);
            particle.config.renderer.setBloomColor(0xFFFFFFFF);

            particle.config.lights.open();
            particle.config.lights.setSkyLight(NumberFunction.constant(15.0));
            particle.config.lights.setBlockLight(NumberFunction.constant(15.0));


            particle.config.sizeOverLifetime.open();
            {
                NumberFunction x = TxtUtil.toCurve(-2.1474836E9f, 2.1474836E9f, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(
                        new ExplicitCubicBezierCurve2(new Vec2(0,0.5f), new Vec2(0.1f,0.5f), new Vec2(0.073268f,1f), new Vec2(0.173268f,1f)),
                        new ExplicitCubicBezierCurve2(new Vec2(0.173268f,1f), new Vec2(0.273268f,1), new Vec2(0.9f,0.5f), new Vec2(1f,0.5f))
                )));
                NumberFunction y =  TxtUtil.toCurve(-2.1474836E9f, 2.1474836E9f, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(
                        new ExplicitCubicBezierCurve2(new Vec2(0,0.5f), new Vec2(0.1f,0.5f), new Vec2(0.073268f,1f), new Vec2(0.173268f,1f)),
                        new ExplicitCubicBezierCurve2(new Vec2(0.173268f,1f), new Vec2(0.273268f,1), new Vec2(0.9f,1f), new Vec2(1f,1f))
                )));
                NumberFunction z =  TxtUtil.toCurve(-2.1474836E9f, 2.1474836E9f, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(
                        new ExplicitCubicBezierCurve2(new Vec2(0,0.5f), new Vec2(0.1f,0.5f), new Vec2(0.073268f,1f), new Vec2(0.173268f,1f)),
                        new ExplicitCubicBezierCurve2(new Vec2(0.173268f,1f), new Vec2(0.273268f,1), new Vec2(0.9f,0.5f), new Vec2(1f,0.5f))
                )));

                {
                    particle.config.sizeOverLifetime.setSize(new NumberFunction3(x, y, z));
                }
            }
            coreLightBeam = particle;
        }

        // A flat ring at pos, with start delay 8, lifetime 14 and start size 4. It is drawn in
        // horizontal mode, and unlike the two beams it has culling on.
        RLParticle ring;
        {
            RLParticle particle = new RLParticle(level);

            particle.transform.localScale(new Vector3f(1,1,1));

            particle.config.setDuration(100);
            particle.config.setLooping(false);
            particle.config.setStartDelay(NumberFunction.constant(8.0));
            particle.config.setStartLifetime(NumberFunction.constant(14.0));
            particle.config.setStartSpeed(NumberFunction.constant(1.0));
            particle.config.setStartSize(new NumberFunction3(NumberFunction.constant(4.0),NumberFunction.constant(4.0),NumberFunction.constant(4.0)));
            particle.config.setStartColor(NumberFunction.color(-393328));
            particle.config.setStartRotation(new NumberFunction3(NumberFunction.constant(0.0),NumberFunction.constant(0.0),NumberFunction.constant(0.0)));
            particle.config.setMaxParticles(2000);
            particle.config.setParallelUpdate(false);
            particle.config.setParallelRendering(false);

            particle.config.emission.setEmissionRate(NumberFunction.constant(0.0));
            particle.config.emission.setBursts(List.of(new EmissionSetting.Burst(0, NumberFunction.constant(1.0), 1, 1, 1.0f)));

            particle.config.shape.setShape(new Dot());
            particle.config.shape.setPosition(new NumberFunction3(NumberFunction.constant(0.0),NumberFunction.constant(0.0),NumberFunction.constant(0.0)));
            particle.config.shape.setRotation(new NumberFunction3(NumberFunction.constant(0.0),NumberFunction.constant(0.0),NumberFunction.constant(0.0)));
            particle.config.shape.setScale(new NumberFunction3(NumberFunction.constant(1.0),NumberFunction.constant(1.0),NumberFunction.constant(1.0)));

            particle.config.material.setCull(true);
            particle.config.material.setDepthMask(false);
            particle.config.material.setDepthTest(true);
            particle.config.material.setMaterial(MaterialHandle.RING.create());

            particle.config.renderer.setRenderMode(RendererSetting.Particle.Mode.Horizontal);
            particle.config.renderer.setUseBlockUV(true);
            particle.config.renderer.setModelOffset(new Vector3f(0,0,0));
            particle.config.renderer.setBloomEffect(false);
            particle.config.renderer.setBloomColor(0xFFFFFFFF);

            particle.config.lights.open();
            particle.config.lights.setSkyLight(NumberFunction.constant(15.0));
            particle.config.lights.setBlockLight(NumberFunction.constant(15.0));


            particle.config.colorOverLifetime.open();
            {
                // Of the four gradient point lists, the first goes from 0 up to 1 at the midpoint
                // and back to 0. The other three stay at 1, so only that one channel rises and
                // falls over the ring's life.
                Gradient grad = new Gradient(TxtUtil.toGradientColor(List.of(
                        new Vec2(0,0),
                        new Vec2(0.5f, 1),
                        new Vec2(1,0)), List.of(
                        new Vec2(0,1),
                        new Vec2(0.5f,1),
                        new Vec2(1f,1)
                ), List.of(
                        new Vec2(0,1),
                        new Vec2(0.5f,1),
                        new Vec2(1f,1)
                ), List.of(
                        new Vec2(0,1),
                        new Vec2(0.5f,1),
                        new Vec2(1f,1))
                ));
                particle.config.colorOverLifetime.setColor(grad);
            }

            particle.config.sizeOverLifetime.open();
            {
                // The ring's size grows from half to full over its life, following one curve that
                // is the same on all three axes.
                NumberFunction x = TxtUtil.toCurve(-2.1474836E9f, 2.1474836E9f, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(
                        new ExplicitCubicBezierCurve2(new Vec2(0f,0.5f), new Vec2(0.063234f,0.870968f), new Vec2(0.9f,1f), new Vec2(1f,1f))
                )));
                NumberFunction y =  TxtUtil.toCurve(-2.1474836E9f, 2.1474836E9f, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(
                        new ExplicitCubicBezierCurve2(new Vec2(0f,0.5f), new Vec2(0.063234f,0.870968f), new Vec2(0.9f,1f), new Vec2(1f,1f))
                )));
                NumberFunction z =  TxtUtil.toCurve(-2.1474836E9f, 2.1474836E9f, -1, 1, 0, "lifetime", "size", TxtUtil.toECBCurves(List.of(
                        new ExplicitCubicBezierCurve2(new Vec2(0f,0.5f), new Vec2(0.063234f,0.870968f), new Vec2(0.9f,1f), new Vec2(1f,1f))
                )));

                {
                    particle.config.sizeOverLifetime.setSize(new NumberFunction3(x, y, z));
                }
            }
            ring = particle;
        }
        // All three emitters go into the same BlockEffect, so they share the anchor at pos.
        ring.emmit(effect);
        lightBeam.emmit(effect);
        coreLightBeam.emmit(effect);
    }

    /**
     * The tick method reads this flag on every tick, so changing it partway through a
     * GunKnightPatriot schedule switches patterns mid-run.
     */
    public void setIsLarger(boolean isLarger){
        f_19804_.m_135381_(IS_LARGER, isLarger);
    }

    public boolean isLarger(){
        return f_19804_.m_135370_(IS_LARGER);
    }
}
