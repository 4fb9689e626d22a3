/*
 * Runs a boss mob's melee combo, void dash and ground-wave attacks as timed animation acts, and
 * mirrors their visible state to the other side through synced data tags. Each AnimationAct
 * constant acts on its own animation ticks in tickUpdate, and most chain into a follow-up by
 * sending a new act through AnimationActHandler. m_8119_ starts a void dash from the branch where
 * f_46443_ is false once damageTracker reports enough damage per second, and it runs client-side
 * effects at fixed animation ticks in the other branch. Knock waves are queued on one side and
 * serialized into SKILL_P_TAG or SKILL_P1_TAG. m_7350_ rebuilds them on the side where f_46443_ is
 * true, and both sides then tick their own copies until each marks itself removed.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon;

import com.quadelia.rosmontislib.client.RLClientUseUtils;
import com.quadelia.rosmontislib.sync.ITagSerializable;
import com.quadelia.torchesbecomesunlight.server.entity.EntitySkillUtils;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFBodyRotationControl;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFLookAtPlayerGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFPathNavigateGround;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFRandomLookAroundGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFWaterAvoidingRandomStrollGoal;
import com.quadelia.torchesbecomesunlight.server.entity.demon.ai.ShatteredChampionAttackAI;
import com.quadelia.torchesbecomesunlight.server.entity.demon.fx.ShatteredChampionFX;
import com.quadelia.torchesbecomesunlight.server.entity.effect.AnimationBlock;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.ProjectileUtil;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.TargetConditions;
import com.quadelia.torchesbecomesunlight.server.init.SoundHandle;
import com.quadelia.torchesbecomesunlight.server.util.FFEntityUtils;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.WorldUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.entity.DamageTracker;
import com.quadelia.torchesbecomesunlight.server.util.globleconfig.ConfigManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;

public class ShatteredChampion extends DemonEntity {
    private static final EntityDataAccessor<Boolean> AGGRESSIVE = SynchedEntityData.m_135353_(ShatteredChampion.class, EntityDataSerializers.f_135035_);
    /**
     * The content of this tag is not read anywhere here. A write to this key makes m_7350_ set
     * animation speed and attackSpeed back to 1 on the side where f_46443_ is true.
     */
    private static final EntityDataAccessor<CompoundTag> MESSAGE_TAG = SynchedEntityData.m_135353_(ShatteredChampion.class, EntityDataSerializers.f_135042_);
    /**
     * Carries the SkillKnockWave list that was last queued, as a ListTag of compounds under the
     * key "wavelistTag".
     */
    private static final EntityDataAccessor<CompoundTag> SKILL_P_TAG = SynchedEntityData.m_135353_(ShatteredChampion.class, EntityDataSerializers.f_135042_);
    /**
     * Carries the DemonSkillKnockWave list that was last queued, under the key "demonWavelistTag".
     */
    private static final EntityDataAccessor<CompoundTag> SKILL_P1_TAG = SynchedEntityData.m_135353_(ShatteredChampion.class, EntityDataSerializers.f_135042_);
    /**
     * Carries the end point of the last void dash as a "vec3" compound of float x, y and z.
     */
    private static final EntityDataAccessor<CompoundTag> SKILL_P2_TAG = SynchedEntityData.m_135353_(ShatteredChampion.class, EntityDataSerializers.f_135042_);

    /**
     * Multiplier for ATTACK_12's timing. addAttackSpeed raises it in steps of 0.5 only while it is
     * below 3, so it takes the values 1, 1.5, 2, 2.5 and 3.
     */
    public float attackSpeed = 1;
    /**
     * Raised by VOID_DASH_BACK when its path is not empty, and cleared again by ATTACK_HALBERD's
     * start.
     */
    public boolean forceHalberdAttack;
    /**
     * End point of the most recent void dash, set through setTargetPos.
     */
    private Vec3 targetPos = Vec3.f_82478_;
    /**
     * Position of this entity at the moment setTargetPos last ran. The trail effect in m_7350_
     * starts from here.
     */
    private Vec3 localPos = Vec3.f_82478_;
    /**
     * -1 when idle. The branch where f_46443_ is true counts it 0 through 7 over the eight
     * animation ticks that start at tick 17 of a void dash.
     */
    public int voidDashTick = -1;
    /**
     * Only created when the level's f_46443_ is false. Every use in m_8119_ and m_21153_ sits
     * behind the same condition.
     */
    private DamageTracker damageTracker;
    /**
     * Source of the last m_6469_ call that got past the void-dash check. m_21153_ credits health
     * loss to this source.
     */
    private DamageSource customDamageSource;

    //ANIMATIONS
    public static final RawAnimation WALK_ = RawAnimation.begin().then("walk", Animation.LoopType.LOOP);
    public static final RawAnimation RUN = RawAnimation.begin().then("run", Animation.LoopType.LOOP);
    public static final RawAnimation IDLE_ = RawAnimation.begin().then("idle", Animation.LoopType.LOOP);

    /**
     * Each side keeps its own copies. On one side addSkillKnockWave fills this list directly, and
     * on the other m_7350_ fills it from SKILL_P_TAG.
     */
    private final List<SkillKnockWave> skillKnockWaves = new ArrayList<>();
    private final List<DemonSkillKnockWave> demonSkillKnockWaves = new ArrayList<>();

    /**
     * Lasts 29 ticks: it faces the target through tick 15, lunges at 16, strikes a 60-degree,
     * 3-block sector at 17, and may chain into ATTACK_1_1 at 21.
     */
    public static final AnimationAct<ShatteredChampion> ATTACK_1 = new AnimationAct<>("attack_1_bian", 29) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            // damage is the live attribute value, read on every tick. At the base of 18 from
            // createAttributes, damage * 2 / 3 gives 12 and damage / 2 gives 9.
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null && tick <= 15) {
                entity.lookAtEntity(target);
            }
            if (tick == 16) {
                entity.dashForward(3.0F, 0);
            }
            if (tick == 17) {
                entity.doRangeAttack(3, 60, damage * 2 / 3f, true);
                entity.doRangeKnockBack(3, 60, 0.8f);
            }
            if (tick == 21) {
                // When the draw from f_19796_ is below 0.5, it sends ATTACK_1_1 before this act
                // ends. Otherwise the act plays out its 29 ticks.
                if (entity.f_19796_.m_188501_() < 0.5) {
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, ATTACK_1_1);
                }
            }
        }
    };
    /**
     * Follow-up leap of 20 ticks. At tick 2 it dashes 4 and adds 0.2 to the vertical movement, and
     * at tick 9 it hits both a ring filtered by Entity::m_20096_ and a 60-degree sector for damage
     * * 2 / 3 each.
     */
    public static final AnimationAct<ShatteredChampion> ATTACK_1_1 = new AnimationAct<>("attack_1_1_bian", 20) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            entity.m_146922_(entity.f_20884_);
            if (tick == 2) {
                entity.dashForward(4.0F, 0);
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ + 0.2, deltaMovement.f_82481_);
            }

            if (tick == 9) {
                entity.doCycleAttack(3, damage * 2 / 3f, Entity::m_20096_);
                entity.doRangeAttack(3, 60, damage * 2 / 3f, false);
                entity.m_5496_(SoundEvents.f_11913_, 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
            }
        }
    };
    /**
     * Faces the target on every tick, then at tick 18 does a 3.5-block ring hit for damage * 2 / 3
     * and a knockback of 1.2 around the full 360 degrees.
     */
    public static final AnimationAct<ShatteredChampion> ATTACK_2 = new AnimationAct<>("attack_2", 27) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null) {
                entity.lookAtEntity(target);
            }
            if (tick == 18) {
                entity.doCycleAttack(3.5f, damage * 2 / 3);
                entity.doRangeKnockBack(3.5, 360, 1.2f);
            }
        }
    };
    /**
     * Leaping slam of 53 ticks. At tick 23 it adds 0.6 of lift to a 12-block dash and hits a
     * 3-block ring, and at tick 33 it takes the 0.6 back off.
     */
    public static final AnimationAct<ShatteredChampion> ATTACK_4 = new AnimationAct<>("attack_4", 53) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null && tick <= 24) {
                entity.lookAtEntity(target);
            }
            if (tick == 23) {
                entity.dashForward(12.0F, 0);
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ + 0.6, deltaMovement.f_82481_);
                entity.doCycleAttack(3, damage * 2 / 3f);
                entity.doRangeKnockBack(3, 360, 0.8f);

            }

            if (tick == 33) {
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ - 0.6, deltaMovement.f_82481_);
            }
            if (tick == 39) {
                // damage / 2f * 3 is one and a half times damage: 27 at the base of 18, over a
                // 4.5-block ring filtered by Entity::m_20096_.
                entity.doCycleAttack(4.5f, damage / 2f * 3, Entity::m_20096_);
                entity.doRangeKnockBack(3, 360, 1.2f);

            }
            if (tick == 40) {
                // Landing effects follow the tick-39 hit by one tick. m_8119_ adds its shock wave
                // on the other side at tick 41.
                AnimationBlock.spawnRing(FFEntityUtils.getBodyRotVec(entity, new Vec3(0.0, -1.35, 1)), 4, entity.m_9236_());
                RLClientUseUtils.StartCameraShake(entity.m_9236_(), entity.m_20182_().m_82520_(0, -1, 0), 10, 0.03f, 10, 10);
                entity.m_5496_(SoundEvents.f_11913_, 1.4F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
            }
        }
    };
    /**
     * Lasts 36 ticks. It tracks the target through tick 7 and again from 15 to 19, so its heading
     * stays fixed from 8 to 14 and from tick 20 on.
     */
    public static final AnimationAct<ShatteredChampion> ATTACK_7 = new AnimationAct<>("attack_7", 36) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null && (tick <= 7 || (tick >= 15 && tick <= 19))) {
                entity.lookAtEntity(target);
            }
            if (tick == 7) {
                // A narrow 20-degree, 2.5-block jab for damage / 2 with a knockback of 0.7, before
                // the tick-20 dash of 6 and a 15-degree, 5-block thrust at tick 21.
                entity.doRangeAttack(2.5, 20, damage / 2f, false);
                entity.doRangeKnockBack(2.5, 20, 0.7f);
            }
            if (tick == 20) {
                entity.dashForward(6, 0);
            }
            if (tick == 21) {
                entity.doRangeAttack(5, 15, damage * 2 / 3f, true);
            }
        }
    };
    /**
     * Lasts 28 ticks: it faces the target through tick 17, dashes 3 at tick 16, and at tick 17
     * strikes a 40-degree, 3.5-block sector for damage * 2 / 3.
     */
    public static final AnimationAct<ShatteredChampion> ATTACK_9 = new AnimationAct<>("attack_9", 28) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null && tick <= 17) {
                entity.lookAtEntity(target);
            }
            if (tick == 16) {
                entity.dashForward(3.0F, 0);
            }
            if (tick == 17) {
                entity.doRangeAttack(3.5, 40, damage * 2 / 3f, true);
            }
        }
    };
    /**
     * At tick 22 it strikes a 30-degree, 4-block sector for damage / 2, pushes the entities it
     * finds there, and fires a FallenSnowProjectile from an offset beside the body.
     */
    public static final AnimationAct<ShatteredChampion> ATTACK_10 = new AnimationAct<>("attack_10", 33) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null && tick <= 24) {
                entity.lookAtEntity(target);
            }
            if (tick == 22) {
                entity.doRangeAttack(4, 30, damage / 2f, true);

                float range = 4;
                float arc = 30;
                float strength = 1.6f;
                // Gathers living entities other than this one, within range plus half their width,
                // whose height is at or below this entity's height plus twice its m_20206_. The
                // box is grown 5 blocks past range on each horizontal side.
                List<LivingEntity> entitiesHit = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82377_(range + 5, 3D, range + 5),
                        (e) -> e != entity && entity.m_20270_(e) <= (range + e.m_20205_() / 2) && e.m_20186_() <= entity.m_20186_() + entity.m_20206_() * 2);
                for (LivingEntity entityHit : entitiesHit) {
                    // Turns the direction to the hit entity into degrees, shifted by -90 to match
                    // the yaw read from m_146908_. Both angles are then moved into 0 to 360 so
                    // that they can be subtracted.
                    float entityHitAngle = (float) ((Math.atan2(entityHit.m_20189_() - entity.m_20189_(), entityHit.m_20185_() - entity.m_20185_()) * (180 / Math.PI) - 90) % 360);
                    float entityAttackingAngle = entity.m_146908_() % 360;
                    if (entityHitAngle < 0) {
                        entityHitAngle += 360;
                    }
                    if (entityAttackingAngle < 0) {
                        entityAttackingAngle += 360;
                    }
                    float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
                    float entityHitDistance = (float) Math.sqrt((entityHit.m_20189_() - entity.m_20189_()) * (entityHit.m_20189_() - entity.m_20189_()) + (entityHit.m_20185_() - entity.m_20185_()) * (entityHit.m_20185_() - entity.m_20185_())) - entityHit.m_20205_() / 2;
                    // The second clause handles wrap-around near 0 degrees. With a yaw of 355 and
                    // the entity at 5, the relative angle is -350, which is at or below -360 + 15
                    // = -345, so the entity is pushed. That clause does not check
                    // entityHitDistance.
                    if ((entityHitDistance <= range && entityRelativeAngle <= arc / 2 && entityRelativeAngle >= -arc / 2) || (entityRelativeAngle >= 360 - arc / 2 || entityRelativeAngle <= -360 + arc / 2)) {
                        // The push has a horizontal size of strength and an upward size of
                        // strength * 0.1 (1.6 and 0.16 here), turned by the negated yaw in
                        // radians. It is added to the hit entity's movement, which is then applied
                        // at once through m_6478_.
                        Vec3 direction = new Vec3(0.0, strength * 0.1, strength).m_82524_((float) (-entity.m_146908_() / 180f * Math.PI));
                        entityHit.m_20334_(entityHit.m_20184_().f_82479_ + direction.f_82479_, entityHit.m_20184_().f_82480_ + direction.f_82480_, entityHit.m_20184_().f_82481_ + direction.f_82481_);
                        entityHit.m_6478_(MoverType.SELF, entityHit.m_20184_());
                    }
                }

                ConfigManager instance = ConfigManager.getInstance();
                Vec3 bodyRotVec = FFEntityUtils.getBodyRotVec(entity, new Vec3(-1.7, 1.4, 0.8).m_82490_(0.71));
                Vec3 shoot;
                if (target != null) {
                    int tolalTime = 16;
                    Vec3 toTarget = target.m_20182_().m_82546_(bodyRotVec);
                    Vec3 face = FFEntityUtils.getBodyRotVec(entity, new Vec3(0.0, 0.0, 1.0)).m_82546_(entity.m_20182_());
                    // Horizontal speed is the facing direction flattened and scaled by (6 +
                    // FLOAT_1) / 16. With FLOAT_1 at 2 and a unit facing vector, that is 0.5 per
                    // step.
                    Vec3 normal = new Vec3(face.f_82479_, 0.0, face.f_82481_).m_82490_((6 + instance.FLOAT_1.getValue().floatValue()) / tolalTime);
                    // The vertical speed is (dy + 0.1 * 16 * 16) / 16, so 16 steps of it, less 0.1
                    // * 16², come back to dy. For a target 2 below the launch point it is 23.6 /
                    // 16 = 1.475.
                    shoot = new Vec3(normal.f_82479_, (toTarget.f_82480_ + 1 / 10D * tolalTime * tolalTime) / tolalTime, normal.f_82481_);
                } else {
                    // Without a target it throws along a body-relative offset of 1 up and 2
                    // forward.
                    shoot = FFEntityUtils.getBodyRotVec(entity, new Vec3(0.0, 1, 2)).m_82546_(entity.m_20182_());
                }
                FallenSnowProjectile fallenSnowProjectile = new FallenSnowProjectile(entity.m_9236_(), entity);
                fallenSnowProjectile.shootShatteredProj(bodyRotVec, shoot.f_82479_, shoot.f_82480_, shoot.f_82481_);
                entity.m_9236_().m_7967_(fallenSnowProjectile);
            }
        }
    };
    /**
     * Lasts 39 ticks. It tracks the target up to tick 7 and after tick 15, dashes 2 at tick 10,
     * hits an 80-degree sector at tick 11, and does a ring hit filtered by Entity::m_20096_ at
     * tick 25.
     */
    public static final AnimationAct<ShatteredChampion> ATTACK_11 = new AnimationAct<>("attack_11", 39) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null && (tick <= 7 || tick > 15)) {
                entity.lookAtEntity(target);
            }
            if (tick == 10) {
                entity.dashForward(2.0F, 0);
            }
            if (tick == 11) {
                entity.doRangeAttack(4, 80, damage, true);
                float range = 4;
                float arc = 80;
                // Uses the same sector test as ATTACK_10, with an 80-degree arc and a gentler
                // push: 0.4 horizontal and 0.32 upward.
                float strength = 0.4f;
                List<LivingEntity> entitiesHit = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82377_(range + 5, 3D, range + 5),
                        (e) -> e != entity && entity.m_20270_(e) <= (range + e.m_20205_() / 2) && e.m_20186_() <= entity.m_20186_() + entity.m_20206_() * 2);
                for (LivingEntity entityHit : entitiesHit) {
                    float entityHitAngle = (float) ((Math.atan2(entityHit.m_20189_() - entity.m_20189_(), entityHit.m_20185_() - entity.m_20185_()) * (180 / Math.PI) - 90) % 360);
                    float entityAttackingAngle = entity.m_146908_() % 360;
                    if (entityHitAngle < 0) {
                        entityHitAngle += 360;
                    }
                    if (entityAttackingAngle < 0) {
                        entityAttackingAngle += 360;
                    }
                    float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
                    float entityHitDistance = (float) Math.sqrt((entityHit.m_20189_() - entity.m_20189_()) * (entityHit.m_20189_() - entity.m_20189_()) + (entityHit.m_20185_() - entity.m_20185_()) * (entityHit.m_20185_() - entity.m_20185_())) - entityHit.m_20205_() / 2;
                    if ((entityHitDistance <= range && entityRelativeAngle <= arc / 2 && entityRelativeAngle >= -arc / 2) || (entityRelativeAngle >= 360 - arc / 2 || entityRelativeAngle <= -360 + arc / 2)) {
                        Vec3 direction = new Vec3(0.0, strength * 0.8, strength).m_82524_((float) (-entity.m_146908_() / 180f * Math.PI));
                        entityHit.m_20334_(entityHit.m_20184_().f_82479_ + direction.f_82479_, entityHit.m_20184_().f_82480_ + direction.f_82480_, entityHit.m_20184_().f_82481_ + direction.f_82481_);
                        entityHit.m_6478_(MoverType.SELF, entityHit.m_20184_());
                    }
                }
            }
            if (tick == 25) {
                entity.doCycleAttack(4, damage, Entity::m_20096_);
                entity.doRangeKnockBack(4, 180, 0.8f);
            }
        }
    };
    /**
     * Charge of 40 ticks with no hits of its own. While there is a target it keeps turning toward
     * it and switches to DASH_ATTACK once the predicted position comes close. Without a target the
     * clip just plays out.
     */
    public static final AnimationAct<ShatteredChampion> DASH = new AnimationAct<>("dash", 40) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null) {
                entity.lookAtEntity(target);
                // The point tested is the target's position plus getTargetMoveVec scaled by -0.1.
                // The switch happens when that point is within 3 blocks plus half the target's
                // width of this entity.
                Vec3 targetMove = entity.getTargetMoveVec(target).m_82490_(-0.1f);
                if (target.m_20182_().m_82549_(targetMove).m_82554_(entity.m_20182_()) < 3 + target.m_20205_() / 2) {
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, DASH_ATTACK);
                }
            }
        }
    };
    /**
     * Short strike of 17 ticks. It faces the target through tick 3 and dashes 4 at tick 4. At tick
     * 5 it hits a 90-degree, 3.8-block sector for full damage and pushes the entities in a
     * 60-degree, 3-block sector, using the sector test of ATTACK_10.
     */
    public static final AnimationAct<ShatteredChampion> DASH_ATTACK = new AnimationAct<>("dash_attack", 17) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null && tick <= 3) {
                entity.lookAtEntity(target);
            }
            if (tick == 4) {
                entity.dashForward(4.0F, 0);
            }
            if (tick == 5) {
                entity.doRangeAttack(3.8, 90, damage, true);
                float range = 3;
                float arc = 60;
                float strength = 1.1f;
                List<LivingEntity> entitiesHit = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82377_(range + 5, 3D, range + 5),
                        (e) -> e != entity && entity.m_20270_(e) <= (range + e.m_20205_() / 2) && e.m_20186_() <= entity.m_20186_() + entity.m_20206_() * 2);
                for (LivingEntity entityHit : entitiesHit) {
                    float entityHitAngle = (float) ((Math.atan2(entityHit.m_20189_() - entity.m_20189_(), entityHit.m_20185_() - entity.m_20185_()) * (180 / Math.PI) - 90) % 360);
                    float entityAttackingAngle = entity.m_146908_() % 360;
                    if (entityHitAngle < 0) {
                        entityHitAngle += 360;
                    }
                    if (entityAttackingAngle < 0) {
                        entityAttackingAngle += 360;
                    }
                    float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
                    float entityHitDistance = (float) Math.sqrt((entityHit.m_20189_() - entity.m_20189_()) * (entityHit.m_20189_() - entity.m_20189_()) + (entityHit.m_20185_() - entity.m_20185_()) * (entityHit.m_20185_() - entity.m_20185_())) - entityHit.m_20205_() / 2;
                    if ((entityHitDistance <= range && entityRelativeAngle <= arc / 2 && entityRelativeAngle >= -arc / 2) || (entityRelativeAngle >= 360 - arc / 2 || entityRelativeAngle <= -360 + arc / 2)) {
                        Vec3 direction = new Vec3(0.0, strength * 0.6, strength).m_82524_((float) (-entity.m_146908_() / 180f * Math.PI));
                        entityHit.m_20334_(entityHit.m_20184_().f_82479_ + direction.f_82479_, entityHit.m_20184_().f_82480_ + direction.f_82480_, entityHit.m_20184_().f_82481_ + direction.f_82481_);
                        entityHit.m_6478_(MoverType.SELF, entityHit.m_20184_());
                    }
                }
            }
        }
    };
    /**
     * Repeating combo, held on its last frame. Each start raises attackSpeed by 0.5 before
     * super.start, so the first play already runs at 1.5 after a reset, and the act's hit ticks
     * shrink as it repeats.
     */
    public static final AnimationAct<ShatteredChampion> ATTACK_12 = new AnimationAct<>(Animation.LoopType.HOLD_ON_LAST_FRAME, "attack_12", 36) {
        @Override
        public void start(ShatteredChampion entity) {
            entity.addAttackSpeed();
            // Where f_46443_ is true, the controller gets forceAnimationReset before super.start.
            if (entity.m_9236_().f_46443_) {
                entity.animationController.forceAnimationReset();
            }
            super.start(entity);
        }

        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null) {
                entity.lookAtEntity(target);
            }
            // The hit ticks are 16 and 28 divided by attackSpeed, truncated. At 1.5 they fall on
            // ticks 10 and 18, and at 2 on ticks 8 and 14.
            if (tick == (int) (16 / entity.attackSpeed)) {
                entity.doRangeAttack(3.5, 80, damage * 2 / 3f, true);
                entity.doRangeKnockBack(3.5, 80, 0.16f);
            }

            if (tick == (int) (28 / entity.attackSpeed)) {
                entity.doRangeAttack(3.5, 80, damage * 2 / 3f, true);
                entity.doRangeKnockBack(3.5, 80, 0.16f);
            }
            if (entity.attackSpeed > 1) {
                if (tick >= (int) (30 / entity.attackSpeed)) {
                    // This is the exact negation of the test at 413. From tick 30 / attackSpeed
                    // on, a missing target, one 3.4 or more away, or a speed already at 3 ends the
                    // combo in ATTACK_14.
                    if (target == null || !(target.m_20270_(entity) < 3.4) || !(entity.attackSpeed < 3)) {
                        AnimationActHandler.INSTANCE.sendAnimationMessage(entity, ATTACK_14);
                        entity.resetAttackSpeed();
                    }
                }

                if (tick >= (int) (35 / entity.attackSpeed)) {
                    // If the target is still close, tick 35 / attackSpeed (17 at speed 2) sends
                    // ATTACK_12 again, whose start adds another 0.5. Once speed reaches 3 the test
                    // fails and ATTACK_14 follows instead.
                    if (target != null && target.m_20270_(entity) < 3.4 && entity.attackSpeed < 3) {
                        AnimationActHandler.INSTANCE.sendAnimationMessage(entity, ATTACK_12);
                    } else {
                        AnimationActHandler.INSTANCE.sendAnimationMessage(entity, ATTACK_14);
                        entity.resetAttackSpeed();
                    }
                }
            }
        }

        // Returning attackSpeed to 1 on stop means the combo ramps up from 1.5 again the next time
        // it starts.
        @Override
        public void stop(ShatteredChampion entity) {
            entity.resetAttackSpeed();
            super.stop(entity);
        }
    };
    /**
     * Finisher of 23 ticks. At tick 10 it hits an 80-degree, 4.5-block sector for full damage and
     * queues ten ground strikes that run forward in a line.
     */
    public static final AnimationAct<ShatteredChampion> ATTACK_14 = new AnimationAct<>("attack_14", 23) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null) {
                entity.lookAtEntity(target);
            }
            if (tick == 10) {
                entity.doRangeAttack(4.5, 80, damage, true);
                entity.m_5496_(SoundEvents.f_11913_, 1.4F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                ArrayList<SkillKnockWave> list = new ArrayList<>();
                // Wave i sits 1.5 * i ahead and fires once its tick reaches age i + 1. The first
                // lands 1.5 blocks out after 2 ticks and the tenth lands 15 blocks out after 11,
                // with length i shaping each crack.
                for (int i = 1; i <= 10; i++) {
                    Vec3 bodyRotVec = FFEntityUtils.getBodyRotVec(entity, new Vec3(0.0, 0.0, i * 1.5));
                    SkillKnockWave skillKnockWave = new SkillKnockWave(i + 1, 2f, bodyRotVec, i, entity.f_20883_);
                    list.add(skillKnockWave);
                }
                entity.addSkillKnockWave(list);
            }
        }
    };
    /**
     * Leaping halberd slam of 46 ticks. It lunges at tick 12 with 0.8 of lift, pulls down by 0.4
     * at tick 30, and lands a 6-block ring for damage * 2 (36 at base) at tick 36.
     */
    public static final AnimationAct<ShatteredChampion> ATTACK_HALBERD = new AnimationAct<>("attack_halberd_heavy2", 46) {
        @Override
        public void start(ShatteredChampion entity) {
            // Clears the flag that VOID_DASH_BACK raised before this act runs.
            entity.forceHalberdAttack = false;
            super.start(entity);
        }

        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null && (tick <= 12)) {
                entity.lookAtEntity(target);
            }
            if (tick == 12) {
                EntitySkillUtils.dashForward(entity, 16.0F, 0f, 0.9f);
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ + 0.8, deltaMovement.f_82481_);
            }

            if (tick == 30) {
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ - 0.4, deltaMovement.f_82481_);
            }

            if (tick == 36) {
                // For each entity passed in, the lambda pushes it away from this entity, 1.7 if it
                // is on the ground and 0.7 if not, with upward size half of that. It returns the
                // ground flag to doCycleAttack.
                entity.doCycleAttack(6F, damage * 2, (livingEntity) -> {
                    boolean onGround = livingEntity.m_20096_();
                    float knockback;
                    if (onGround) {
                        knockback = 1.7f;
                    } else knockback = 0.7f;
                    Vec3 direction = new Vec3(0.0, knockback * 0.5, knockback).m_82524_((FFEntityUtils.getPosToPosYaw(entity.m_20182_(), livingEntity.m_20182_())));
                    livingEntity.m_20334_(livingEntity.m_20184_().f_82479_ + direction.f_82479_, livingEntity.m_20184_().f_82480_ + direction.f_82480_, livingEntity.m_20184_().f_82481_ + direction.f_82481_);
                    livingEntity.m_6478_(MoverType.SELF, livingEntity.m_20184_());

                    // Only for a ServerPlayer whose m_7500_ is false: a held ShieldItem goes on a
                    // cooldown of 100 and event byte 30 is broadcast. Otherwise a motion packet
                    // sends the player the new velocity.
                    if (livingEntity instanceof ServerPlayer player && !player.m_7500_()) {
                        ItemStack pPlayerItemStack = player.m_21211_();
                        Item item = pPlayerItemStack.m_41720_();
                        if (!pPlayerItemStack.m_41619_() && item instanceof ShieldItem) {
                            ShieldItem shieldItem = (ShieldItem) item;
                            player.m_36335_().m_41524_(shieldItem, 100);
                            player.m_9236_().m_7605_(player, (byte) 30);
                        } else {
                            player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
                        }
                    }
                    return onGround;
                }
                );
                AnimationBlock.spawnRing(FFEntityUtils.getBodyRotVec(entity, new Vec3(0.0, -1.35, 1)), 5, entity.m_9236_());
                RLClientUseUtils.StartCameraShake(entity.m_9236_(),
                        entity.m_20182_().m_82520_(0, -1, 0), 32, 0.06f, 10, 10);
                entity.m_5496_(SoundEvents.f_11913_, 2F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
            }
        }
    };
    /**
     * Backward void dash of 30 ticks. At tick 14 it starts the demon effect, and at tick 17 it
     * jumps to the last point of an 8-step path behind the body and raises forceHalberdAttack.
     * m_6469_ rejects all damage while this act plays.
     */
    public static final AnimationAct<ShatteredChampion> VOID_DASH_BACK = new AnimationAct<>("dash_back_2", 30) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();

            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (tick == 14) {
                entity.startDemonEffect(14);
            }
            if (tick == 17) {
                Vec3 subtract = FFEntityUtils.getBodyRotVec(entity, new Vec3(0.0, 0.0, -1.0)).m_82546_(entity.m_20182_());
                List<Vec3> demonDash = entity.getDemonDash(subtract, 8);
                if (!demonDash.isEmpty()) {
                    Vec3 targetPos = demonDash.get(demonDash.size() - 1);
                    // setTargetPos runs before the move here, so localPos holds the position the
                    // dash starts from.
                    entity.setTargetPos(targetPos);
                    // Placed 0.5 below the found point. Nothing moves and the flag stays down if
                    // getDemonDash found no first step.
                    entity.m_6021_(targetPos.f_82479_, targetPos.f_82480_ - 0.5, targetPos.f_82481_);
                    entity.forceHalberdAttack = true;
                }
            }
        }
    };
    /**
     * Forward void dash of 30 ticks. It calls locateEntity through tick 14, starts the demon
     * effect at 14, and at tick 17 moves to the end of a 12-step path, hurting every entity along
     * it. Damage to this entity is rejected while the act plays.
     */
    public static final AnimationAct<ShatteredChampion> VOID_DASH = new AnimationAct<>("dash_2", 30) {
        @Override
        public void tickUpdate(ShatteredChampion entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (tick <= 14) {
                entity.locateEntity();
            }
            if (tick == 14) {
                entity.startDemonEffect(14);
            }
            if (tick == 17) {
                Vec3 subtract = FFEntityUtils.getBodyRotVec(entity, new Vec3(0.0, 0.0, 1.0)).m_82546_(entity.m_20182_());
                List<Vec3> demonDash = entity.getDemonDash(subtract, 12);
                if (!demonDash.isEmpty()) {
                    Vec3 targetPos = demonDash.get(demonDash.size() - 1);
                    BlockPos blockPos = MathUtils.blockPos(targetPos).m_7495_();
                    // When the block under the end point is a valid standing position, the end
                    // point drops one block before the entity is placed 0.3 below it.
                    if (WorldUtils.isValidStandingPosition(entity.m_9236_(), blockPos)) {
                        targetPos = targetPos.m_82520_(0, -1, 0);

                    }
                    entity.m_6021_(targetPos.f_82479_, targetPos.f_82480_ - 0.3, targetPos.f_82481_);
                    entity.setTargetPos(targetPos);

                    // Tests a sphere of radius 1 around every path point. An entity close to
                    // several points is passed to doHurtEntity once per point, each time for
                    // damage / 2.
                    for (Vec3 vec3 : demonDash) {
                        List<LivingEntity> sphereHitEntity = ProjectileUtil.getSphereHitEntity(entity.m_9236_(), vec3, 1.0f,
                                TargetConditions.normal(entity));
                        for (LivingEntity living : sphereHitEntity) {
                            entity.doHurtEntity(living, entity.m_269291_().m_269333_(entity), damage / 2f);
                        }
                    }
                }
            }
        }
    };

    /**
     * Held on its last frame for 40 ticks and returned by getDeathAnimation.
     */
    public static final AnimationAct<ShatteredChampion> DEATH = new AnimationAct<>(Animation.LoopType.HOLD_ON_LAST_FRAME, "death", 40);

    /**
     * Holds NO_ANIMATION and all 16 acts defined above, 17 entries in all, and getAnimations
     * returns it.
     */
    static private final AnimationAct[] ANIMATIONS = {NO_ANIMATION, ATTACK_1, ATTACK_1_1, ATTACK_2, ATTACK_4, ATTACK_7, ATTACK_9, ATTACK_10, ATTACK_11, DASH, DASH_ATTACK, ATTACK_12, ATTACK_HALBERD, ATTACK_14, VOID_DASH_BACK, VOID_DASH, DEATH};

    /**
     * Set by the damage-rate check in m_8119_ and cleared as soon as a void dash is sent.
     */
    boolean canDash = false;

    public ShatteredChampion(EntityType<? extends ShatteredChampion> entityType, Level level) {
        super(entityType, level);
        if (!level.f_46443_) {
            this.damageTracker = new DamageTracker(this);
        }
    }

    /**
     * Builds on GuerrillasEntity's attribute builder and overrides six values. The 18 set for
     * f_22281_ is the base that every act reads as damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return GuerrillasEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 240)
                .m_22268_(Attributes.f_22281_, 18)
                .m_22268_(Attributes.f_22284_, 12)
                .m_22268_(Attributes.f_22285_, 6)
                .m_22268_(Attributes.f_22277_, 48)
                .m_22268_(Attributes.f_22278_, 1);
    }

    /**
     * Registers the five synced keys with false or an empty CompoundTag as their starting values.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(AGGRESSIVE, false);
        this.f_19804_.m_135372_(MESSAGE_TAG, new CompoundTag());
        this.f_19804_.m_135372_(SKILL_P_TAG, new CompoundTag());
        this.f_19804_.m_135372_(SKILL_P1_TAG, new CompoundTag());
        this.f_19804_.m_135372_(SKILL_P2_TAG, new CompoundTag());
    }

    /**
     * Only does anything where f_46443_ is true. Every SKILL_P_TAG or SKILL_P1_TAG update appends
     * the decoded waves to the local list, so each list sent is added again in full.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        if (m_9236_().f_46443_) {
            if (pKey == MESSAGE_TAG) {
                animationController.setAnimationSpeed(1);
                attackSpeed = 1;
            } else if (pKey == SKILL_P_TAG) {
                CompoundTag compoundTag = this.f_19804_.m_135370_(SKILL_P_TAG);
                ListTag wavelistTag = compoundTag.m_128437_("wavelistTag", 10);
                for (int i = 0; i < wavelistTag.size(); i++) {
                    CompoundTag tag = (CompoundTag) wavelistTag.get(i);
                    // The decoded copy starts its tick at 0 because tick is not serialized, so the
                    // delay is counted afresh from when the tag arrives.
                    SkillKnockWave skillKnockWave = new SkillKnockWave();
                    skillKnockWave.deserializeNBT(tag);
                    skillKnockWaves.add(skillKnockWave);
                }
            } else if (pKey == SKILL_P1_TAG) {
                CompoundTag compoundTag = this.f_19804_.m_135370_(SKILL_P1_TAG);
                ListTag demonWavelistTag = compoundTag.m_128437_("demonWavelistTag", 10);
                for (int i = 0; i < demonWavelistTag.size(); i++) {
                    CompoundTag tag = (CompoundTag) demonWavelistTag.get(i);
                    DemonSkillKnockWave skillKnockWave = new DemonSkillKnockWave();
                    skillKnockWave.deserializeNBT(tag);
                    demonSkillKnockWaves.add(skillKnockWave);
                }
            } else if (pKey == SKILL_P2_TAG) {
                CompoundTag compoundTag = this.f_19804_.m_135370_(SKILL_P2_TAG);
                if (compoundTag.m_128441_("vec3")) {
                    CompoundTag compound = compoundTag.m_128469_("vec3");
                    targetPos = new Vec3(compound.m_128457_("x"), compound.m_128457_("y"), compound.m_128457_("z"));
                    // Calling setTargetPos here also sets localPos to this entity's current
                    // position on this side. The trail therefore runs from where the entity stood
                    // when the tag arrived.
                    setTargetPos(targetPos);
                    // These are reference comparisons with the Vec3 constant. With a path 12
                    // blocks long, the trail gets length / 4 = 3 as its fourth argument, starting
                    // half the entity's height up.
                    if (targetPos != Vec3.f_82478_ && localPos != Vec3.f_82478_) {
                        float length = (float) targetPos.m_82546_(localPos).m_82553_();
                        ShatteredChampionFX.FogCrowTrail(m_9236_(), this, localPos.m_82520_(0, m_20206_() / 2, 0), targetPos, length / 4, 8, 0);
                    }
                }
            }
        }
    }

    /**
     * Returns false for all damage during either void dash, so those hits are neither applied nor
     * recorded as customDamageSource.
     */
    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        AnimationAct animation = getAnimation();
        if (animation == VOID_DASH || animation == VOID_DASH_BACK) {
            return false;
        }
        customDamageSource = source;
        return super.m_6469_(source, damage);
    }

    /**
     * The branch where f_46443_ is false runs the damage-rate check and sends void dashes. The
     * other branch plays effects at fixed animation ticks. Both branches then tick the knock
     * waves.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_146922_(this.f_20883_);
        if (!m_9236_().f_46443_) {
            // Checks the rate every 8 ticks of f_19797_. A value above 15 arms canDash, which
            // stays set until a void dash actually starts.
            if (f_19797_ % 8 == 0) {
                float dps = damageTracker.getDPS();
                if (dps > 15) {
                    canDash = true;
                }
            }

            // Waits until no act is playing, so an armed dash never cuts into a combo. Resetting
            // the tracker makes the next dash need fresh damage.
            if (canDash && getAnimation() == NO_ANIMATION) {
                AnimationActHandler.INSTANCE.sendAnimationMessage(this, f_19796_.m_188499_() ? VOID_DASH : VOID_DASH_BACK);
                canDash = false;
                damageTracker.reset();
            }
        } else {
            AnimationAct animation = this.getAnimation();
            int animationTick = this.getAnimationTick();
            if (animation == ATTACK_HALBERD) {
                // The shock wave lands on tick 39, three ticks after ATTACK_HALBERD's tick-36 hit,
                // with size 2.5. ATTACK_4 uses tick 41 and size 1.7.
                if (animationTick == 39) {
                    //init shock wave
                    ShatteredChampionFX.ShockWave(m_9236_(), FFEntityUtils.getBodyRotVec(this, new Vec3(0.0, 0.1, 1.0)), 2.5f);
                }
            } else if (animation == ATTACK_4) {
                if (animationTick == 41) {
                    //init shock wave
                    ShatteredChampionFX.ShockWave(m_9236_(), FFEntityUtils.getBodyRotVec(this, new Vec3(0.0, 0.1, 1.0)), 1.7f);
                }
            } else if (animation == ATTACK_10) {
                if (animationTick == 22) {
                    //init explosion
                    Vec3 bodyRotVec = FFEntityUtils.getBodyRotVec(this, new Vec3(-1.7, 1.4, 0.8).m_82490_(0.71));
                    // Uses the same body offset as ATTACK_10's projectile and fires on the same
                    // tick 22.
                    ShatteredChampionFX.DemonBoom(m_9236_(), bodyRotVec);
                }
            } else if (animation == VOID_DASH_BACK || animation == VOID_DASH) {
                // Starts at 0 on tick 17 and steps up on each tick after that. On tick 25 it
                // reaches 8 and returns to -1, so the values 0 through 7 cover ticks 17 to 24.
                if (animationTick == 17) {
                    voidDashTick = 0;
                } else if (animationTick > 17 && voidDashTick != -1) {
                    voidDashTick++;
                    if (voidDashTick >= 8) {
                        voidDashTick = -1;
                    }
                }
            }
        }
        // Removing through the iterator lets a wave that marked itself removed during its own tick
        // drop out while the list is still being walked.
        if (!skillKnockWaves.isEmpty()) {
            Iterator<SkillKnockWave> iterator = skillKnockWaves.iterator();
            while (iterator.hasNext()) {
                SkillKnockWave next = iterator.next();
                next.tick(this);
                if (next.isRemoved) {
                    iterator.remove();
                }
            }
        }
        if (!demonSkillKnockWaves.isEmpty()) {
            Iterator<DemonSkillKnockWave> iterator = demonSkillKnockWaves.iterator();
            while (iterator.hasNext()) {
                DemonSkillKnockWave next = iterator.next();
                next.tick(this);
                if (next.isRemoved) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public AnimationAct getDeathAnimation() {
        return DEATH;
    }

    @Override
    public AnimationAct[] getAnimations() {
        return ANIMATIONS;
    }

    /**
     * ShatteredChampionAttackAI is added at priority 2, ahead of the look and stroll goals at 6 to
     * 8. HurtByTargetGoal at 3 comes before the three nearest-target goals at 4.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(2, new ShatteredChampionAttackAI(this));
        f_21345_.m_25352_(7, new FFLookAtPlayerGoal<>(this, Player.class, 8.0F));
        f_21345_.m_25352_(6, new FFRandomLookAroundGoal<>(this));
        f_21345_.m_25352_(8, new FFWaterAvoidingRandomStrollGoal<>(this, 0.39D));
        f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Zombie.class, true));
        f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, true));
        f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, GuerrillasEntity.class, true));
        f_21346_.m_25352_(3, new HurtByTargetGoal(this));
    }

    /**
     * During ATTACK_12 only, each hit sets the victim's f_19802_ to 0 after super.doHurtEntity
     * returns. Both knock-wave types do the same after their own hits.
     */
    @Override
    public boolean doHurtEntity(LivingEntity livingEntity, DamageSource source, float damage) {
        boolean hurt = super.doHurtEntity(livingEntity, source, damage);
        if (this.getAnimation() == ATTACK_12) {
            livingEntity.f_19802_ = 0;
        }
        return hurt;
    }

    protected PathNavigation m_6037_(Level level) {
        return new FFPathNavigateGround(this, level);
    }


    /**
     * Uses the mod's own BodyRotationControl.
     */
    @NotNull
    protected BodyRotationControl m_7560_() {
        return new FFBodyRotationControl(this);
    }

    /**
     * Walks up to length steps along dire, each one from the previous point found. Each probe
     * starts 3 below the stepped point with a span of 3 * 2. The first null result ends the walk,
     * so a blocked first step returns an empty list, which both void dashes check before moving.
     */
    public List<Vec3> getDemonDash(Vec3 dire, int length) {
        Vec3 vec3 = m_20182_();
        List<Vec3> list = new ArrayList<>();
        for (int i = 1; i <= length; i++) {
            Vec3 firstBlockAbove = WorldUtils.getFirstBlockAbove(m_9236_(),
                    vec3.m_82549_(dire).m_82520_(0, -3, 0), 3 * 2);
            if (firstBlockAbove == null) {
                break;
            } else {
                list.add(firstBlockAbove);
                vec3 = firstBlockAbove;
            }
        }
        return list;
    }

    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // Refuses spawning whenever pLevel.m_45527_ is false at this entity's block position,
        // before the parent check runs.
        if (!pLevel.m_45527_(this.m_20183_())) {
            return false;
        }
        return super.m_5545_(pLevel, pSpawnReason);
    }

    @Override
    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        // Returns false whenever pFallDistance is under 10, so the parent handling only runs from
        // 10 upward.
        if (pFallDistance < 10) return false;
        else return super.m_142535_(pFallDistance, pMultiplier, pSource);
    }

    @Override
    public void m_21153_(float pHealth) {
        // The offset is read before super changes health. Going from 240 to 228 gives -12, and 12
        // is recorded against customDamageSource, but only where f_46443_ is false and a source
        // has been stored.
        float health = m_21223_();
        float healthOffset = pHealth - health;
        super.m_21153_(pHealth);
        DamageSource lastDamageSource = customDamageSource;
        if (!m_9236_().f_46443_ && healthOffset < 0 && lastDamageSource != null) {
            this.damageTracker.recordDamage(-healthOffset, lastDamageSource);
        }
    }

    @Override
    protected <T extends GeoEntity> void basicAnimation(AnimationState<T> event) {
        // Moving plays WALK_ or RUN depending on m_5912_; standing plays IDLE_.
        if (event.isMoving()) {
            if (!this.m_5912_()) {
                event.setAnimation(WALK_);
            } else event.setAnimation(RUN);
        } else event.setAnimation(IDLE_);

    }

    /**
     * Writes a fresh empty tag so that m_7350_ fires for MESSAGE_TAG and returns the animation
     * speed to 1 on the other side as well.
     */
    public void resetAttackSpeed() {
        this.f_19804_.m_276349_(MESSAGE_TAG, new CompoundTag(), true);
        attackSpeed = 1;

    }

    /**
     * Caps at 3. At 2.5 one more call gives 3, and later calls change nothing. The animation
     * controller follows the new speed only where f_46443_ is true.
     */
    public void addAttackSpeed() {
        if (attackSpeed < 3) {
            attackSpeed += 0.5f;
            if (m_9236_().f_46443_) {
                animationController.setAnimationSpeed(attackSpeed);
            }
        }
    }

    /**
     * Keeps the waves locally and writes only this batch into SKILL_P_TAG, replacing the previous
     * tag. The receiving side appends this batch to whatever it still holds.
     */
    public void addSkillKnockWave(List<SkillKnockWave> list) {
        ListTag listTag = new ListTag();
        for (SkillKnockWave skillKnockWave : list) {
            skillKnockWaves.add(skillKnockWave);
            listTag.add(skillKnockWave.serializeNBT());
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("wavelistTag", listTag);
        this.f_19804_.m_276349_(SKILL_P_TAG, tag, true);
    }

    /**
     * Only the side where f_46443_ is false writes SKILL_P2_TAG, with the coordinates narrowed to
     * float. Both sides store targetPos and take localPos from the current position.
     */
    public void setTargetPos(Vec3 pos) {
        if (!m_9236_().f_46443_) {
            CompoundTag compoundTag = new CompoundTag();
            CompoundTag vec3 = new CompoundTag();
            vec3.m_128350_("x", (float) pos.f_82479_);
            vec3.m_128350_("y", (float) pos.f_82480_);
            vec3.m_128350_("z", (float) pos.f_82481_);
            compoundTag.m_128365_("vec3", vec3);
            this.f_19804_.m_276349_(SKILL_P2_TAG, compoundTag, true);
        }
        targetPos = pos;
        localPos = m_20182_();
    }

    /**
     * Same pattern as addSkillKnockWave, using SKILL_P1_TAG and the key "demonWavelistTag".
     */
    public void addSkillDemonKnockWave(List<DemonSkillKnockWave> list) {
        ListTag listTag = new ListTag();
        for (DemonSkillKnockWave skillKnockWave : list) {
            demonSkillKnockWaves.add(skillKnockWave);
            listTag.add(skillKnockWave.serializeNBT());
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("demonWavelistTag", listTag);
        this.f_19804_.m_276349_(SKILL_P1_TAG, tag, true);
    }

    /**
     * Exposes the flag that VOID_DASH_BACK raises and ATTACK_HALBERD's start clears.
     */
    public boolean isForceHalberdAttack() {
        return forceHalberdAttack;
    }

    /**
     * A single delayed ground strike. It counts ticks up to age, fires once at the surface near
     * pos, and then marks itself removed.
     */
    private static class SkillKnockWave implements ITagSerializable<CompoundTag> {
        int tick;
        boolean isRemoved;
        Vec3 pos = Vec3.f_82478_;
        float radius = 1;
        int age;
        float yaw;
        float length;


        public SkillKnockWave() {
        }

        public SkillKnockWave(int age, float radius, Vec3 pos, float length, float yaw) {
            this.age = age;
            this.radius = radius;
            this.pos = pos;
            this.length = length;
            this.yaw = yaw;
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag compoundTag = new CompoundTag();
            compoundTag.m_128405_("age", this.age);
            compoundTag.m_128350_("x", (float) this.pos.f_82479_);
            compoundTag.m_128350_("y", (float) this.pos.f_82480_);
            compoundTag.m_128350_("z", (float) this.pos.f_82481_);
            compoundTag.m_128350_("radius", this.radius);
            compoundTag.m_128350_("yaw", this.yaw);
            compoundTag.m_128350_("length", this.length);
            return compoundTag;
        }

        @Override
        public void deserializeNBT(CompoundTag compoundTag) {
            this.age = compoundTag.m_128451_("age");
            this.radius = compoundTag.m_128457_("radius");
            this.yaw = compoundTag.m_128457_("yaw");
            this.length = compoundTag.m_128457_("length");
            this.pos = new Vec3(compoundTag.m_128457_("x"), compoundTag.m_128457_("y"), compoundTag.m_128457_("z"));
        }

        /**
         * tick is raised before the test, so a wave with age 2 fires on its second call.
         */
        public void tick(ShatteredChampion shatteredChampion) {
            Level level = shatteredChampion.m_9236_();
            tick++;
            if (tick >= age) {
                // Looks for a surface by starting 3 below pos with a span of 6, then steps one
                // block down. It steps a further block down if that spot is not a valid standing
                // position. blockState is read before that second step, for the particles.
                Vec3 firstBlockAbove = WorldUtils.getFirstBlockAbove(shatteredChampion.m_9236_(),
                        this.pos.m_82520_(0, -3, 0), 3 * 2);
                BlockState blockState = null;
                if (firstBlockAbove != null) {
                    firstBlockAbove = firstBlockAbove.m_82520_(0.0, -1.0, 0.0);
                    BlockPos blockPos = MathUtils.blockPos(firstBlockAbove);
                    blockState = level.m_8055_(blockPos);
                    if (!WorldUtils.isValidStandingPosition(level, blockPos)) {
                        firstBlockAbove = firstBlockAbove.m_82520_(0.0, -1.0, 0.0);
                    }
                }
                // The side where f_46443_ is false deals damage and spawns the crack. The other
                // side only spawns block particles, and only when a surface was found.
                if (!level.f_46443_) {
                    if (firstBlockAbove != null) {
                        List<LivingEntity> sphereHitEntity = ProjectileUtil.getSphereHitEntity(shatteredChampion.m_9236_(), firstBlockAbove, radius,
                                TargetConditions.normal(shatteredChampion));
                        float attackValue = (float) shatteredChampion.m_21133_(Attributes.f_22281_);
                        for (LivingEntity living : sphereHitEntity) {
                            float bbWidth = living.m_20205_();
                            // An entity counts as hit if it is within 1.4 plus its width of the
                            // strike point, or if its m_20096_ is true. With a width of 0.6, the
                            // squared distance must be under 4.0.
                            if (living.m_20182_().m_82557_(firstBlockAbove) < (1.4f + bbWidth) * (1.4f + bbWidth) || living.m_20096_()) {
                                shatteredChampion.doHurtEntity(living, shatteredChampion.m_269291_().m_269333_(shatteredChampion), attackValue);
                                // Pushes the entity along the unit vector from it toward this
                                // entity, horizontally, with 0.1 added upward.
                                Vec3 normalize = shatteredChampion.m_20182_().m_82546_(living.m_20182_()).m_82541_();
                                Vec3 deltaMovement = living.m_20184_();
                                living.m_20334_(deltaMovement.f_82479_ + normalize.f_82479_, deltaMovement.f_82480_ + 0.1f, deltaMovement.f_82481_ + normalize.f_82481_);
                                living.f_19802_ = 0;
                            }
                        }
                        // Crack height is -0.96 + 2 * (0.1 - length / 100) and its size is 20 -
                        // length * 3.8. The first wave (length 1) gets -0.78 and 16.2, and the
                        // fifth gets -0.86 and 1.0.
                        AnimationBlock.groundCrack(firstBlockAbove.m_82520_(0, -0.96f + 2 * (0.1f - length / 100), 0), yaw, 20.0F - length * 3.8F, shatteredChampion.m_9236_());
                    }
                } else if (firstBlockAbove != null) {
                    int count = shatteredChampion.f_19796_.m_188503_(5) + 6;
                    for (int index = 0; index < count; index++) {
                        float scale = 0.6f + shatteredChampion.f_19796_.m_188501_() * 0.4f;
                        // Each particle's velocity has an upward and a forward size of scale,
                        // between 0.6 and 1.0, turned by the wave's yaw plus a small random
                        // offset.
                        Vec3 vec3 = new Vec3(0.0, scale, scale).m_82524_(-(float) (Math.PI / 180.0F) * yaw +
                                shatteredChampion.f_19796_.m_188501_() * 0.2F * -0.1f);
                        level.m_6493_(new BlockParticleOption(ParticleTypes.f_123794_, blockState),
                                true, firstBlockAbove.f_82479_, firstBlockAbove.f_82480_ + 0.8, firstBlockAbove.f_82481_,
                                vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
                    }
                }
                // Set on the tick the wave fires even when no surface was found, so a wave never
                // fires twice.
                isRemoved = true;
            }
        }
    }

    /**
     * A lingering pulse. Every 20 ticks it hits a sphere at pos that grows with its age, and it
     * ends once tick reaches age.
     */
    public static class DemonSkillKnockWave implements ITagSerializable<CompoundTag> {
        int tick;
        boolean isRemoved;
        Vec3 pos = Vec3.f_82478_;
        float radius = 1;
        int age;


        public DemonSkillKnockWave() {
        }

        public DemonSkillKnockWave(int age, float radius, Vec3 pos) {
            this.age = age;
            this.radius = radius;
            this.pos = pos;
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag compoundTag = new CompoundTag();
            compoundTag.m_128405_("age", this.age);
            compoundTag.m_128350_("x", (float) this.pos.f_82479_);
            compoundTag.m_128350_("y", (float) this.pos.f_82480_);
            compoundTag.m_128350_("z", (float) this.pos.f_82481_);
            compoundTag.m_128350_("radius", this.radius);
            return compoundTag;
        }

        @Override
        public void deserializeNBT(CompoundTag compoundTag) {
            this.age = compoundTag.m_128451_("age");
            this.radius = compoundTag.m_128457_("radius");
            this.pos = new Vec3(compoundTag.m_128457_("x"), compoundTag.m_128457_("y"), compoundTag.m_128457_("z"));
        }

        public void tick(ShatteredChampion shatteredChampion) {
            Level level = shatteredChampion.m_9236_();
            if (!level.f_46443_) {
                // Pulses on ticks 0, 20, 40 and so on, since tick is raised only after the checks.
                // The radius grows by tick / 40, so a radius of 1 becomes 1.5 at tick 20 and 2 at
                // tick 40.
                if (tick % 20 == 0) {
                    List<LivingEntity> sphereHitEntity = ProjectileUtil.getSphereHitEntity(shatteredChampion.m_9236_(), this.pos, radius + tick / 40f,
                            TargetConditions.normal(shatteredChampion));
                    float attackValue = (float) shatteredChampion.m_21133_(Attributes.f_22281_);
                    for (LivingEntity living : sphereHitEntity) {

                        float bbWidth = living.m_20205_();
                        Vec3 deltaMovement = living.m_20184_();

                        // Two hurts per pulse, the first for full attack and the second for a
                        // quarter. f_19802_ is cleared between and after them so both are applied.
                        shatteredChampion.doHurtEntity(living, shatteredChampion.m_269291_().m_269425_(), attackValue);
                        living.f_19802_ = 0;
                        shatteredChampion.doHurtEntity(living, shatteredChampion.m_269291_().m_269333_(shatteredChampion), attackValue / 4);
                        living.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ + 0.4f, deltaMovement.f_82481_);
                        // Adds the effect for 20 ticks to every hit entity except players whose
                        // m_7500_ is true.
                        if (!(living instanceof Player player) || !player.m_7500_()) {
                            living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20));
                        }
                        living.f_19802_ = 0;
                    }
                    // Volume rises with age, 1 + tick / 100, so it is 1.2 at tick 20.
                    level.m_245803_(shatteredChampion, MathUtils.blockPos(this.pos), SoundHandle.SHATTERED_MAGIC_M.get(), shatteredChampion.m_5720_(), 1 + tick / 100f, 1.0F / (shatteredChampion.f_19796_.m_188501_() * 0.4F + 0.8F));
                }
            } else if (tick % 20 == 0) {
                ShatteredChampionFX.DemonShockWave(shatteredChampion.m_9236_(), this.pos.m_82520_(0.0, 0.2, 0.0), 0.2f + tick / 100f);
            }
            // Checked before the increment. With age 40, the pulses on ticks 0, 20 and 40 all run,
            // and the wave is removed on that last call.
            if (tick >= age) {
                isRemoved = true;
            }
            tick++;
        }
    }
}
