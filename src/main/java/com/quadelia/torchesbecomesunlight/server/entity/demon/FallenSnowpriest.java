/*
 * Defines a demon mob with three timed attack animations: one aimed snow projectile, a summon of
 * extra demons around it, and a long rain of ice projectiles from above. Each animation does its
 * work in its AnimationAct tickUpdate callback at fixed animation ticks. The summon attack picks
 * its spawn points at tick 20 and stores them in summonDemonVec3s. It also packs them into the
 * synced MESSAGE tag, which m_7350_ turns back into positions to play the summon effect. At tick
 * 38 the same stored points receive the demons, so the two steps depend on running in that order
 * on one instance.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon;

import com.quadelia.torchesbecomesunlight.server.entity.ai.FFLookAtPlayerGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFRandomLookAroundGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFWaterAvoidingRandomStrollGoal;
import com.quadelia.torchesbecomesunlight.server.entity.demon.ai.FallenSnowpriestAttackAI;
import com.quadelia.torchesbecomesunlight.server.entity.demon.fx.DemonCommonFX;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.util.FFEntityUtils;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;

public class FallenSnowpriest extends DemonEntity {
    /**
     * Client-only anchor for an eye light, read lazily through a supplier by DemonCommonFX; while
     * it or demonLight2 is null the lights are not started.
     */
    @OnlyIn(Dist.CLIENT)
    public Vec3 demonLight1;
    @OnlyIn(Dist.CLIENT)
    public Vec3 demonLight2;
    /**
     * Latches once the eye lights have been started, so m_8119_ does not add them again on later
     * calls.
     */
    public boolean firstDemonLight;

    /**
     * Synced compound tag carrying summon positions; summonDemonFx writes it and m_7350_ reads it
     * back.
     */
    private static final EntityDataAccessor<CompoundTag> MESSAGE = SynchedEntityData.m_135353_(FallenSnowpriest.class, EntityDataSerializers.f_135042_);


    public static final RawAnimation WALK_ = RawAnimation.begin().then("walk_aggressive2", Animation.LoopType.LOOP);
    public static final RawAnimation IDLE_ = RawAnimation.begin().then("idle", Animation.LoopType.LOOP);

    /**
     * 36-tick attack whose only action is one FallenSnowProjectile released at tick 22.
     */
    public static final AnimationAct<FallenSnowpriest> ATTACK = new AnimationAct<>("attack", 36) {

        @Override
        public void tickUpdate(FallenSnowpriest entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            entity.locateEntity();
            if (tick == 22) {
                // Origin and aim point are both raised by half of each mob's m_20206_ value, so
                // the shot runs between matching points on the two bodies.
                Vec3 shootSelfPos = (entity.m_20182_()).m_82520_(0, entity.m_20206_() / 2, 0);
                Vec3 shootPos;
                if (target != null) {
                    shootPos = (target.m_20182_()).m_82520_(0, target.m_20206_() / 2, 0);
                } else {
                    // With no target, the aim point is the offset (0, half height, 10) passed
                    // through FFEntityUtils.getBodyRotVec, so the shot still leaves in a direction
                    // fixed relative to the caster.
                    shootPos = FFEntityUtils.getBodyRotVec(entity, new Vec3(0, entity.m_20206_() / 2, 10));
                }

                // The origin-to-aim difference goes through m_82541_ and then m_82490_(1.4) before
                // its three components are handed to shoot.
                Vec3 shootMove = shootPos.m_82546_(shootSelfPos).m_82541_().m_82490_(1.4);
                FallenSnowProjectile fallenSnowProjectile = new FallenSnowProjectile(entity.m_9236_(), entity);
                fallenSnowProjectile.shoot(shootSelfPos, shootMove.f_82479_, shootMove.f_82480_, shootMove.f_82481_, 0.0F);
                // Only this aimed shot calls initFallenLinked; the rain in BIGSKILL_1 instead sets
                // the FALLEN_ICE type.
                fallenSnowProjectile.initFallenLinked();
                entity.m_9236_().m_7967_(fallenSnowProjectile);
            }
        }
    };

    //召唤物
    public List<Vec3> summonDemonVec3s = new ArrayList<>();
    /**
     * 39-tick summon: spawn points are chosen at tick 20 and consumed at tick 38, with
     * summonDemonVec3s carrying them between the two ticks.
     */
    public static final AnimationAct<FallenSnowpriest> ATTACK_2 = new AnimationAct<>("attack2", 39) {

        @Override
        public void tickUpdate(FallenSnowpriest entity) {
            int tick = entity.getAnimationTick();
            entity.locateEntity();
            if (tick == 20) {
                //召唤！
                int summonCount = 2 + entity.f_19796_.m_188503_(3);
                // Cleared so points from an earlier cast are not spawned again at tick 38.
                entity.summonDemonVec3s.clear();
                for (int i = 0; i < summonCount; i++) {
                    // Each point starts from an offset of -4 vertically and 5 plus a random float
                    // forward, turned through m_82524_ by a random float times 6.28, close to 2π,
                    // then added to the caster's position.
                    Vec3 summonPos = entity.m_20182_().m_82549_(new Vec3(0, -4, 5.0F + entity.f_19796_.m_188501_()).m_82524_(entity.f_19796_.m_188501_() * 6.28F));
                    // The low starting point is handed to MathUtils.getFirstBlockAbove with a
                    // limit of 6, and its result, not the raw offset, is what gets stored.
                    Vec3 firstBlockAbove = MathUtils.getFirstBlockAbove(entity.m_9236_(), summonPos, 6);
                    entity.summonDemonVec3s.add(firstBlockAbove);
                }
                // The effect positions are sent before any demon exists, so the effect leads the
                // spawn by 18 ticks.
                entity.summonDemonFx(entity.summonDemonVec3s.toArray(new Vec3[0]));
            }
            if (tick == 38) {
                for (Vec3 pos : entity.summonDemonVec3s) {
                    // Each stored point independently gets a TaintedCarcass or a DistortedCaster,
                    // chosen by a random boolean.
                    DemonEntity demonEntity = entity.f_19796_.m_188499_() ?
                            new TaintedCarcass(EntityHandle.TAINTED_CARCASS.get(), entity.m_9236_()) :
                            new DistortedCaster(EntityHandle.DISTORTED_CASTER.get(), entity.m_9236_());
                    demonEntity.m_146884_(pos);
                    demonEntity.startDemonEffect(10);
                    entity.m_9236_().m_7967_(demonEntity);
                }
            }
        }
    };

    /**
     * 260-tick skill; only ticks 120 through 240 produce projectiles.
     */
    public static final AnimationAct<FallenSnowpriest> BIGSKILL_1 = new AnimationAct<>("bigskill_1", 260) {

        @Override
        public void tickUpdate(FallenSnowpriest entity) {
            int tick = entity.getAnimationTick();
            entity.locateEntity();
            //120 240 3ticks
            if (120 <= tick && tick <= 240) {
                int skillTick = tick - 120;
                // Fires when skillTick is 0, 3, …, 120, which gives 41 projectiles over the
                // window.
                if (skillTick % 3 == 0) {
                    // Spawn point is 20 up and 2.0 plus six times a random float out, at a random
                    // angle around the caster.
                    Vec3 spawnPos = entity.m_20182_().m_82549_(new Vec3(0, 20, 2.0F + entity.f_19796_.m_188501_() * 6).m_82524_(entity.f_19796_.m_188501_() * 6.28F));
                    FallenSnowProjectile fallenSnowProjectile = new FallenSnowProjectile(entity.m_9236_(), entity);
                    // Motion is (0, -4, 0), so each ice projectile travels straight down from its
                    // spawn height.
                    fallenSnowProjectile.shoot(spawnPos, 0, -4, 0.0F, 0.5F);
                    fallenSnowProjectile.setProjectileType(FallenSnowProjectile.ProjectileType.FALLEN_ICE);
                    entity.m_9236_().m_7967_(fallenSnowProjectile);
                }
            }
        }
    };

    public FallenSnowpriest(EntityType<? extends FallenSnowpriest> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // MESSAGE starts as an empty tag; m_7350_ does nothing with it until it holds a vecs3Tag
        // entry.
        this.f_19804_.m_135372_(MESSAGE, new CompoundTag());
    }

    /**
     * Starts from GuerrillasEntity's attribute builder and sets six values on top of it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return GuerrillasEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 220)
                .m_22268_(Attributes.f_22281_, 14)
                .m_22268_(Attributes.f_22284_, 8)
                .m_22268_(Attributes.f_22285_, 2.0D)
                .m_22268_(Attributes.f_22277_, 48)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }


    @Override
    public void m_8119_() {
        super.m_8119_();
        // Copies f_20883_ into m_146922_ on every call, before the client-side eye-light check.
        this.m_146922_(this.f_20883_);
        if (m_9236_().f_46443_) {
            if (!firstDemonLight) {
                // Until both anchors exist the check simply repeats on each later call.
                if (demonLight1 != null && demonLight2 != null) {
                    DemonCommonFX.demonEyeLight(m_9236_(), this, () -> demonLight1);
                    DemonCommonFX.demonEyeLight(m_9236_(), this, () -> demonLight2);
                    firstDemonLight = true;
                }
            }
        }
    }

    //无死亡动画
    @Override
    public AnimationAct getDeathAnimation() {
        return null;
    }

    /**
     * getAnimations hands out this shared array itself; NO_ANIMATION comes first, then the three
     * attack acts.
     */
    private static final AnimationAct[] ANIMATIONS = {NO_ANIMATION,

            ATTACK, ATTACK_2, BIGSKILL_1,

    };

    @Override
    public AnimationAct[] getAnimations() {
        return ANIMATIONS;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);

        if (this.m_9236_().f_46443_) {
            // Only MESSAGE changes are handled here; each change replays the effect for every
            // position in the tag.
            if (key == MESSAGE) {
                // Retrieve the compound tag from the data accessor
                CompoundTag all = this.f_19804_.m_135370_(MESSAGE);

                // Check if the compound tag contains the key "vecs3Tag"
                if (all.m_128441_("vecs3Tag")) {
                    // Retrieve the ListTag from the compound tag with the type specified
                    ListTag vecs3Tag = all.m_128437_("vecs3Tag", 10); // 10 is for CompoundTag

                    // Iterate over the elements of the ListTag
                    for (Tag element : vecs3Tag) {
                        // The cast holds because the list was read with element type 10, matching
                        // the CompoundTag entries that summonDemonFx writes.
                        CompoundTag vecTag = (CompoundTag) element;

                        // Re-create the Vec3 from the CompoundTag
                        Vec3 pos = new Vec3(
                                vecTag.m_128457_("x"),
                                vecTag.m_128457_("y"),
                                vecTag.m_128457_("z")
                        );

                        // Call the method with the re-created Vec3
                        DemonCommonFX.fallenSnowSummon(this.m_9236_(), pos);
                    }
                }
            }
        }
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // FallenSnowpriestAttackAI is added with 2, the smallest number among these goals; look
        // and stroll goals take 6 to 8.
        this.f_21345_.m_25352_(2, new FallenSnowpriestAttackAI(this));
        this.f_21345_.m_25352_(7, new FFLookAtPlayerGoal<>(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new FFRandomLookAroundGoal<>(this));
        this.f_21345_.m_25352_(8, new FFWaterAvoidingRandomStrollGoal<>(this, getWalkSpeed()));
        // Zombie, Player and GuerrillasEntity targeting all share 4, while HurtByTargetGoal is
        // added with 3.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Zombie.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, GuerrillasEntity.class, true));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
    }


    /**
     * Fixed at 0.6 and read once, when the stroll goal is built in m_8099_.
     */
    public float getWalkSpeed() {
        return 0.6F;
    }

    @Override
    protected <T extends GeoEntity> void basicAnimation(AnimationState<T> event) {
        // Base loop is the aggressive walk while moving and idle otherwise.
        if (event.isMoving()) {
            event.setAnimation(WALK_);
        } else {
            event.setAnimation(IDLE_);
        }
    }

    /**
     * Packs every position into one list under "vecs3Tag", each as float x, y and z keys, the
     * layout m_7350_ reads back; the float cast drops the doubles' extra precision.
     */
    public void summonDemonFx(Vec3... positions) {
        // Creating the root CompoundTag
        CompoundTag compoundTag = new CompoundTag();

        // Creating a ListTag to hold multiple vector data
        ListTag vecs3Tag = new ListTag();
        for (Vec3 pos : positions) {
            // Each vector is a CompoundTag containing x, y, and z
            CompoundTag vec3Tag = new CompoundTag();
            vec3Tag.m_128350_("x", (float) pos.f_82479_);
            vec3Tag.m_128350_("y", (float) pos.f_82480_);
            vec3Tag.m_128350_("z", (float) pos.f_82481_);

            // Adding the CompoundTag representing a vector to the ListTag
            vecs3Tag.add(vec3Tag);
        }

        // Putting the ListTag into the root CompoundTag under the name "vecs3Tag"
        compoundTag.m_128365_("vecs3Tag", vecs3Tag);

        // Stores the packed tag in MESSAGE, the accessor that m_7350_ watches.
        this.f_19804_.m_276349_(MESSAGE, compoundTag, true);
    }
}
