/*
 * A single projectile class whose behaviour is chosen by a synced type index. Each shoot or init
 * method places the shot, sets its velocity and facing, and picks a ProjectileType, and every
 * later block hit, entity hit, movement step and client effect branches on that type. Server-side
 * hits deal damage equal to the owner's attack-damage attribute and then publish one-shot effect
 * messages through the synced MESSAGE tag. The client reads that tag in the data-changed callback
 * to play bursts or to move its copy of the projectile. The linked variant hops through its queued
 * targets one per tick before removing itself.
 */
package com.quadelia.torchesbecomesunlight.server.entity.projectile;

import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonEntity;
import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonsBlade;
import com.quadelia.torchesbecomesunlight.server.entity.demon.ShatteredChampion;
import com.quadelia.torchesbecomesunlight.server.entity.demon.fx.DemonCommonFX;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.init.SoundHandle;
import com.quadelia.torchesbecomesunlight.server.util.FFEntityUtils;
import com.quadelia.torchesbecomesunlight.server.util.noises.SimplexNoise;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector4f;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class FallenSnowProjectile extends NoGravityProjectileEntity {
    /**
     * Synced index into ProjectileType.values(); it is registered with default 0 (FALLEN_LINKED),
     * and every per-type branch reads it through getProjectileType.
     */
    private static final EntityDataAccessor<Integer> PROJECTILE_TYPE = SynchedEntityData.m_135353_(NoGravityProjectileEntity.class, EntityDataSerializers.f_135028_);
    /**
     * One-shot effect message holding an "index" naming the effect plus a position as vec3X/Y/Z
     * floats; demonBoom, snowBoom and snowLinked write it on the server, and the data-changed
     * callback reads it on the client.
     */
    private static final EntityDataAccessor<CompoundTag> MESSAGE = SynchedEntityData.m_135353_(NoGravityProjectileEntity.class, EntityDataSerializers.f_135042_);
    /**
     * Number of ticks a BLADE_LIAN shot wobbles before it starts homing; initDemonLian writes it
     * and changeDeltaMovement compares it with the projectile's age.
     */
    private static final EntityDataAccessor<Integer> TIME_TO_POS = SynchedEntityData.m_135353_(NoGravityProjectileEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Turned on when a DEMON_BOOM shot hits a block; predicate then plays the "chi" animation and
     * holds it.
     */
    private static final EntityDataAccessor<Boolean> DEMON_BOOM = SynchedEntityData.m_135353_(NoGravityProjectileEntity.class, EntityDataSerializers.f_135035_);

    /**
     * One-time impact counter: -1 is idle and a block hit sets 0. The tick method then advances it
     * to 2, firing the SHATTERED_PROJ knock wave or the AXE debris exactly once, on the pass where
     * it equals 1.
     */
    private int timeToSha = -1;
    /**
     * 0 means no pending removal; a hit sets 1, each server tick adds 1, and the projectile is
     * removed on the tick it reaches 3, two passes after being armed.
     */
    public int delayDeath;


    public FallenSnowProjectile(EntityType<? extends FallenSnowProjectile> projectileEntityType, Level world) {
        super(projectileEntityType, world);
    }

    /**
     * Only FALLEN_ICE has a ground-hit sound; every other type returns null.
     */
    @Override
    protected SoundEvent getDefaultHitGroundSoundEvent() {
        ProjectileType projectileType = getProjectileType();
        if(projectileType == ProjectileType.FALLEN_ICE){
            return SoundHandle.ICE_CRYSTAL.get();
        }
        return null;
    }

    /**
     * The index of each constant must equal its declaration position, because getProjectileType
     * maps the synced number through values()[i]; the numbering 0 to 8 here keeps that true.
     */
    public enum ProjectileType {
        FALLEN_LINKED(0),
        FALLEN_ICE(1),
        BLADE_LIAN(2),
        DISTORTED(3),
        DEMON_BOOM(4),
        CRAZE_PROJECTILE_1(5),
        CRAZE_BLACK_HOLE_PROJ(6),
        AXE(7),
        SHATTERED_PROJ(8)
        ;

        /**
         * Value stored in PROJECTILE_TYPE and in the MESSAGE tag's "index" key, which tells the
         * client which burst to play.
         */
        final int index;

        ProjectileType(int index) {
            this.index = index;
        }
    }

    /**
     * Uses the registered entity type and passes livingEntity to m_5602_; the entity that m_19749_
     * later returns as owner supplies the attack damage for every damaging branch.
     */
    public FallenSnowProjectile(Level level, LivingEntity livingEntity) {
        this(EntityHandle.FALLEN_SNOW_PROJECTILE.get(), level);
        this.m_5602_(livingEntity);
    }


    /**
     * Registers the four synced values after the base class's own: type 0, zero wobble ticks, an
     * empty message tag and no boom animation.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(PROJECTILE_TYPE, 0);
        this.f_19804_.m_135372_(TIME_TO_POS, 0);
        this.f_19804_.m_135372_(MESSAGE, new CompoundTag());
        this.f_19804_.m_135372_(DEMON_BOOM, false);
    }

    /**
     * Restores the type and the BLADE_LIAN target and initial direction; the coordinates were
     * saved as floats, so reloaded vectors keep only float precision, and a tag without these keys
     * gives zero vectors, which changeDeltaMovement treats as no target.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(PROJECTILE_TYPE, Integer.valueOf(tag.m_128451_("projectile_type")));
        demonLianTarget = new Vec3(tag.m_128457_("lianX"), tag.m_128457_("lianY"), tag.m_128457_("lianZ"));
        firstShootMove = new Vec3(tag.m_128457_("firstX"), tag.m_128457_("firstY"), tag.m_128457_("firstZ"));
    }

    /**
     * Writes the keys the load method above reads back, narrowing each vector axis to float.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("projectile_type", this.f_19804_.m_135370_(PROJECTILE_TYPE));
        tag.m_128350_("lianX", (float) demonLianTarget.f_82479_);
        tag.m_128350_("lianY", (float) demonLianTarget.f_82480_);
        tag.m_128350_("lianZ", (float) demonLianTarget.f_82481_);
        tag.m_128350_("firstX", (float) firstShootMove.f_82479_);
        tag.m_128350_("firstY", (float) firstShootMove.f_82480_);
        tag.m_128350_("firstZ", (float) firstShootMove.f_82481_);
    }

    /**
     * Only the server applies hit effects, and the method returns false on both sides.
     * FALLEN_LINKED damages each linked target, FALLEN_ICE and BLADE_LIAN damage a sphere around
     * the projectile, and DISTORTED and AXE damage only the struck entity; other types do nothing
     * here. Nothing is damaged directly when the owner is not a LivingEntity.
     */
    @Override
    public boolean hitEntity(Entity entity) {
        Entity owner = m_19749_();
        if (!m_9236_().f_46443_) {
            boolean hurt = false;
            ProjectileType projectileType = getProjectileType();
            if (projectileType == ProjectileType.FALLEN_LINKED) {
                // Resetting the hop state makes a later linked hit restart the chain from its
                // first target; the tick method then consumes one queued position per tick.
                List<LivingEntity> linkedHitEntity = ProjectileUtil.getLinkedHitEntity(this, 5.5f, 5, (l) -> true);
                linkedHit = true;
                linkedHitCount = 0;
                linkedVec3s.clear();
                for (LivingEntity livingEntity : linkedHitEntity) {
                    // Positions are queued only when the owner is a LivingEntity; with any other
                    // owner the list stays empty, so the tick method skips hopping and removes the
                    // projectile on its second pass.
                    if(owner instanceof LivingEntity attacker) {
                        // The hop point is half the target's height above its position, roughly
                        // the middle of its body.
                        linkedVec3s.add(livingEntity.m_20182_().m_82520_(0, livingEntity.m_20206_() / 2, 0));
                        double attackDamage = attacker.m_21133_(Attributes.f_22281_);
                        livingEntity.m_6469_(m_269291_().m_269333_(attacker), (float) attackDamage);
                    }
                }

            }else if (projectileType == ProjectileType.FALLEN_ICE) {
                // Passing null centres the ice burst message on the projectile's current position.
                fallenIceBoom(null);
            } else if (projectileType == ProjectileType.DISTORTED) {
                if (owner instanceof LivingEntity livingEntity) {
                    double attackDamage = livingEntity.m_21133_(Attributes.f_22281_);
                    entity.m_6469_(m_269291_().m_269333_(livingEntity), (float) attackDamage);
                }
            }else if (projectileType == ProjectileType.BLADE_LIAN) {
                demonLianBoom();
            }else if (projectileType == ProjectileType.AXE) {
                if (owner instanceof LivingEntity livingEntity) {
                    double attackDamage = livingEntity.m_21133_(Attributes.f_22281_);
                    entity.m_6469_(m_269291_().m_269333_(livingEntity), (float) attackDamage);
                }
            }
            return hurt;
        }
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // One controller with transition length 1, driven by predicate.
        controllerRegistrar.add(new AnimationController<>(this, "Controller", 1, this::predicate));
    }

    /**
     * Client reactions to synced changes. A new type attaches a trail: the one-argument trail for
     * BLADE_LIAN, the same purple colour pair for the linked, craze, shattered and distorted
     * types, and none for FALLEN_ICE, DEMON_BOOM or AXE. A new message picks its effect by index
     * at the carried position.
     */
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        super.m_7350_(dataAccessor);
        if (dataAccessor == PROJECTILE_TYPE) {
            if (m_9236_().f_46443_) {
                ProjectileType projectileType = getProjectileType();
                if (projectileType == ProjectileType.BLADE_LIAN) {
                    DemonCommonFX.demonTrail(this);
                }
                if (projectileType == ProjectileType.FALLEN_LINKED) {
                    DemonCommonFX.demonTrail(this, new Vector4f(0.41f, 0.15f, 0.54f, 1), new Vector4f(0.41f, 0.15f, 0.54f, 1));
                }
                if (projectileType == ProjectileType.CRAZE_PROJECTILE_1) {
                    DemonCommonFX.demonTrail(this, new Vector4f(0.41f, 0.15f, 0.54f, 1), new Vector4f(0.41f, 0.15f, 0.54f, 1));
                }
                if (projectileType == ProjectileType.CRAZE_BLACK_HOLE_PROJ) {
                    DemonCommonFX.demonTrail(this, new Vector4f(0.41f, 0.15f, 0.54f, 1), new Vector4f(0.41f, 0.15f, 0.54f, 1));
                }
                if (projectileType == ProjectileType.SHATTERED_PROJ) {
                    DemonCommonFX.demonTrail(this, new Vector4f(0.41f, 0.15f, 0.54f, 1), new Vector4f(0.41f, 0.15f, 0.54f, 1));
                }
                if (projectileType == ProjectileType.DISTORTED) {
                    // DISTORTED is the only type that gets an extra caster effect on top of its
                    // trail.
                    DemonCommonFX.distortedCasterProjectile(this);
                    DemonCommonFX.demonTrail(this, new Vector4f(0.41f, 0.15f, 0.54f, 1), new Vector4f(0.41f, 0.15f, 0.54f, 1));
                }
            }
        } else if (dataAccessor == MESSAGE) {
            if (m_9236_().f_46443_) {
                CompoundTag tag = this.f_19804_.m_135370_(MESSAGE);
                // The index only selects the effect; the effect's position always comes from the
                // vec3X/Y/Z floats in the same tag.
                int index = tag.m_128451_("index");
                if (index == ProjectileType.BLADE_LIAN.index) {
                    Vec3 vec3 = new Vec3(tag.m_128457_("vec3X"), tag.m_128457_("vec3Y"), tag.m_128457_("vec3Z"));
                    // Blade bursts are drawn at size 1.5.
                    DemonCommonFX.demonProjectileBoom(m_9236_(), vec3, 1.5f);
                }
                if (index == ProjectileType.FALLEN_ICE.index) {
                    Vec3 vec3 = new Vec3(tag.m_128457_("vec3X"), tag.m_128457_("vec3Y"), tag.m_128457_("vec3Z"));
                    DemonCommonFX.fallenSnowIceBoom(m_9236_(), vec3);
                }
                if (index == ProjectileType.FALLEN_LINKED.index) {
                    Vec3 vec3 = new Vec3(tag.m_128457_("vec3X"), tag.m_128457_("vec3Y"), tag.m_128457_("vec3Z"));
                    // Moves the client copy to the same hop position that the server teleported to
                    // in the tick method.
                    m_146884_(vec3);
                }
            }
        }

    }

    /**
     * On the server, SHATTERED_PROJ starts its impact counter, FALLEN_ICE bursts at the exact hit
     * location, BLADE_LIAN bursts at the projectile's position, and DEMON_BOOM turns on its
     * animation flag. AXE starts its counter on the client instead, since its debris particles are
     * spawned only on the client side in the tick method.
     */
    protected void m_8060_(BlockHitResult blockRayTraceResult) {
        super.m_8060_(blockRayTraceResult);
        if (!m_9236_().f_46443_) {
            ProjectileType projectileType = getProjectileType();

            if(projectileType == ProjectileType.SHATTERED_PROJ){
                timeToSha = 0;
            }

            if (projectileType == ProjectileType.FALLEN_ICE) {
                fallenIceBoom(blockRayTraceResult.m_82450_());
            } else if (projectileType == ProjectileType.BLADE_LIAN) {
                demonLianBoom();
            } else if (projectileType == ProjectileType.DEMON_BOOM) {
                this.f_19804_.m_135381_(DEMON_BOOM, true);

            }
        }else {
            if(getProjectileType() == ProjectileType.AXE) {
                timeToSha = 0;
            }
        }
    }


    /**
     * Linked and distorted shots always vanish on a block. Blade and ice shots return the base
     * answer but also arm delayDeath, so even if the base says false they are removed two ticks
     * later; each call resets that countdown to 1.
     */
    @Override
    public boolean isHitBlockDiscard() {
        ProjectileType projectileType = getProjectileType();
        if(projectileType == ProjectileType.FALLEN_LINKED || projectileType == ProjectileType.DISTORTED){
            return true;
        }
        if(projectileType == ProjectileType.BLADE_LIAN|| projectileType == ProjectileType.FALLEN_ICE){
            delayDeath = 1;
        }

        return super.isHitBlockDiscard();
    }

    /**
     * Server-side hop state for FALLEN_LINKED: filled in hitEntity, consumed one entry per tick in
     * the tick method, and not written to NBT.
     */
    boolean linkedHit = false;
    int linkedHitCount = 0;
    List<Vec3> linkedVec3s = new ArrayList<>();

    /**
     * Returning false keeps the projectile alive: DEMON_BOOM, FALLEN_LINKED, AXE and
     * SHATTERED_PROJ pierce every entity, and a DemonEntity never uses up a shot of another type.
     * Blade and ice shots also survive the check, but they jump to the struck entity's position,
     * stop moving and arm the delayed removal.
     */
    @Override
    public boolean isHitEntityDiscard(Entity entity) {
        ProjectileType projectileType = getProjectileType();
        if(projectileType == ProjectileType.DEMON_BOOM){
            return false;
        }
        if(projectileType == ProjectileType.FALLEN_LINKED){
            return false;
        }
        if(projectileType == ProjectileType.AXE){
            return false;
        }
        if(projectileType == ProjectileType.SHATTERED_PROJ){
            return false;
        }
        if(projectileType == ProjectileType.BLADE_LIAN || projectileType == ProjectileType.FALLEN_ICE){
            delayDeath = 1;
            m_146884_(entity.m_20182_());
            m_20334_(0,0,0);
            return false;
        }
        if (entity instanceof DemonEntity) return false;
        return super.isHitEntityDiscard(entity);
    }

    @Override
    public Vec3 changeDeltaMovement(Vec3 deltaVecIn) {
        if (getProjectileType() == ProjectileType.BLADE_LIAN && !demonLianTarget.equals(Vec3.f_82478_)) {
            double distanceSqr = demonLianTarget.m_82557_(m_20182_());
            int wobbleTicks = this.f_19804_.m_135370_(TIME_TO_POS);

            // The age in ticks is compared with the synced wobble length, so the wobble stops at
            // the same moment on both sides.
            if (f_19797_ <= wobbleTicks) {
                if(!firstShootMove.equals(Vec3.f_82478_)){
                    // Noise time advances half a unit per tick; the random offsets 0 to 3 shift
                    // each axis so shots fired together wobble differently. The sideways push
                    // follows the initial direction rotated 1.57 radians about the vertical axis,
                    // and the vertical push is straight up or down, each scaled by 0.2.
                    float sinWaveTime1 = f_19797_ / 2f;
                    deltaVecIn = deltaVecIn.m_82549_(firstShootMove.m_82524_(1.57f).m_82490_(0.2 * SimplexNoise.noise(0, sinWaveTime1 + noiseOffset)));
                    deltaVecIn = deltaVecIn.m_82549_(new Vec3(0,1,0).m_82490_(0.2 * SimplexNoise.noise(sinWaveTime1 + noiseOffset1, 0)));
                }

            } else {
                // Beyond 1 block the motion is steered; within it, it is left alone, since 1 is
                // the same threshold for a distance and its square.
                if (distanceSqr > 1) {
                    // Moves the velocity 40% of the way toward the unit vector aimed at the target
                    // each tick; for example, velocity (1.6, 0, 0) with the target along +Z
                    // becomes (0.96, 0, 0.4).
                    deltaVecIn = deltaVecIn.m_165921_(demonLianTarget.m_82546_(m_20182_()).m_82541_(), 0.4);
                }
            }
        }
        return super.changeDeltaMovement(deltaVecIn);
    }

    /**
     * Damages every entity ProjectileUtil returns within radius 4 using the owner's attack damage,
     * then on the server publishes the ice burst at pos, or at the current position when pos is
     * null.
     */
    private void fallenIceBoom(@Nullable Vec3 pos) {
        List<LivingEntity> entries = ProjectileUtil.getSphereHitEntity(this, 4, (livingEntity) -> true);
        Entity owner = m_19749_();
        if (owner instanceof LivingEntity livingEntity) {
            double attackDamage = livingEntity.m_21133_(Attributes.f_22281_);
            for (LivingEntity entry : entries) {
                entry.m_6469_(m_269291_().m_269333_(livingEntity), (float) attackDamage);
            }
        }
        if (!m_9236_().f_46443_) {
            snowBoom(pos == null ? m_20182_() : pos);
        }
    }

    /**
     * Same pattern as the ice burst with radius 3, and the burst message always uses the
     * projectile's current position.
     */
    private void demonLianBoom() {
        List<LivingEntity> entries = ProjectileUtil.getSphereHitEntity(this, 3, (livingEntity) -> true);
        Entity owner = m_19749_();
        if (owner instanceof LivingEntity livingEntity) {
            double attackDamage = livingEntity.m_21133_(Attributes.f_22281_);
            for (LivingEntity entry : entries) {
                entry.m_6469_(m_269291_().m_269333_(livingEntity), (float) attackDamage);
            }
        }
        if (!m_9236_().f_46443_) {
            demonBoom(m_20182_());
        }
    }

    @Override
    public int getTickDespawn() {
        if(getProjectileType() == ProjectileType.CRAZE_BLACK_HOLE_PROJ){
            return 18;
        }
        return 100;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 vec3 = this.m_20184_();
        double horizontalSpeed = vec3.m_165924_();
        // Pitch is atan2(vy, horizontal speed) and yaw is atan2(vx, vz), converted to degrees;
        // velocity (0, 1, 1) gives pitch 45 and yaw 0.
        this.m_146926_((float) (Mth.m_14136_(vec3.f_82480_, horizontalSpeed) * (180F / (float) Math.PI)));
        this.m_146922_((float) (Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (180F / (float) Math.PI)));

        if (!m_9236_().f_46443_) {
            if (delayDeath >= 1) {
                delayDeath++;
                if (delayDeath >= 3) {
                    m_146870_();
                }
            }
            // With two queued targets, ticks one and two each teleport to a position and send the
            // hop message, tick three only raises the count to 3, and tick four sees 3 > 2 and
            // removes the projectile.
            if (linkedHit) {
                if (linkedHitCount < linkedVec3s.size()) {
                    // Clearing the velocity stops the base movement from carrying the projectile
                    // away from the hop point.
                    m_20256_(Vec3.f_82478_);
                    Vec3 hopPos = linkedVec3s.get(linkedHitCount);
                    m_146884_(hopPos);
                    snowLinked(hopPos);
                    linkedHitCount++;
                } else {
                    if(linkedHitCount > linkedVec3s.size()){
                        m_146870_();
                    }
                    linkedHitCount++;
                }
            }
        }
        if(timeToSha>=0 && timeToSha<2){
            if(timeToSha == 1){
                ProjectileType projectileType = getProjectileType();
                if(projectileType == ProjectileType.SHATTERED_PROJ){
                    if(!m_9236_().f_46443_){
                        // The knock wave is handed over only when the owner is a
                        // ShatteredChampion, as a one-element list built at the impact position.
                        if(m_19749_() instanceof ShatteredChampion shatteredChampion) {
                            ArrayList<ShatteredChampion.DemonSkillKnockWave> demonSkillKnockWave = new ArrayList<>();
                            demonSkillKnockWave.add(new ShatteredChampion.DemonSkillKnockWave(100, 2, m_20182_()));
                            shatteredChampion.addSkillDemonKnockWave(demonSkillKnockWave);
                        }
                    }
                }else if(projectileType == ProjectileType.AXE){
                    if(m_9236_().f_46443_){
                        // nextInt(5) gives 0 to 4, so 6 to 10 particles are spawned.
                        int particleCount = 5 + f_19796_.m_188503_(5) + 1;
                        BlockState blockState = m_20075_();
                        for (int n = 0; n < particleCount; ++n) {
                            // Each particle starts at a random offset around a point 0.6 above the
                            // projectile, is placed a further 0.8 higher, and rises with vertical
                            // speed between 0.6 and 1.0.
                            Vec3 ppos = m_20182_().m_82520_(0.0, 0.6, 0.0).m_272010_(f_19796_, 0.5f);
                            float py = 0.6f + f_19796_.m_188501_() * 0.4f;
                            Vec3 pspeed = new Vec3(0.0, py, 0.0);
                            m_9236_().m_6493_(new BlockParticleOption(ParticleTypes.f_123794_, blockState),
                                    true, ppos.f_82479_, ppos.f_82480_ + 0.8, ppos.f_82481_, pspeed.f_82479_, pspeed.f_82480_, pspeed.f_82481_);
                        }
                    }
                }
            }
            timeToSha++;
        }
    }

    public float m_213856_() {
        return 1.0F;
    }

    public boolean m_20069_() {
        return false;
    }

    public boolean m_6060_() {
        return false;
    }

    /**
     * Once DEMON_BOOM is on, "chi" plays and holds its final frame; until then no animation is set
     * and the controller keeps running.
     */
    private PlayState predicate(AnimationState<FallenSnowProjectile> event) {
        if(f_19804_.m_135370_(DEMON_BOOM)){
            event.setAnimation(RawAnimation.begin().thenPlayAndHold("chi"));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public float getFallGravity() {
        // SHATTERED_PROJ uses a fall gravity of 0.2; every other type uses the base value.
        if(getProjectileType() == ProjectileType.SHATTERED_PROJ){
            return 0.2f;
        }
        return super.getFallGravity();
    }

    /**
     * Each velocity axis gets a triangular random offset whose spread is 0.0172275 times
     * pInaccuracy, so 0 keeps the given velocity exactly; the speed is the vector's own length.
     * Copying yaw and pitch into the previous-rotation fields keeps the first rendered frame from
     * turning from a stale angle.
     */
    public void shoot(Vec3 firingPos, double xVel, double yVel, double zVel, float pInaccuracy) {
        this.m_146884_(firingPos);
        Vec3 vec3 = new Vec3(xVel, yVel, zVel)
                .m_82520_(this.f_19796_.m_216328_(0.0D, 0.0172275D * pInaccuracy), this.f_19796_.m_216328_(0.0D, 0.0172275D * pInaccuracy), this.f_19796_.m_216328_(0.0D, 0.0172275D * pInaccuracy));
        this.m_20256_(vec3);
        double horizontalSpeed = vec3.m_165924_();
        this.m_146922_((float) (Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (180F / (float) Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(vec3.f_82480_, horizontalSpeed) * (180F / (float) Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    /**
     * Same launch as shoot, then marks the shot CRAZE_PROJECTILE_1 so clients attach its trail.
     */
    public void shootCrazelyseonSkill2(Vec3 firingPos, double xVel, double yVel, double zVel, float pInaccuracy) {
        this.m_146884_(firingPos);
        Vec3 vec3 = new Vec3(xVel, yVel, zVel)
                .m_82520_(this.f_19796_.m_216328_(0.0D, 0.0172275D * pInaccuracy), this.f_19796_.m_216328_(0.0D, 0.0172275D * pInaccuracy), this.f_19796_.m_216328_(0.0D, 0.0172275D * pInaccuracy));
        this.m_20256_(vec3);
        double horizontalSpeed = vec3.m_165924_();
        this.m_146922_((float) (Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (180F / (float) Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(vec3.f_82480_, horizontalSpeed) * (180F / (float) Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
        setProjectileType(ProjectileType.CRAZE_PROJECTILE_1);
    }

    public void shootShatteredProj(Vec3 firingPos, double xVel, double yVel, double zVel) {
        this.m_146884_(firingPos);
        // With pInaccuracy fixed at 0 every triangular offset is 0, so the shot flies on exactly
        // the given velocity.
        float pInaccuracy = 0;
        Vec3 vec3 = new Vec3(xVel, yVel, zVel)
                .m_82520_(this.f_19796_.m_216328_(0.0D, 0.0172275D * pInaccuracy), this.f_19796_.m_216328_(0.0D, 0.0172275D * pInaccuracy), this.f_19796_.m_216328_(0.0D, 0.0172275D * pInaccuracy));
        this.m_20256_(vec3);
        double horizontalSpeed = vec3.m_165924_();
        this.m_146922_((float) (Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (180F / (float) Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(vec3.f_82480_, horizontalSpeed) * (180F / (float) Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
        setProjectileType(ProjectileType.SHATTERED_PROJ);
        m_20242_(false);
    }

    /**
     * The velocity is the unit vector from firingPos to targetPos, so this shot starts at speed 1
     * whatever the distance, and equal positions give a zero velocity.
     */
    public void shootCrazeBlackHoleProj(Vec3 targetPos, Vec3 firingPos) {
        this.m_146884_(firingPos);
        Vec3 vec3 = targetPos.m_82546_(firingPos).m_82541_();
        this.m_20256_(vec3);
        double horizontalSpeed = vec3.m_165924_();
        this.m_146922_((float) (Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (180F / (float) Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(vec3.f_82480_, horizontalSpeed) * (180F / (float) Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
        setProjectileType(ProjectileType.CRAZE_BLACK_HOLE_PROJ);
    }

    /**
     * vec3 is used as the velocity as given, with no random offset.
     */
    public void shootAxe(Vec3 vec3, Vec3 firingPos) {
        this.m_146884_(firingPos);
        this.m_20256_(vec3);
        double horizontalSpeed = vec3.m_165924_();
        this.m_146922_((float) (Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (180F / (float) Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(vec3.f_82480_, horizontalSpeed) * (180F / (float) Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
        setProjectileType(ProjectileType.AXE);
        m_20242_(false);
    }


    /**
     * The stored number must be a valid declaration position; every number written through
     * setProjectileType or initFallenLinked is one.
     */
    public ProjectileType getProjectileType() {
        int i = this.f_19804_.m_135370_(PROJECTILE_TYPE);
        ProjectileType[] types = ProjectileType.values();
        return types[i];
    }

    public void setProjectileType(ProjectileType projectileType) {
        this.f_19804_.m_135381_(PROJECTILE_TYPE, projectileType.index);
    }

    /**
     * The forced set sends the message even when the new tag equals the previous one; the client
     * answers a BLADE_LIAN index with a 1.5 burst at vec3.
     */
    public void demonBoom(Vec3 vec3) {
        CompoundTag compoundTag = new CompoundTag();
        compoundTag.m_128405_("index", (ProjectileType.BLADE_LIAN).index);
        compoundTag.m_128350_("vec3X", (float) vec3.f_82479_);
        compoundTag.m_128350_("vec3Y", (float) vec3.f_82480_);
        compoundTag.m_128350_("vec3Z", (float) vec3.f_82481_);
        this.f_19804_.m_276349_(MESSAGE, compoundTag, true);
    }

    /**
     * Same message form with the FALLEN_ICE index; the client plays the ice burst at vec3.
     */
    public void snowBoom(Vec3 vec3) {
        CompoundTag compoundTag = new CompoundTag();
        compoundTag.m_128405_("index", (ProjectileType.FALLEN_ICE).index);
        compoundTag.m_128350_("vec3X", (float) vec3.f_82479_);
        compoundTag.m_128350_("vec3Y", (float) vec3.f_82480_);
        compoundTag.m_128350_("vec3Z", (float) vec3.f_82481_);
        this.f_19804_.m_276349_(MESSAGE, compoundTag, true);
    }

    /**
     * Same message form with the FALLEN_LINKED index; the client moves its copy to vec3.
     */
    public void snowLinked(Vec3 vec3) {
        CompoundTag compoundTag = new CompoundTag();
        compoundTag.m_128405_("index", (ProjectileType.FALLEN_LINKED).index);
        compoundTag.m_128350_("vec3X", (float) vec3.f_82479_);
        compoundTag.m_128350_("vec3Y", (float) vec3.f_82480_);
        compoundTag.m_128350_("vec3Z", (float) vec3.f_82481_);
        this.f_19804_.m_276349_(MESSAGE, compoundTag, true);
    }

    /**
     * BLADE_LIAN steering state: the homing target and the unit launch direction stay zero until
     * initDemonLian runs, and a zero target means no homing. The noise offsets are not saved.
     */
    Vec3 demonLianTarget = Vec3.f_82478_;
    Vec3 firstShootMove = Vec3.f_82478_;
    int noiseOffset;
    int noiseOffset1 = 0;

    /**
     * Launches a homing blade from the caster's mid-height and sets how long it wobbles before
     * steering. For a target 16 blocks away there are 16 / 1.6 = 10 travel ticks and 8 wobble
     * ticks; at 3.2 blocks or less the count is 0 or below, so steering starts almost at once.
     */
    public void initDemonLian(LivingEntity livingEntity, Vec3 target){
        demonLianTarget = target;
        Vec3 from;
        if(livingEntity instanceof DemonsBlade){
            from = livingEntity.m_20182_().m_82520_(0, livingEntity.m_20206_() / 2, 0);
        }else {

            from = livingEntity.m_20182_().m_82520_(0, livingEntity.m_20206_() / 2, 0);
        }

        // The offset from the caster to the point from getBodyRotVec is both the launch velocity
        // and, normalised, the reference direction for the sideways wobble.
        Vec3 move = FFEntityUtils.getBodyRotVec(livingEntity,new Vec3(0, 0.2, 1.6)).m_82546_(livingEntity.m_20182_());
        firstShootMove = move.m_82541_();
        shoot(from, move.f_82479_, move.f_82480_, move.f_82481_, 1);
        // The 1.6 divisor matches the forward component passed to getBodyRotVec and estimates the
        // flight time in ticks at that speed.
        double travelTicks = from.m_82554_(target) / 1.6;
        int wobbleTicks = (int)travelTicks - 2;
        // Each offset is 0 to 3.
        noiseOffset = f_19796_.m_188503_(4);
        noiseOffset1 = f_19796_.m_188503_(4);
        f_19804_.m_135381_(TIME_TO_POS, wobbleTicks);
        setProjectileType(ProjectileType.BLADE_LIAN);
    }
    public void initFallenLinked(){
        // FALLEN_LINKED's index 0 equals the registered default, so the forced set is needed to
        // make clients receive the type and attach the purple trail.
        f_19804_.m_276349_(PROJECTILE_TYPE, (ProjectileType.FALLEN_LINKED).index, true);
    }
}
