/*
 * Keeps the state of a boss fight's central enemy as plain data (position, health, phase) and
 * drives a CrazelyseonProxy entity from it. Each server tick, tick() respawns the proxy if it is
 * missing or dead, otherwise snaps it to the stored position. On tick-count timers it asks the
 * owning CrazelyseonFightLevelEntity for beam strikes and new waves, and fires snow projectile
 * volleys itself. Queued beams damage nearby entities until they expire. hurt() lowers health and
 * moves the phase forward, and only position, health and state are saved to NBT.
 */
package com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight;

import com.quadelia.rosmontislib.sync.ITagSerializable;
import com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon.CrazelyseonProxy;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.ProjectileUtil;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class CrazelyseonLevelEntity implements ITagSerializable<CompoundTag> {

    private Vec3 position = Vec3.f_82478_;
    /**
     * Phase 0, 1 or 2; hurt() only ever raises it, at health 70 and then 40.
     */
    private int state = 0;

    private boolean isRemoved = false;

    private float health = 0;
    /**
     * Not written by serializeNBT, so the timer count is not saved with the other values.
     */
    public int tickCount = 0;
    private final float maxHealth = 90;

    private final CrazelyseonFightLevelEntity crazelyseonFightLevelEntity;
    /**
     * Wave mobs keyed by UUID; each server tick drops the dead ones, and a new wave is requested
     * only when this map is empty.
     */
    public Map<UUID, Entity> waveLivingEntity = new HashMap<>();
    @Nullable
    private LivingEntity target;

    private final List<Skill1BigBeam> skill1BigBeams = new ArrayList<>();


    /**
     * Recreated in tick() whenever it is null or no longer alive, so it never outlives a missing
     * link to this object.
     */
    private CrazelyseonProxy crazelyseonLivingEntity;

    public CrazelyseonLevelEntity(CrazelyseonFightLevelEntity crazelyseonFightLevelEntity) {
        this.crazelyseonFightLevelEntity = crazelyseonFightLevelEntity;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag compoundTag = new CompoundTag();
        compoundTag.m_128350_("posX", (float) position.f_82479_);
        compoundTag.m_128350_("posY", (float) position.f_82480_);
        compoundTag.m_128350_("posZ", (float) position.f_82481_);
        compoundTag.m_128350_("health", health);
        compoundTag.m_128405_("state", state);
        return compoundTag;
    }

    @Override
    public void deserializeNBT(CompoundTag compoundTag) {
        this.position = new Vec3(compoundTag.m_128457_("posX"), compoundTag.m_128457_("posY"), compoundTag.m_128457_("posZ"));
        this.health = compoundTag.m_128457_("health");
        this.state = compoundTag.m_128451_("state");
    }

    public void tick() {
        Level level = crazelyseonFightLevelEntity.level;
        if (!level.f_46443_) {
            if (crazelyseonLivingEntity == null || !crazelyseonLivingEntity.m_6084_()) {
                crazelyseonLivingEntity = new CrazelyseonProxy(EntityHandle.CRAZELYSEON_PROXY.get(), level);
                level.m_7967_(crazelyseonLivingEntity);
                // The back-reference is set after the proxy is added to the level.
                crazelyseonLivingEntity.setCrazelyseonLevelEntity(this);
            } else {
                // The stored position is the authority: the proxy is moved back to it every tick
                // it is alive.
                crazelyseonLivingEntity.m_146884_(position);
            }


            // Fires on tick 0 and every 100 ticks after. For count 4, the beams sit at angles 0,
            // π/2, π and 3π/2 around the position, each 30 to 90 blocks away.
            if (tickCount % 100 == 0) {//timer
                int count = 3 + level.f_46441_.m_188503_(3);
                Vec3[] beamPos = new Vec3[count];
                for (int i = 0; i < count; i++) {
                    float turnFraction = (float) i / count;
                    float yRot = 6.2831855F * turnFraction;
                    float range = 30 + level.f_46441_.m_188501_() * 60;
                    Vec3 vec3 = new Vec3(0, 0, range).m_82524_(yRot).m_82549_(this.position);

                    // The int casts truncate toward zero; the Y coordinate is then replaced by the
                    // surface height at that column, so beams land on the ground.
                    BlockPos blockPos = new BlockPos((int) vec3.f_82479_, (int) vec3.f_82480_, (int) vec3.f_82481_);
                    int height = level.m_6924_(Heightmap.Types.WORLD_SURFACE, blockPos.m_123341_(), blockPos.m_123343_());

                    beamPos[i] = new Vec3(vec3.f_82479_, height, vec3.f_82481_);

                }

                // The positions go to the fight entity; nothing is added to skill1BigBeams here.
                crazelyseonFightLevelEntity.addSkill1BigBeams(beamPos);
            }

            if (tickCount % 150 == 0) {
                if (crazelyseonLivingEntity != null) {
                    RandomSource random = crazelyseonLivingEntity.m_217043_();
                    Vec3 pos = crazelyseonLivingEntity.m_20182_().m_82520_(0, crazelyseonLivingEntity.m_20206_() / 2, 0);
                    Vec3 shootMove;
                    if (target != null) {
                        // With a target, the aim runs from the stored position (not the proxy's)
                        // to the target, at length 4; without one, a random yaw is taken with a
                        // downward Y component of -2.
                        shootMove = target.m_20182_().m_82546_(position).m_82541_().m_82490_(4);
                    } else {
                        shootMove = new Vec3(0, -2, 4).m_82524_(random.m_188501_() * 6.2831855F);
                    }

                    // 20 to 29 projectiles, each turned by a random yaw in [-0.5, 0.5) radians and
                    // scaled in speed by 1.0 to 1.4.
                    int count = 20 + level.f_46441_.m_188503_(10);
                    for (int i = 0; i < count; i++) {

                        FallenSnowProjectile fallenSnowProjectile = new FallenSnowProjectile(level, crazelyseonLivingEntity);
                        Vec3 finalShootMove = shootMove.m_82524_(random.m_188501_() - 0.5f).m_82490_(1 + random.m_188501_() * 0.4f);
                        fallenSnowProjectile.shootCrazelyseonSkill2(pos, finalShootMove.f_82479_, finalShootMove.f_82480_, finalShootMove.f_82481_, 0);
                        level.m_7967_(fallenSnowProjectile);
                    }
                }
            }

            if (tickCount % 60 == 0) {
                if (waveLivingEntity.isEmpty()) {
                    crazelyseonFightLevelEntity.spawnWaveLivingEntity();
                }
            }
            // Removal goes through the iterator so the map is not changed while being walked.
            Iterator<Map.Entry<UUID, Entity>> iterator = waveLivingEntity.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<UUID, Entity> next = iterator.next();
                if (!next.getValue().m_6084_()) {
                    iterator.remove();
                }

            }

            if (target != null) {
                if (!target.m_6084_()) {
                    // A dead target is cleared, so the next volley falls back to a random
                    // direction.
                    target = null;
                }
            }
        }
        // This loop runs on both sides; damage is dealt only on the server and only once a proxy
        // exists, but ageing happens everywhere.
        Iterator<Skill1BigBeam> iterator = skill1BigBeams.iterator();
        while (iterator.hasNext()) {
            Skill1BigBeam next = iterator.next();
            if (!level.f_46443_) {
                if (crazelyseonLivingEntity != null) {
                    // The predicate accepts every living entity within 9 blocks, and each takes 20
                    // damage attributed to the proxy on every tick. A beam starting at existTime 0
                    // hits 201 times before it is removed.
                    List<LivingEntity> sphereHitEntity = ProjectileUtil.getSphereHitEntity(level, next.vec3, 9, livingEntity -> true);
                    for (LivingEntity livingEntity : sphereHitEntity) {
                        livingEntity.m_6469_(crazelyseonLivingEntity.m_269291_().m_269333_(crazelyseonLivingEntity), 20);
                    }
                }
            }
            next.existTime++;
            if (next.existTime > 200) iterator.remove();
        }
        tickCount++;
    }

    /**
     * Health may drop below zero. The phase moves at most one step per call: from 90, a hit of 60
     * leaves 30 but only reaches state 1, and state 2 comes on the next call.
     */
    public void hurt(float damage) {
        health -= damage;
        if (health <= 0) {
            setRemoved(true);
        }
        if (state == 0) {
            if (health <= 70) state = 1;
        } else if (state == 1) {
            if (health <= 40) state = 2;
        }
    }

    /**
     * Kills the proxy but does not set isRemoved.
     */
    public void remove() {
        if (crazelyseonLivingEntity != null) crazelyseonLivingEntity.m_6074_();
    }

    /**
     * Health starts at 0 from the constructor, so this must run before the first hurt() call, or
     * the first hit marks the enemy removed.
     */
    public void initCrazelyseonAttribute() {
        health = maxHealth;
    }


    public Vec3 getPosition() {
        return position;
    }

    public void setPosition(Vec3 position) {
        this.position = position;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }


    @Nullable
    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    public List<Skill1BigBeam> getSkill1BigBeams() {
        return skill1BigBeams;
    }

    /**
     * One beam strike: vec3 is the centre of its damage sphere and existTime its age in ticks,
     * both saved to NBT.
     */
    public static class Skill1BigBeam implements ITagSerializable<CompoundTag> {
        public Vec3 vec3 = Vec3.f_82478_;
        public int existTime;

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag compoundTag = new CompoundTag();
            compoundTag.m_128350_("x", (float) vec3.f_82479_);
            compoundTag.m_128350_("y", (float) vec3.f_82480_);
            compoundTag.m_128350_("z", (float) vec3.f_82481_);
            compoundTag.m_128405_("existTime", existTime);
            return compoundTag;
        }

        @Override
        public void deserializeNBT(CompoundTag compoundTag) {
            this.vec3 = new Vec3(compoundTag.m_128457_("x"), compoundTag.m_128457_("y"), compoundTag.m_128457_("z"));
            this.existTime = compoundTag.m_128451_("existTime");
        }
    }
}
