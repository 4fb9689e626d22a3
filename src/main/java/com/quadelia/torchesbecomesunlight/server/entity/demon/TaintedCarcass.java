/*
 * Defines a demon mob that fights with timed animation acts: a melee chain whose speed builds with
 * each swing, a leaping strike, a kick, two axe throws and a relocating counter-strike that fires
 * when it is hit. Every act object reads the entity's animation tick each tick and fires dashes,
 * area hits or projectiles at chosen ticks. Synced entries carry the aggression flag, a
 * speed-reset signal and the counter-strike destination from the server to the animating side.
 * Being hurt sets aggression, which adds a speed bonus for 70 ticks; the tick method counts that
 * and the counter-strike cooldown down.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon;

import com.quadelia.torchesbecomesunlight.server.entity.ai.FFBodyRotationControl;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFLookAtPlayerGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFPathNavigateGround;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFRandomLookAroundGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFWaterAvoidingRandomStrollGoal;
import com.quadelia.torchesbecomesunlight.server.entity.demon.ai.TaintedCarcassAttackAI;
import com.quadelia.torchesbecomesunlight.server.entity.demon.fx.ShatteredChampionFX;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.quadelia.torchesbecomesunlight.server.util.FFEntityUtils;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.WorldUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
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
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;

public class TaintedCarcass extends DemonEntity {

    /**
     * Synced flag read by basicAnimation to pick run over walk; it is set on hurt and cleared when
     * continueRunTime runs out.
     */
    private static final EntityDataAccessor<Boolean> AGGRESSIVE = SynchedEntityData.m_135353_(TaintedCarcass.class, EntityDataSerializers.f_135035_);
    /**
     * The content of this tag is never read; m_7350_ reacts to the key alone, so each write works
     * as a reset-attack-speed signal.
     */
    private static final EntityDataAccessor<CompoundTag> MESSAGE_TAG = SynchedEntityData.m_135353_(TaintedCarcass.class, EntityDataSerializers.f_135042_);
    /**
     * Ticks left in the aggressive run; only setFightAggressive(true) on the server sets it (to
     * 70), and the tick method clears aggression when it reaches 1.
     */
    public int continueRunTime;
    /**
     * One shared modifier instance adding 0.45 to f_22279_ while aggressive; every add and remove
     * tests for it first, so it is never stacked.
     */
    private static final AttributeModifier SPEED_MODIFIER = new AttributeModifier("tainted_speed", 0.45D, AttributeModifier.Operation.ADDITION);
    /**
     * Carries the counter-strike destination and yaw as floats under "vec3", written by
     * setTargetPos and decoded in m_7350_ to place the entity and draw the trail.
     */
    private static final EntityDataAccessor<CompoundTag> SKILL_P2_TAG = SynchedEntityData.m_135353_(TaintedCarcass.class, EntityDataSerializers.f_135042_);

    public static final RawAnimation WALK_ = RawAnimation.begin().then("walk", Animation.LoopType.LOOP);
    public static final RawAnimation RUN = RawAnimation.begin().then("run", Animation.LoopType.LOOP);
    public static final RawAnimation IDLE_ = RawAnimation.begin().then("idle", Animation.LoopType.LOOP);
    /**
     * Multiplier that shortens the melee acts' tick thresholds; addAttackSpeed raises it by 0.1
     * per chained swing and resetAttackSpeed returns it to 1.
     */
    public float attackSpeed = 1.0F;


    public TaintedCarcass(EntityType<? extends TaintedCarcass> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Gives the three synced keys their starting values: not aggressive and two empty tags.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(AGGRESSIVE, false);
        this.f_19804_.m_135372_(MESSAGE_TAG, new CompoundTag());
        this.f_19804_.m_135372_(SKILL_P2_TAG, new CompoundTag());

    }


    /**
     * Builds on the GuerrillasEntity base set and overrides five values; the 12 given to f_22281_
     * is the base damage every attack act reads.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return GuerrillasEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 60.0)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22285_, 4.0D)
                .m_22268_(Attributes.f_22277_, 48.0D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Keeps the entity's rotation equal to f_20883_ every tick, so the two never drift apart.
        m_146922_(this.f_20883_);

        // A counter of 0 means idle; at 1 the bonus and flag are cleared, then the decrement
        // brings it to 0, so a run set to 70 lasts 70 ticks unless a new hit refills it.
        if (continueRunTime > 0) {
            if (continueRunTime == 1) {
                AttributeInstance attribute = this.m_21051_(Attributes.f_22279_);
                if (attribute.m_22109_(SPEED_MODIFIER)) {
                    attribute.m_22130_(SPEED_MODIFIER);
                }
                setFightAggressive(false);
            }
            continueRunTime--;
        }
        // Counter-strike cooldown; m_6469_ only relocates once this reaches exactly 0.
        if (timeToFogCrow > 0)
            timeToFogCrow--;

        // Only on the f_46443_ side, where the animation controller runs: sets voidDashTick during
        // the counter-strike and restores the transition length that ATTACK_3.start cut to 1.
        if (this.m_9236_().f_46443_) {
            AnimationAct animation = getAnimation();
            int animationTick = getAnimationTick();
            if (animation == ATTACK_3) {
                // Ticks 2 to 7 of ATTACK_3 hold voidDashTick at 0; from tick 8 it goes back to -1,
                // and at tick 10 the transition length returns to 5.
                if (animationTick >= 2 && animationTick < 8) {
                    voidDashTick = 0;
                } else if (animationTick >= 8) {
                    voidDashTick = -1;
                    if (animationTick == 10) {
                        animationController.transitionLength(5);
                    }
                }
            }

        }
    }


    /**
     * Returned as the death act; it holds its last frame for 30 ticks.
     */
    @Override
    public AnimationAct getDeathAnimation() {
        return DEATH;
    }

    /**
     * Starts at 40, so the first counter-strike can happen only 40 ticks after the entity exists.
     */
    int timeToFogCrow = 40;

    /**
     * Either cancels the hit by relocating and starting ATTACK_3, ignores it during early
     * ATTACK_3, or applies it and turns aggressive.
     */
    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        Entity entity = source.m_7639_();
        // Needs the cooldown at 0, a living source entity from m_7639_ and m_6084_ true; otherwise
        // the hit is handled normally below.
        if (timeToFogCrow == 0 && entity instanceof LivingEntity living && m_6084_()) {
            Vec3 livingPosition = living.m_20182_();
            Vec3 selfPosition = this.m_20182_();
            Vec3 subtract = livingPosition.m_82546_(selfPosition);
            // Takes the self-to-attacker vector, turns it a quarter turn, sets its length to 2.5
            // and adds it to the attacker's spot: with self at x 0 and attacker at x 10, z 0, the
            // result lies 2.5 blocks to one side of the attacker, at x 10 and z of 2.5 or -2.5.
            Vec3 candidatePos = subtract.m_82524_((float) (Math.PI / 2)).m_82541_().m_82490_(2.5D).m_82549_(livingPosition);
            // Searches upward from 2 blocks below the candidate with a limit of 4; a null result
            // means no spot, so the hit falls through to normal damage.
            Vec3 firstBlockAbove = WorldUtils.getFirstBlockAbove(m_9236_(), candidatePos.m_82520_(0, -2, 0), 4);
            if (firstBlockAbove != null) {
                // If the block below the found spot is not a valid standing place, drops the spot
                // one block.
                if (!WorldUtils.isValidStandingPosition(m_9236_(), MathUtils.blockPos(firstBlockAbove).m_7495_())) {
                    firstBlockAbove = firstBlockAbove.m_82520_(0, -1, 0);
                }
                // Sets the entity 0.3 below the found height.
                m_6021_(firstBlockAbove.f_82479_, firstBlockAbove.f_82480_ - 0.3F, firstBlockAbove.f_82481_);
                startDemonEffect(14);
                // Faces 90 degrees from the current body rotation and sends the destination to the
                // other side for the trail effect.
                setTargetPos(firstBlockAbove, this.f_20883_ + 90);
                AnimationActHandler.INSTANCE.sendAnimationMessage(this, ATTACK_3);
                // New cooldown is 50 plus a random bonus from f_19796_ bounded by 21; returning
                // false means the hit did no damage.
                timeToFogCrow = 50 + f_19796_.m_188503_(21);
                return false;
            }
        }
        // For the first 15 ticks of ATTACK_3, covering both dashes and both strikes, every hit is
        // ignored.
        if (getAnimation() == ATTACK_3 & getAnimationTick() < 15) {
            return false;
        }
        // Only a hit that super accepts triggers aggression, and only on the server, where the run
        // counter and speed bonus are kept.
        boolean hurt = super.m_6469_(source, damage);
        if (hurt && !this.m_9236_().f_46443_)
            this.setFightAggressive(true);
        return hurt;
    }

    @Override
    public AnimationAct[] getAnimations() {
        return ANIMATIONS;
    }

    /**
     * Lower numbers come first: the attack goal at 2 outranks looking and strolling at 6 to 8, and
     * HurtByTargetGoal at 3 comes before the three nearest-target goals sharing priority 4.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(2, new TaintedCarcassAttackAI(this));
        this.f_21345_.m_25352_(7, new FFLookAtPlayerGoal<>(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new FFRandomLookAroundGoal<>(this));
        this.f_21345_.m_25352_(8, new FFWaterAvoidingRandomStrollGoal<>(this, 0.33D));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Zombie.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, GuerrillasEntity.class, true));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new FFPathNavigateGround(this, level);
    }

    @Override
    @NotNull
    protected BodyRotationControl m_7560_() {
        return new FFBodyRotationControl(this);
    }

    /**
     * Refuses the spawn when pLevel.m_45527_ is false at the entity's block position, before any
     * of super's checks.
     */
    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        if (!pLevel.m_45527_(this.m_20183_())) {
            return false;
        }
        return super.m_5545_(pLevel, pSpawnReason);
    }

    /**
     * On the f_46443_ side, turns synced-data changes into local effects: a MESSAGE_TAG change
     * resets attack speed, and a SKILL_P2_TAG change places the entity and draws the
     * counter-strike trail.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        if (m_9236_().f_46443_) {
            if (pKey == MESSAGE_TAG) {
                // Mirrors resetAttackSpeed locally, since the server's attackSpeed field is not
                // synced.
                animationController.setAnimationSpeed(1.0D);
                attackSpeed = 1.0F;
            } else if (pKey == SKILL_P2_TAG) {
                CompoundTag compoundTag = this.f_19804_.m_135370_(SKILL_P2_TAG);
                if (compoundTag.m_128441_("vec3")) {
                    CompoundTag compound = compoundTag.m_128469_("vec3");
                    // Rebuilds the destination from the floats setTargetPos stored; the position
                    // keeps only float precision.
                    targetPos = new Vec3(compound.m_128457_("x"), compound.m_128457_("y"), compound.m_128457_("z"));
                    float yaw = compound.m_128457_("yaw");
                    // On this side setTargetPos skips the write, so it only snaps rotation and
                    // records targetPos and localPos.
                    setTargetPos(targetPos, yaw);
                    if (targetPos != Vec3.f_82478_ && localPos != Vec3.f_82478_) {
                        // Trail runs from half the entity's height above localPos to targetPos;
                        // the straight distance is divided by 4 for the effect call.
                        float length = (float) targetPos.m_82546_(localPos).m_82553_();
                        ShatteredChampionFX.FogCrowTrail(m_9236_(), this, localPos.m_82520_(0, this.m_20206_() / 2, 0), targetPos, length / 4, 8, 0);
                    }
                }
            }
        }
    }


    /**
     * Moving picks walk or run by the synced aggression flag; standing still always plays idle.
     */
    @Override
    protected <T extends GeoEntity> void basicAnimation(AnimationState<T> event) {
        if (event.isMoving()) {
            if (!getFightAggressive()) {
                event.setAnimation(WALK_);
            } else {
                event.setAnimation(RUN);
            }
        } else {
            event.setAnimation(IDLE_);
        }
    }

    /**
     * On the server, packs position and yaw into SKILL_P2_TAG so m_7350_ can repeat this call on
     * the other side; both sides then snap rotation and store the endpoints.
     */
    public void setTargetPos(Vec3 pos, float yaw) {
        if (!this.m_9236_().f_46443_) {
            CompoundTag compoundTag = new CompoundTag();
            CompoundTag vec3 = new CompoundTag();

            // Coordinates are narrowed to float, matching the float reads in m_7350_.
            vec3.m_128350_("x", (float) pos.f_82479_);
            vec3.m_128350_("y", (float) pos.f_82480_);
            vec3.m_128350_("z", (float) pos.f_82481_);
            vec3.m_128350_("yaw", yaw);
            compoundTag.m_128365_("vec3", vec3);
            this.f_19804_.m_276349_(SKILL_P2_TAG, compoundTag, true);
        }
        m_146922_(yaw); // Set entity rotation to the given yaw
        this.f_19859_ = this.m_146908_(); // Match previous yaw so the turn is not interpolated
        m_5618_(yaw);       // Set body rotation to the given yaw
        this.f_20884_ = this.f_20883_; // Match previous body rotation so the turn is not interpolated
        // localPos is read after m_6021_ has moved the entity in m_6469_, so it holds the current
        // spot, and the trail is drawn from here to targetPos.
        targetPos = pos;
        localPos = this.m_20182_();
    }


    /**
     * The flag is written on both sides, but only the server starts the 70-tick run and adds the
     * speed bonus; passing false only clears the flag, and the tick method removes the bonus.
     */
    public void setFightAggressive(boolean fightAggressive) {
        this.f_19804_.m_135381_(AGGRESSIVE, fightAggressive);
        if (!this.m_9236_().f_46443_) {
            if (fightAggressive) {
                this.continueRunTime = 70;
                AttributeInstance attribute = this.m_21051_(Attributes.f_22279_);
                if (!attribute.m_22109_(SPEED_MODIFIER)) {
                    attribute.m_22118_(SPEED_MODIFIER);
                }
            }
        }
    }

    /**
     * Set by the tick method during ATTACK_3: 0 while in the dash window, -1 otherwise.
     */
    public int voidDashTick = -1;

    /**
     * Writes a new empty tag, which fires m_7350_ on the other side, then resets the local
     * multiplier.
     */
    public void resetAttackSpeed() {
        this.f_19804_.m_276349_(MESSAGE_TAG, new CompoundTag(), true);
        this.attackSpeed = 1;
    }

    /**
     * Adds 0.1 while below 3, so it can climb from 1 to about 3 over roughly 20 chained swings;
     * only the animating side also speeds up the animation.
     */
    public void addAttackSpeed() {
        if (attackSpeed < 3) {
            attackSpeed += 0.1F;
            if (m_9236_().f_46443_) {
                animationController.setAnimationSpeed(attackSpeed);
            }
        }
    }

    public boolean getFightAggressive() {
        return this.f_19804_.m_135370_(AGGRESSIVE);
    }

    /**
     * Both start as the zero vector and are replaced on every setTargetPos call.
     */
    private Vec3 targetPos = Vec3.f_82478_;
    private Vec3 localPos = Vec3.f_82478_;

    /**
     * First melee swing; start raises attackSpeed before super.start, so even a fresh chain runs
     * at 1.1.
     */
    public static final AnimationAct<TaintedCarcass> ATTACK_1 = new AnimationAct<TaintedCarcass>(Animation.LoopType.HOLD_ON_LAST_FRAME, "attack_1", 23) {
        @Override
        public void start(TaintedCarcass entity) {
            entity.addAttackSpeed();
            super.start(entity);
        }

        @Override
        public void tickUpdate(TaintedCarcass entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            // Thresholds are divided by attackSpeed and truncated; at 1.1 the dash is on tick 7,
            // the hit on 8, the follow-up choice on 12 and the early stop on 20. Dashing only
            // happens while attackSpeed is below 1.5.
            if (tick == (int) (8 / entity.attackSpeed) && entity.attackSpeed < 1.5) {
                entity.dashForward(2, 0);
            }
            if (target != null) {
                entity.lookAtEntity(target);
                float separation = target.m_20270_(entity);
                // Reach is 2 plus half of target.m_20205_(); the hit and the follow-up choice
                // below need the target within it.
                float range = 2.0F + target.m_20205_() / 2;
                if (separation <= range) {
                    if (tick == (int) (9 / entity.attackSpeed)) {
                        target.m_6469_(entity.m_269291_().m_269333_(entity), damage);
                    }
                    if (tick == (int) (14 / entity.attackSpeed)) {
                        // Predicts where the target will be by adding 0.42 of getTargetMoveVec; if
                        // that point is still within reach the chain continues with
                        // ATTACK_2_RETURN, otherwise it ends with ATTACK_2.
                        Vec3 targetMove = entity.getTargetMoveVec(target).m_82490_(0.42);
                        targetMove = target.m_20182_().m_82549_(targetMove);
                        if (entity.m_20182_().m_82554_(targetMove) <= range) {
                            AnimationActHandler.INSTANCE.sendAnimationMessage(entity, ATTACK_2_RETURN);
                        } else {
                            AnimationActHandler.INSTANCE.sendAnimationMessage(entity, ATTACK_2);
                        }
                    }
                }
            }
            // Because start has already raised attackSpeed above 1, this ends the act at tick 22
            // divided by the speed.
            if (entity.attackSpeed > 1 && tick >= (int) (22 / entity.attackSpeed))
                stop(entity);
        }

        // Ending this act returns attack speed to 1.
        @Override
        public void stop(TaintedCarcass entity) {
            entity.resetAttackSpeed();
            super.stop(entity);
        }
    };

    /**
     * Chain finisher with no start override, so it keeps the speed the chain built up; its stop
     * resets speed, ending the buildup.
     */
    public static final AnimationAct<TaintedCarcass> ATTACK_2 = new AnimationAct<TaintedCarcass>(Animation.LoopType.HOLD_ON_LAST_FRAME, "attack_2", 20) {

        @Override
        public void tickUpdate(TaintedCarcass entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null) {
                // The entity tracks the target only up to the strike tick; at speed 1.4 that is
                // tick 5, with the strike on tick 5 as well, since 8 / 1.4 also truncates to 5.
                if (tick <= (int) (7 / entity.attackSpeed)) {
                    entity.lookAtEntity(target);
                }
            }
            if (tick == (int) (7 / entity.attackSpeed) && entity.attackSpeed < 1.5) {
                entity.dashForward(2, 0);
            }
            // The 80 here is the same second argument ATTACK_2_RETURN and JUMP_ATTACK use;
            // ATTACK_3 uses 140 and the kick 20.
            if (tick == (int) (8 / entity.attackSpeed)) {
                entity.doRangeAttack(2, 80, damage, false);
            }
            // Early stop at 19 divided by the speed; at speed exactly 1 the act runs its full 20
            // ticks.
            if (entity.attackSpeed > 1 && tick >= (int) (19 / entity.attackSpeed))
                stop(entity);
        }

        @Override
        public void stop(TaintedCarcass entity) {
            entity.resetAttackSpeed();
            super.stop(entity);
        }
    };
    /**
     * Continuation swing that raises attackSpeed and loops back to ATTACK_1 at tick 15 divided by
     * the speed; it has no stop override, so it never resets the speed itself.
     */
    public static final AnimationAct<TaintedCarcass> ATTACK_2_RETURN = new AnimationAct<TaintedCarcass>(Animation.LoopType.HOLD_ON_LAST_FRAME, "attack_2_return", 16) {
        @Override
        public void start(TaintedCarcass entity) {
            entity.addAttackSpeed();
            super.start(entity);
        }

        @Override
        public void tickUpdate(TaintedCarcass entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null) {
                if (tick <= (int) (7 / entity.attackSpeed)) {
                    entity.lookAtEntity(target);
                    entity.absFaceEntity(target);
                }
            }
            if (tick == (int) (7 / entity.attackSpeed) && entity.attackSpeed < 1.5) {
                entity.dashForward(2, 0);
            }
            if (tick == (int) (8 / entity.attackSpeed)) {
                entity.doRangeAttack(2, 80, damage, false);
            }
            // Handing back to ATTACK_1 raises attackSpeed again in its start, so each round of the
            // loop runs faster until the 3 cap.
            if (tick == (int) (15 / entity.attackSpeed)) {
                AnimationActHandler.INSTANCE.sendAnimationMessage(entity, ATTACK_1);
            }
        }
    };
    /**
     * Fixed timing that ignores attackSpeed: tracks the target through tick 16, then leaps and
     * strikes.
     */
    public static final AnimationAct<TaintedCarcass> JUMP_ATTACK = new AnimationAct<TaintedCarcass>("jump_attack", 26) {
        @Override
        public void tickUpdate(TaintedCarcass entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null) {
                if (tick <= 16) {
                    entity.lookAtEntity(target);
                }
            }
            // Dashes 6 and adds 0.14 to the vertical part of the current motion to lift the
            // entity.
            if (tick == 16) {
                entity.dashForward(6, 0);
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ + 0.14, deltaMovement.f_82481_);
            }
            if (tick == 21) {
                // Deals 1.6 times base damage, 19.2 with the default 12, and is the only area hit
                // here passing true as the last argument.
                entity.doRangeAttack(2, 80, damage * 1.6F, true);
            }
        }
    };


    /**
     * Counter-strike started by m_6469_; start clears the melee speed buildup and cuts the
     * transition length to 1 so the relocation shows at once.
     */
    public static final AnimationAct<TaintedCarcass> ATTACK_3 = new AnimationAct<TaintedCarcass>("attack_3", 27, 2) {
        @Override
        public void start(TaintedCarcass entity) {
            entity.resetAttackSpeed();
            entity.animationController.transitionLength(1);
            super.start(entity);

        }

        @Override
        public void tickUpdate(TaintedCarcass entity) {
            // Timings are offset by 8, so the dashes fall on animation ticks 11 and 17 and the
            // strikes on 12 and 18, all inside the 15-tick damage immunity for the first pair.
            int tick = entity.getAnimationTick() - 8;
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null) {
                if (tick <= 3 || (tick > 7 && tick <= 9)) {
                    entity.lookAtEntity(target);
                }
            }
            // Each dash of 4 is followed one tick later by a strike using 140 as the second
            // argument, wider than the other melee hits.
            if (tick == 3) {
                entity.dashForward(4, 0);
            }
            if (tick == 4) {
                entity.doRangeAttack(2, 140, damage, false);
            }
            if (tick == 9) {
                entity.dashForward(4, 0);
            }
            if (tick == 10) {
                entity.doRangeAttack(2, 140, damage, false);
            }
        }
    };

    /**
     * Fixed timing: tracks the target, dashes 6 on tick 8, tries a close shove on tick 10 and
     * strikes at full damage on tick 20.
     */
    public static final AnimationAct<TaintedCarcass> KICK = new AnimationAct<TaintedCarcass>("kick", 26) {
        @Override
        public void tickUpdate(TaintedCarcass entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            if (target != null) {
                if (tick <= 7 || (tick > 15 && tick <= 20)) {
                    entity.lookAtEntity(target);
                }
            }
            if (tick == 8) {
                entity.dashForward(6, 0);
            }
            if (tick == 10) {
                // The shove needs the target closer than 1.2; it applies knockback of 0.8 and a
                // fixed 1 damage rather than the attribute value.
                if (target != null && target.m_20270_(entity) < 1.2D) {

                    entity.doRangeKnockBack(2, 20, 0.8F);
                    entity.doRangeAttack(2, 20, 1F, false);
                }

            }
            // This strike happens whether or not the shove landed.
            if (tick == 20) {
                entity.doRangeAttack(2, 80, damage, false);
            }
        }
    };


    /**
     * locateEntity runs every tick; the axe leaves on tick 25.
     */
    public static final AnimationAct<TaintedCarcass> THROW_AXE = new AnimationAct<TaintedCarcass>("throw_axe", 31) {
        @Override
        public void tickUpdate(TaintedCarcass entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            entity.locateEntity();
            Vec3 shootVec;
            if (tick == 25) {
                // Launch point is offset -0.5, 1.6, 0.3 in the entity's body-rotated frame.
                Vec3 bodyRotVec = FFEntityUtils.getBodyRotVec(entity, new Vec3(-0.5, 1.6, 0.3));
                if (target != null) {
                    entity.lookAtEntity(target);
                    // Aims from the launch point to the target's mid-height and sets the speed to
                    // 1.6.
                    shootVec = target.m_20182_().m_82520_(0, (double) target.m_20206_() / 2, 0).m_82546_(bodyRotVec).m_82541_().m_82490_(1.6);
                } else {
                    // Without a target the axe flies straight ahead: a 1.6 forward offset in the
                    // body frame minus the entity's position gives the direction.
                    shootVec = FFEntityUtils.getBodyRotVec(entity, new Vec3(0, 0, 1.6)).m_82546_(entity.m_20182_());
                }
                FallenSnowProjectile fallenSnowProjectile = new FallenSnowProjectile(entity.m_9236_(), entity);
                fallenSnowProjectile.shootAxe(shootVec, bodyRotVec);
                entity.m_9236_().m_7967_(fallenSnowProjectile);
            }
        }
    };
    /**
     * Same throw as THROW_AXE on a 22-tick act, releasing on tick 15 instead of 25.
     */
    public static final AnimationAct<TaintedCarcass> THROW_AXE_2 = new AnimationAct<TaintedCarcass>("throw_axe2", 22) {
        @Override
        public void tickUpdate(TaintedCarcass entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21051_(Attributes.f_22281_).m_22135_();
            entity.locateEntity();
            Vec3 shootVec;
            if (tick == 15) {
                Vec3 bodyRotVec = FFEntityUtils.getBodyRotVec(entity, new Vec3(-0.5, 1.6, 0.3));
                if (target != null) {
                    entity.lookAtEntity(target);
                    shootVec = target.m_20182_().m_82520_(0, (double) target.m_20206_() / 2, 0).m_82546_(bodyRotVec).m_82541_().m_82490_(1.6);
                } else {
                    shootVec = FFEntityUtils.getBodyRotVec(entity, new Vec3(0, 0, 1.6)).m_82546_(entity.m_20182_());
                }
                FallenSnowProjectile fallenSnowProjectile = new FallenSnowProjectile(entity.m_9236_(), entity);
                fallenSnowProjectile.shootAxe(shootVec, bodyRotVec);
                entity.m_9236_().m_7967_(fallenSnowProjectile);
            }
        }
    };

    /**
     * Plain act with no tick logic; holding the last frame keeps the death pose until removal.
     */
    public static final AnimationAct<TaintedCarcass> DEATH = new AnimationAct<>(Animation.LoopType.HOLD_ON_LAST_FRAME, "death", 30);

    /**
     * getAnimations returns this array, so an act left out of it is not returned by getAnimations;
     * NO_ANIMATION comes first.
     */
    private static final AnimationAct[] ANIMATIONS = new AnimationAct[]{NO_ANIMATION,
            ATTACK_1, ATTACK_2, ATTACK_2_RETURN, JUMP_ATTACK, ATTACK_3, KICK, THROW_AXE, THROW_AXE_2, DEATH
    };

}
