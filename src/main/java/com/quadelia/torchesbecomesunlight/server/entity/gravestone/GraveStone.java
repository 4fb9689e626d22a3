/*
 * An animated mob with four synced data entries, an attribute set built on GuerrillasEntity's, its
 * own ground navigation and body rotation control, and a GeckoLib clip choice between walk, run
 * and idle. Combat runs through GraveStoneAttackAI, which plays skill animations from the shared
 * table returned by getAnimations. Targets come from a second goal list that reacts to being hurt
 * and also seeks zombies and players. Spawning is refused when m_45527_ fails at the entity's
 * block position, and m_142535_ returns false for any input.
 */
package com.quadelia.torchesbecomesunlight.server.entity.gravestone;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFBodyRotationControl;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFLookAtPlayerGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFPathNavigateGround;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFRandomLookAroundGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFWaterAvoidingRandomStrollGoal;
import com.quadelia.torchesbecomesunlight.server.entity.gravestone.ai.GraveStoneAttackAI;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;

public class GraveStone extends AnimatedEntity {

    /**
     * Synced boolean entry; m_8097_ gives it a starting value of false.
     */
    private static final EntityDataAccessor<Boolean> AGGRESSIVE = SynchedEntityData.m_135353_(GraveStone.class, EntityDataSerializers.f_135035_);


    /**
     * The three CompoundTag entries use one serializer, and m_8097_ gives each a new empty tag, so
     * each entity starts with its own tag objects.
     */
    private static final EntityDataAccessor<CompoundTag> MESSAGE_TAG =
            SynchedEntityData.m_135353_(GraveStone.class, EntityDataSerializers.f_135042_);

    private static final EntityDataAccessor<CompoundTag> SKILL_P_TAG =
            SynchedEntityData.m_135353_(GraveStone.class, EntityDataSerializers.f_135042_);

    private static final EntityDataAccessor<CompoundTag> SKILL_P1_TAG =
            SynchedEntityData.m_135353_(GraveStone.class, EntityDataSerializers.f_135042_);

    /**
     * Looping clips that basicAnimation chooses between; the string is the clip name.
     */
    public static final RawAnimation WALK_ = RawAnimation.begin().then("walk", Animation.LoopType.LOOP);
    public static final RawAnimation RUN = RawAnimation.begin().then("run", Animation.LoopType.LOOP);
    public static final RawAnimation IDLE_ = RawAnimation.begin().then("idle", Animation.LoopType.LOOP);
    /**
     * Death clip that holds its last frame instead of looping.
     */
    public static final AnimationAct<GraveStone> DEATH = new AnimationAct<>(Animation.LoopType.HOLD_ON_LAST_FRAME, "death", 10);
    public GraveStone(EntityType<? extends GraveStone> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the builder returned by GuerrillasEntity.m_21552_() and sets six attribute
     * values on it, for example 360 for Attributes.f_22276_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return GuerrillasEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 360.0F)
                .m_22268_(Attributes.f_22281_, 20D)
                .m_22268_(Attributes.f_22284_, 10D)
                .m_22268_(Attributes.f_22285_, 2D)
                .m_22268_(Attributes.f_22277_, 64D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    protected void m_8097_() {
        // The parent's entries are set up first, then this class adds its four: false for
        // AGGRESSIVE and a fresh empty CompoundTag for each tag entry.
        super.m_8097_();
        this.f_19804_.m_135372_(AGGRESSIVE, false);
        this.f_19804_.m_135372_(MESSAGE_TAG, new CompoundTag());
        this.f_19804_.m_135372_(SKILL_P_TAG, new CompoundTag());
        this.f_19804_.m_135372_(SKILL_P1_TAG, new CompoundTag());
    }

    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }
    public AnimationAct getDeathAnimation() {
        return DEATH;
    }
    /**
     * Table returned by getAnimations; NO_ANIMATION is the idle state that GraveStoneAttackAI
     * checks for before it moves or picks a skill.
     */
    private static final AnimationAct[] ANIMATIONS = {NO_ANIMATION, DEATH};

    @Override
    public AnimationAct[] getAnimations() {
        return ANIMATIONS;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // GraveStoneAttackAI is added at priority 2, ahead of the look and stroll goals at 6 to 8,
        // and it claims MOVE, JUMP and LOOK in its constructor.
        this.f_21345_.m_25352_(2, new GraveStoneAttackAI(this));

        this.f_21345_.m_25352_(7, new FFLookAtPlayerGoal<>(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new FFRandomLookAroundGoal<>(this));
        // The stroll goal gets 0.39, while the attack goal passes 0.6 when it paths to a target.
        this.f_21345_.m_25352_(8, new FFWaterAvoidingRandomStrollGoal<>(this, 0.39));

        // HurtByTargetGoal sits at 3, before the two nearest-target goals at 4 that look for
        // zombies and players, both built with the flag set to true.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Zombie.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
    }

    protected PathNavigation m_6037_(Level level) {
        // Replaces the default navigation with FFPathNavigateGround, bound to this entity and
        // level.
        return new FFPathNavigateGround(this, level);
    }

    @NotNull
    protected BodyRotationControl m_7560_() {
        return new FFBodyRotationControl(this);
    }

    public boolean  m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // Returns false whenever pLevel.m_45527_ is false for m_20183_(); only otherwise does the
        // parent's spawn rule decide.
        if(!pLevel.m_45527_(m_20183_())) return false;
        return super.m_5545_(pLevel, pSpawnReason);
    }

    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        // Returns false for every distance, multiplier and source.
        return false;
    }

    @Override
    protected <T extends GeoEntity> void basicAnimation(AnimationState<T> event) {
        // While moving, WALK_ plays when m_5912_() is false and RUN when it is true; when not
        // moving, IDLE_ plays.
        if (event.isMoving()) {
            if (!m_5912_()) {
                event.setAnimation(WALK_);
            }else {
                event.setAnimation(RUN);
            }
        }else {
            event.setAnimation(IDLE_);
        }
    }

}
