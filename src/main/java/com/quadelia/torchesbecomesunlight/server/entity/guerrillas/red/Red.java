/*
 * Runs a multi-stage boss fight as a chain of timed animation acts. Each AnimationAct constant
 * reads getAnimationTick in tickUpdate and, on fixed ticks, plays a sound and calls dashForward,
 * doRangeAttack, doRangeKnockBack or doCycleAttack. Many acts pick the next one through
 * AnimationActHandler.sendAnimationMessage or selectAnimation. The server tick raises the synced
 * STATE from 0 to 1 at half of m_21233_(), which sends REBORN and adds ATTACK_MODIFIER. m_6469_
 * turns blows taken in P2_SKILL2 into counter damage that P2_SKILL2_BACK later adds to its blast.
 * clientTick follows the same act and tick to spawn particles, partly along a 64-slot trail ring.
 */
package com.quadelia.torchesbecomesunlight.server.entity.guerrillas.red;

import com.quadelia.rosmontislib.client.RLClientUseUtils;
import com.quadelia.torchesbecomesunlight.server.config.ConfigHandler;
import com.quadelia.torchesbecomesunlight.server.effect.forceeffect.ForceEffectHandle;
import com.quadelia.torchesbecomesunlight.server.effect.forceeffect.ForceEffectInstance;
import com.quadelia.torchesbecomesunlight.server.entity.EntitySkillUtils;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFBodyRotationControl;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFLookAtPlayerTotherGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFPathNavigateGround;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFRandomLookAroundGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.FFWaterAvoidingRandomStrollGoal;
import com.quadelia.torchesbecomesunlight.server.entity.ai.HurtByTargetNoPlayerGoal;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.ai.RedAttackAI;
import com.quadelia.torchesbecomesunlight.server.init.AttributeHandle;
import com.quadelia.torchesbecomesunlight.server.init.SoundHandle;
import com.quadelia.torchesbecomesunlight.server.util.FFEntityUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;
import com.quadelia.torchesbecomesunlight.server.util.bossbar.CustomBossInfoServer;
import com.quadelia.torchesbecomesunlight.server.util.bossbar.FFBossInfoServer;
import com.quadelia.torchesbecomesunlight.server.util.bossbar.IBossInfoUpdate;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * The act constants are static and shared by every instance, so all per-fight state they touch
 * (skill2Time, isSkill2Near, hitCounter, useSkill3Counter, timeSinceSkill3 and the synced values)
 * lives on the entity and reaches them through the tickUpdate argument.
 */
public class Red extends GuerrillasEntity {
    /**
     * Cooldown in ticks for P3_SKILL3: selectAnimation sets it to 120 when it picks that act,
     * m_8119_ lowers it by one per call while it is above 0, and selectAnimation only considers
     * P3_SKILL3 again once it reads exactly 0.
     */
    private int timeSinceSkill3 = 0;
    /**
     * Net count of skill 3 uses: P3_SKILL3.start adds one and P3_SKILL4_BEGIN.start removes one,
     * with no bound in this class. selectAnimation needs a draw above useSkill3Counter / 3, so at
     * 1 the draw must beat 0.333 and at 3 it must beat 1.0.
     */
    private int useSkill3Counter = 0;
    /**
     * Basic 24-tick strike: tracking while a target exists up to tick 9, then the sound and
     * dashForward(2, 0) on tick 10, and doRangeAttack plus doRangeKnockBack with 3 and 20 on tick
     * 11, one tick after the dash call.
     */
    public static final AnimationAct<Red> P1_ATTACK1 = new AnimationAct<Red>("animation.blade.p1_attack", 24) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            // Read on every tick instead of once per act, so a change to the Attributes.f_22281_
            // instance mid-act, such as ATTACK_MODIFIER added by setState(1), is seen by the next
            // hit.
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            // From tick 10 on, and on any tick where target is null, the else branch passes
            // f_19859_ to m_146922_ instead of tracking; most acts below repeat this split with
            // their own cutoff tick.
            if (target != null && tick <= 9) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 10) {
                // Pitch is 1 divided by (m_188501_() * 0.4 + 0.8): a draw of 0.5 gives 1 / 1.0 =
                // 1.0 and a draw of 0 gives 1 / 0.8 = 1.25. Every sound call in this class uses
                // this same pitch formula.
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.dashForward(2, 0);
            } else if (tick == 11) {
                entity.doRangeAttack(3, 20, damage, true);
                entity.doRangeKnockBack(3, 20, 0.5f);
            }
        }
    };
    /**
     * Two-swing variant of P1_ATTACK1 over 25 ticks: same tracking and dash, then doRangeAttack
     * with 3 on tick 11 and a second one with 4 on tick 16, and no knockback call at all.
     */
    public static final AnimationAct<Red> P2_ATTACK1 = new AnimationAct<Red>("animation.blade.p2_attack1", 25) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 9) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 10) {
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.dashForward(2, 0);
            }else if(tick == 11){
                entity.doRangeAttack(3, 20, damage, true);
            }else if(tick == 16){
                entity.doRangeAttack(4, 20, damage, true);
            }
        }
    };
    /**
     * 46-tick lunge that RUN switches into when the target gets close. Tracking runs to tick 15,
     * ticks 16 to 18 hold f_19859_, dashForward(10, 0) runs on tick 19, and ticks 20 and 25 share
     * one branch, so each of the two doRangeAttack calls with 4 gets its own sound.
     */
    public static final AnimationAct<Red> P2_ATTACK2 = new AnimationAct<Red>("animation.blade.p2_attack2", 46) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 15) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 19) {
                entity.dashForward(10, 0);
            } else if (tick == 20 || tick == 25) {
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.doRangeAttack(4, 20, damage, true);
            }
        }
    };
    /**
     * Fire slash over 50 ticks: tracking to tick 30, fire sound and dashForward(2, 0) on tick 25,
     * then doRangeAttack and doRangeKnockBack with 5.5 and 95 on tick 26. clientTick draws a flame
     * line along the trail on ticks 1 to 25 and calls RedFx.bigFireSword on tick 26, the same tick
     * as the hit.
     */
    public static final AnimationAct<Red> P2_SKILL3 = new AnimationAct<Red>("animation.blade.p2_skill3", 50) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            // Stays 0 when target is null, so a tick-26 hit without a target uses damage alone.
            float addDamage = 0;
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 30) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 25) {
                entity.m_5496_(SoundHandle.RED_FIRE.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.dashForward(2, 0);
            } else if (tick == 26) {
                if (target != null) {
                    // Bonus is a tenth of the target's m_21233_(): a value of 40 adds 4, so with
                    // damage 12 the call receives 16. It comes from target alone and is passed as
                    // one number for the whole doRangeAttack call.
                    addDamage = target.m_21233_()/ 10;
                }
                // entity::addFireForceEffect is handed to doRangeAttack as a LivingEntity
                // callback; it is the only way this act adds fire stacks.
                entity.doRangeAttack(5.5, 95, damage+ addDamage, true, entity::addFireForceEffect);
                entity.doRangeKnockBack(5.5, 95, 1.2f);
            }
        }
    };
    /**
     * Approach act with no damage of its own: each tick it faces the target and, once
     * m_20270_(target) is under 3 plus half the target's m_20205_(), switches to P1_SKILL1_HIT;
     * with no target it sends NO_ANIMATION straight away. For a width of 0.6 the trigger distance
     * is 3.3.
     */
    public static final AnimationAct<Red> P1_SKILL1 = new AnimationAct<Red>("animation.blade.p1_skill1", 41) {
        @Override
        public void tickUpdate(Red entity) {
            LivingEntity target = entity.m_5448_();
            if (target != null) {
                entity.lookAtEntity(target);
                if (entity.m_20270_(target) < 3 + target.m_20205_() / 2 ) {
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, P1_SKILL1_HIT);
                }
            } else
                AnimationActHandler.INSTANCE.sendAnimationMessage(entity, IAnimatedEntity.NO_ANIMATION);
        }
    };
    /**
     * Leaping strike over 31 ticks: EntitySkillUtils.dashForward plus 0.7 added to the vertical
     * motion on tick 7, 0.6 taken off on tick 13, sound on tick 15 and doCycleAttack with reach 4
     * and 1.5 times damage on tick 16. clientTick calls RedFx.ground on tick 16 as well.
     */
    public static final AnimationAct<Red> P1_SKILL1_HIT = new AnimationAct<Red>("animation.blade.p1_skill_hit", 31) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 10) {
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 7) {
                EntitySkillUtils.dashForward(entity, 6, 0, 0.9F);
                Vec3 deltaMovement = entity.m_20184_();
                // Rebuilds the motion with only the middle component raised by 0.7, keeping the
                // horizontal parts EntitySkillUtils.dashForward just set; tick 13 takes 0.6 of it
                // back.
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ + 0.7, deltaMovement.f_82481_);
            }
            if (tick == 13) {
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ - 0.6, deltaMovement.f_82481_);
            }
            if (tick == 15) {
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
            } else if (tick == 16) {

                // The callback runs for each entity doCycleAttack hands it and returns the
                // m_20096_() flag it read. Push strength is 1 when that flag holds and 0.6
                // otherwise, with a vertical part of 0.4 times the strength. P2_SKILL1_END and
                // P3_ATTACK2 carry their own copies of this lambda, so a change here does not
                // reach them.
                entity.doCycleAttack(4,damage*1.5f,livingEntity -> {
                    Vec3 direction;
                    float knockback;
                    boolean onGround = livingEntity.m_20096_();
                    if(onGround){
                        knockback = 1;
                    }
                    else{
                        knockback = 0.6f;
                    }
                    // Before rotation the push is (0, 0.4, 1) for a grounded entity and (0, 0.24,
                    // 0.6) for an airborne one; m_82524_ turns it by the yaw
                    // FFEntityUtils.getPosToPosYaw computes from Red's position to the entity's.
                    direction = new Vec3(0, knockback * 0.4, knockback).m_82524_(FFEntityUtils.getPosToPosYaw(entity.m_20182_(), livingEntity.m_20182_()));
                    // The push is added on top of the entity's current m_20184_() rather than
                    // replacing it, and m_6478_ is then called at once with MoverType.SELF and
                    // that new motion.
                    livingEntity.m_20334_(livingEntity.m_20184_().f_82479_ + direction.f_82479_, livingEntity.m_20184_().f_82480_ + direction.f_82480_, livingEntity.m_20184_().f_82481_ + direction.f_82481_);
                    livingEntity.m_6478_(MoverType.SELF, livingEntity.m_20184_());
                    if (livingEntity instanceof ServerPlayer) {
                        ServerPlayer player = (ServerPlayer) livingEntity;
                        // Players for whom m_7500_() holds get nothing more. For the rest, a
                        // non-empty ShieldItem from m_21211_() gets 100 passed to
                        // m_36335_().m_41524_ and event byte 30 sent through m_7605_; any other
                        // player is sent a ClientboundSetEntityMotionPacket built from the player,
                        // carrying the motion set above.
                        if (!player.m_7500_()) {
                            ItemStack pPlayerItemStack = player.m_21211_();
                            Item item = pPlayerItemStack.m_41720_();
                            if (!pPlayerItemStack.m_41619_() && item instanceof ShieldItem shieldItem) {
                                player.m_36335_().m_41524_(shieldItem, 100);
                                player.m_9236_().m_7605_(player, (byte) 30);
                            } else
                                player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
                        }
                    }
                    return onGround;
                });
            }
        }
    };
    /**
     * 16-tick wind-up that faces the target on every tick it has one and hands over to
     * P2_SKILL1_END on tick 15.
     */
    public static final AnimationAct<Red> P2_SKILL1 = new AnimationAct<Red>("animation.blade.p2_skill1_begin", 16) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            if (target != null)
                entity.lookAtEntity(target);
            else entity.m_146922_(entity.f_19859_);
            if (tick == 15) {
                AnimationActHandler.INSTANCE.sendAnimationMessage(entity, P2_SKILL1_END);
            }
        }
    };
    /**
     * Follow-up of P2_SKILL1: tick 1 runs EntitySkillUtils.dashForward with 4 and adds 0.4
     * vertically, tick 4 takes the same 0.4 off, tick 7 plays the sound and tick 8 fires both
     * doRangeAttack (4.5 and 70, full damage) and doCycleAttack (reach 3, half damage) with the
     * push callback. clientTick calls RedFx.ground on tick 9.
     */
    public static final AnimationAct<Red> P2_SKILL1_END = new AnimationAct<Red>("animation.blade.p2_skill1_end", 24) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 2) {
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 1) {
                EntitySkillUtils.dashForward(entity, 4, 0, 0.9F);
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ + 0.4, deltaMovement.f_82481_);
            }
            if (tick == 4) {
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ - 0.4, deltaMovement.f_82481_);
            }
            if (tick == 7) {
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
            } else if (tick == 8) {
                entity.doRangeAttack(4.5f, 70, damage, true);
                entity.doCycleAttack(3,damage*0.5f,livingEntity -> {
                    Vec3 direction;
                    float knockback;
                    boolean onGround = livingEntity.m_20096_();
                    if(onGround){
                        knockback = 1;
                    }
                    else{
                        knockback = 0.6f;
                    }
                    direction = new Vec3(0, knockback * 0.4, knockback).m_82524_(FFEntityUtils.getPosToPosYaw(entity.m_20182_(), livingEntity.m_20182_()));
                    livingEntity.m_20334_(livingEntity.m_20184_().f_82479_ + direction.f_82479_, livingEntity.m_20184_().f_82480_ + direction.f_82480_, livingEntity.m_20184_().f_82481_ + direction.f_82481_);
                    livingEntity.m_6478_(MoverType.SELF, livingEntity.m_20184_());
                    if (livingEntity instanceof ServerPlayer) {
                        ServerPlayer player = (ServerPlayer) livingEntity;
                        if (!player.m_7500_()) {
                            ItemStack pPlayerItemStack = player.m_21211_();
                            Item item = pPlayerItemStack.m_41720_();
                            if (!pPlayerItemStack.m_41619_() && item instanceof ShieldItem shieldItem) {
                                player.m_36335_().m_41524_(shieldItem, 100);
                                player.m_9236_().m_7605_(player, (byte) 30);
                            } else
                                player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
                        }
                    }
                    return onGround;
                });


            }
        }
    };
    /**
     * Tick count for the counter stance, raised by both P2_SKILL2 and P2_SKILL2_HIT. Only
     * P2_SKILL2.start sets it to 0, so restarting P2_SKILL2_HIT on each parried blow keeps the
     * count going, and reaching 100 ends the stance however many blows were parried.
     */
    int skill2Time;
    /**
     * Picked once on the server in P2_SKILL2.start: true when target exists and is under 5 away. A
     * near stance ends once the target is beyond 5 plus half its m_20205_(); a far stance ends as
     * soon as hitCounter is 0.
     */
    boolean isSkill2Near;
    /**
     * Counter stance that holds its last frame for up to 120 ticks. While it or P2_SKILL2_HIT
     * runs, m_6469_ turns frontal blows into counter damage. On exit it goes to P2_SKILL2_BACK
     * when getCounterDamage() is at least 1, otherwise to P2_SKILL2_END.
     */
    public static final AnimationAct<Red> P2_SKILL2 = new AnimationAct<Red>(Animation.LoopType.HOLD_ON_LAST_FRAME, "animation.blade.p2_skill2_begin", 120) {
        @Override
        public void start(Red entity) {
            super.start(entity);
            // Clears skill2Time and the stored counter damage each time the stance starts, so only
            // blows taken in this stance feed the next P2_SKILL2_BACK.
            entity.skill2Time = 0;
            entity.setCounterDamage(0f);
            // On the side where f_46443_ is true, the one m_8119_ runs clientTick on, the
            // transition is shortened to 1 only while getState() is 0; the other side decides
            // isSkill2Near instead.
            if (entity.m_9236_().f_46443_) {
                if (entity.getState() == 0)
                    entity.animationController.transitionLength(1);
            } else {
                LivingEntity target = entity.m_5448_();
                if (target != null) {
                    entity.isSkill2Near = target.m_20270_(entity) < 5;
                } else entity.isSkill2Near = false;
            }
        }

        @Override
        public void tickUpdate(Red entity) {
            entity.skill2Time++;
            LivingEntity target = entity.m_5448_();
            if (target != null)
                entity.lookAtEntity(target);
            else entity.m_146922_(entity.f_19859_);
            if (entity.isSkill2Near) {
                // && binds tighter than ||, so skill2Time reaching 100 ends the stance even with
                // no target. Example: a target of width 0.6 ends it once farther than 5.3; with 6
                // counter damage stored the next act is P2_SKILL2_BACK.
                if (target != null && entity.m_20270_(target) > 5 + target.m_20205_() / 2 || entity.skill2Time == 100)
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, entity.getCounterDamage() >= 1 ? P2_SKILL2_BACK : P2_SKILL2_END);
            } else {
                // m_8119_ lowers hitCounter by one every 10 ticks and m_6469_ leaves it at 4 when
                // it starts this act, so a far stance with no further blows lasts at most about 40
                // ticks.
                if (entity.hitCounter == 0)
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, P2_SKILL2_END);
                else if (entity.skill2Time == 100)
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, entity.getCounterDamage() >= 1 ? P2_SKILL2_BACK : P2_SKILL2_END);

            }
        }
    };
    /**
     * Restarted on every parried blow; its tickUpdate repeats P2_SKILL2's exit rules and keeps
     * raising the same skill2Time, so the 100-tick limit spans all restarts.
     */
    public static final AnimationAct<Red> P2_SKILL2_HIT = new AnimationAct<Red>(Animation.LoopType.HOLD_ON_LAST_FRAME, "animation.blade.p2_skill2_hit", 120) {
        @Override
        public void start(Red entity) {
            super.start(entity);
            // forceAnimationReset together with a 1-tick transition makes the hit animation replay
            // from its start on the f_46443_ side even when this act is already the current one.
            if (entity.m_9236_().f_46443_) {
                entity.animationController.transitionLength(1);
                entity.animationController.forceAnimationReset();
            }
        }

        @Override
        public void tickUpdate(Red entity) {
            entity.skill2Time++;
            LivingEntity target = entity.m_5448_();
            if (target != null)
                entity.lookAtEntity(target);
            else entity.m_146922_(entity.f_19859_);
            if (entity.isSkill2Near) {
                if (target != null && entity.m_20270_(target) > 5 + target.m_20205_() / 2 || entity.skill2Time == 100)
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, entity.getCounterDamage() >= 1 ? P2_SKILL2_BACK : P2_SKILL2_END);
            } else {
                if (entity.hitCounter == 0)
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, P2_SKILL2_END);
                else if (entity.skill2Time == 100)
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, entity.getCounterDamage() >= 1 ? P2_SKILL2_BACK : P2_SKILL2_END);

            }
        }
    };
    /**
     * Counter release over 30 ticks. On tick 4 it calls dashForward toward the target, applies
     * MobEffects.f_19597_ (30, amplifier 3) to entities in a 60-degree front arc within 3, and
     * calls doRangeKnockBack(3, 60, 0.4f). Tick 16 plays the fire sound and tick 17 fires
     * doRangeAttack with 7 and 60, adding all stored counter damage.
     */
    public static final AnimationAct<Red> P2_SKILL2_BACK = new AnimationAct<Red>("animation.blade.p2_skill2_back", 30) {

        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float range = 3f;
            float arc = 60;
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            // With a target: non-player targets are tracked for the whole act, players only up to
            // tick 11.
            if (target != null && (tick < 12 || !(target instanceof Player))) {
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 4 && target != null) {
                // Example: a target 6 away gives dashForward(6, 0) and one 15 away is capped at
                // 10. Without a target no dash call is made, but the arc check below still runs.
                entity.dashForward(Math.min(10, entity.m_20270_(target)), 0);
            }
            if (tick == 4) {
                // The query box is widened by range + 5 = 8 horizontally and by 3 vertically; the
                // predicate then keeps other entities within 3 plus half their m_20205_() whose
                // m_20186_() is no higher than Red's plus twice its m_20206_().
                List<LivingEntity> entitiesHit = entity.m_9236_().m_6443_(
                        LivingEntity.class, entity.m_20191_().m_82377_(range + 5, 3, range + 5), e -> e != entity
                                && entity.m_20270_(e) <= range + e.m_20205_() / 2F
                                && e.m_20186_() <= entity.m_20186_() + entity.m_20206_() * 2);
                for (LivingEntity entityHit : entitiesHit) {
                    // Bearing from Red to the entity in degrees, shifted by -90 and folded into
                    // [0, 360). An entity straight along +x gives atan2(0, d) = 0, then -90, then
                    // 270 after the fold; with m_146908_() also at 270 the relative angle is 0 and
                    // it counts as in front.
                    float entityHitAngle = (float) ((Math.atan2(entityHit.m_20189_() - entity.m_20189_(), entityHit.m_20185_() - entity.m_20185_()) *
                            (180 / Math.PI) - 90) % 360);
                    float entityAttackingAngle = entity.m_146908_() % 360;
                    if (entityHitAngle < 0)
                        entityHitAngle += 360;
                    if (entityAttackingAngle < 0)
                        entityAttackingAngle += 360;
                    float entityRelative = entityHitAngle - entityAttackingAngle;
                    float entityHitDistance = (float) Math.sqrt(((entityHit.m_20189_() - entity.m_20189_()) * (entityHit.m_20189_() - entity.m_20189_()) + (entityHit.m_20185_() - entity.m_20185_()) * (entityHit.m_20185_() - entity.m_20185_()))) - entityHit.m_20205_() / 2F;
                    // The first clause needs horizontal distance within range and a relative angle
                    // within ±30; the other two accept angles within 30 of ±360, which covers the
                    // wrap where 355 and 5 sit 10 degrees apart but differ by 350.
                    if ((entityHitDistance <= range && entityRelative <= arc / 2 && entityRelative >= -arc / 2) || (entityRelative >= 360 - arc / 2) || (entityRelative <= -360 + arc / 2)) {
                        entityHit.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 3));
                    }
                }
                entity.doRangeKnockBack(3, 60, 0.4f);
            }

            if (tick == 16) {
                entity.m_5496_(SoundHandle.RED_FIRE.get(), 1.5F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
            } else if (tick == 17) {
                // If damage reads 12 and getCounterDamage() is 18, the blast receives 30. The
                // counter damage is not cleared here; P2_SKILL2.start clears it the next time the
                // stance begins.
                entity.doRangeAttack(7f, 60, damage + entity.getCounterDamage(), true, entity::addFireForceEffect);
                entity.doRangeKnockBack(7f, 60, 1);
            }
        }

        // Resetting hitCounter when this act stops lets m_6469_ count blows toward the next
        // P2_SKILL2 from zero; P2_SKILL2_END does the same.
        @Override
        public void stop(Red entity) {
            super.stop(entity);
            entity.hitCounter = 0;
        }

    };
    /**
     * 10-tick exit from the counter stance with no attack; it faces the target only for the first
     * 2 ticks. clientTick calls transitionLength(5) on its tick 8.
     */
    public static final AnimationAct<Red> P2_SKILL2_END = new AnimationAct<Red>("animation.blade.p2_skill2_end", 10) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 2) {
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
        }

        @Override
        public void stop(Red entity) {
            super.stop(entity);
            entity.hitCounter = 0;
        }
    };
    /**
     * Phase change act of 91 ticks, sent by setState(1). Tick 1 passes half of m_21233_() to
     * m_21153_, 140 for a value of 280; tracking runs to tick 64; dashForward(12, 0) on tick 69;
     * doCycleAttack(3, damage) on ticks 69 to 73, five calls; sound on even ticks 70 to 78, five
     * plays. inv() covers this act, so m_6469_ rejects all damage during it.
     */
    public static final AnimationAct<Red> REBORN = new AnimationAct<Red>("animation.blade.idle_p2top3", 91, 1) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick < 65) {
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 69) {
                entity.dashForward(12, 0);
            }
            if(tick >= 69 && tick <= 73) {
                entity.doCycleAttack(3, damage);
            }
            if (tick >= 69 && tick <= 78 && tick % 2 == 0) {
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.5F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
            }
            if (tick == 1) {
                entity.m_21153_(entity.m_21233_() / 2);
            }
        }
    };
    /**
     * Chase act of up to 200 ticks: with a target it turns via m_21563_().m_24960_ and m_21391_
     * with limits of 30 and switches to P2_ATTACK2 once the target is within 5 plus half the
     * target's m_20205_(); with no target the tick does nothing.
     */
    public static final AnimationAct<Red> RUN = new AnimationAct<Red>("animation.blade.p4_skill_loop", 200) {
        @Override
        public void tickUpdate(Red entity) {
            LivingEntity target = entity.m_5448_();
            if (target != null) {
                entity.m_21563_().m_24960_(target, 30.0F, 30.0F);
                entity.m_21391_(target, 30.0F, 30.0F);
                if (target.m_20270_(entity) < 5 + target.m_20205_() / 2) {
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, P2_ATTACK2);
                }
            }
        }
    };
    /**
     * 27-tick two-hit combo: tracking to tick 18, sound and dashForward(3, 0) on tick 6,
     * doRangeAttack(3, 20) on tick 7 and doRangeAttack(4, 70) on tick 16.
     */
    public static final AnimationAct<Red> P3_ATTACK1 = new AnimationAct<Red>("animation.blade.p3_attack1", 27) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 18) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 6) {
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.dashForward(3, 0);
            }else if(tick == 7){
                entity.doRangeAttack(3, 20, damage, true);
            }else if(tick == 16){
                entity.doRangeAttack(4, 70, damage, true);
            }
        }
    };
    /**
     * Longer leap than P1_SKILL1_HIT: EntitySkillUtils.dashForward with 8 and 0.7 up on tick 10,
     * 0.8 down on tick 14, sound on tick 22 and doCycleAttack with reach 4 and 1.5 times damage on
     * tick 23. There is no locateEntity call; tracking is lookAtEntity alone up to tick 18.
     * clientTick calls RedFx.ground on tick 24.
     */
    public static final AnimationAct<Red> P3_ATTACK2 = new AnimationAct<Red>("animation.blade.p3_attack2", 32) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 18) {

                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 10) {
                EntitySkillUtils.dashForward(entity, 8, 0, 0.9F);
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ + 0.7, deltaMovement.f_82481_);
            }
            if (tick == 14) {
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ - 0.8 , deltaMovement.f_82481_);
            }
            if (tick == 22) {
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
            } else if (tick == 23) {
                entity.doCycleAttack(4,damage*1.5f,livingEntity -> {
                    Vec3 direction;
                    float knockback;
                    boolean onGround = livingEntity.m_20096_();
                    if(onGround){
                        knockback = 1;
                    }
                    else{
                        knockback = 0.6f;
                    }
                    direction = new Vec3(0, knockback * 0.4, knockback).m_82524_(FFEntityUtils.getPosToPosYaw(entity.m_20182_(), livingEntity.m_20182_()));
                    livingEntity.m_20334_(livingEntity.m_20184_().f_82479_ + direction.f_82479_, livingEntity.m_20184_().f_82480_ + direction.f_82480_, livingEntity.m_20184_().f_82481_ + direction.f_82481_);
                    livingEntity.m_6478_(MoverType.SELF, livingEntity.m_20184_());
                    if (livingEntity instanceof ServerPlayer) {
                        ServerPlayer player = (ServerPlayer) livingEntity;
                        if (!player.m_7500_()) {
                            ItemStack pPlayerItemStack = player.m_21211_();
                            Item item = pPlayerItemStack.m_41720_();
                            if (!pPlayerItemStack.m_41619_() && item instanceof ShieldItem shieldItem) {
                                player.m_36335_().m_41524_(shieldItem, 100);
                                player.m_9236_().m_7605_(player, (byte) 30);
                            } else
                                player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
                        }
                    }
                    return onGround;});
            }
        }
    };
    /**
     * Two quick cuts: ticks 4 and 8 each play a sound and call dashForward(2, 0), and the tick
     * after each, 5 and 9, calls doRangeAttack with 3 and then 4, both with 60. Tracking stops
     * after tick 4.
     */
    public static final AnimationAct<Red> P3_ATTACK3_BEGIN = new AnimationAct<Red>("animation.blade.p3_attack3_begin", 25) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 4) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if(tick == 4 || tick == 8){
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.dashForward(2, 0);
            }else if(tick == 5){
                entity.doRangeAttack(3, 60, damage, true);
            }else if(tick == 9){
                entity.doRangeAttack(4, 60, damage, true);
            }
        }
    };
    /**
     * Same cuts as P3_ATTACK3_BEGIN, and on tick 30 it hands over to whatever selectAnimation
     * returns, which is always P3_SKILL3 or P3_SKILL4_BEGIN.
     */
    public static final AnimationAct<Red> P3_ATTACK3_ING = new AnimationAct<Red>("animation.blade.p3_attack3_ing", 31) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 4) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if(tick == 4 || tick == 8){
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.dashForward(2, 0);
            }else if(tick == 5){
                entity.doRangeAttack(3, 60, damage, true);
            }else if(tick == 9){
                entity.doRangeAttack(4, 60, damage, true);
            }else if(tick == 30){
                AnimationActHandler.INSTANCE.sendAnimationMessage(entity, entity.selectAnimation());
            }
        }
    };
    /**
     * Spinning advance: both target branches pass f_19859_ to m_146922_, so the target is not
     * tracked. Ticks 10 to 35 set the horizontal motion to 0.7 along m_146908_(); ticks 12, 16,
     * 20, 24, 28 and 32 each play a sound and call doRangeAttack(3, 100), six in all; tick 51
     * hands over to selectAnimation.
     */
    public static final AnimationAct<Red> P3_SKILL1_BEGIN = new AnimationAct<Red>("animation.blade.p3_skill1_begin", 52) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null) {
                entity.m_146922_(entity.f_19859_);
            } else entity.m_146922_(entity.f_19859_);
            if (tick >= 10 && tick <= 35) {
                // Degrees to radians with a sign flip: an m_146908_() of 90 becomes -π/2 for
                // m_82524_.
                Vec3 bodyRotVec = new Vec3(0, 0, 0.7).m_82524_((float) (-entity.m_146908_()/180f*Math.PI));
                Vec3 deltaMovement = entity.m_20184_();
                // x and z are replaced, not added, so speed along the facing is held at 0.7 for
                // all 26 ticks from 10 to 35 while the vertical part keeps its current value.
                entity.m_20334_( bodyRotVec.f_82479_, deltaMovement.f_82480_, bodyRotVec.f_82481_);
            }
            if (tick >= 12 && tick <= 32 && tick % 4 == 0) {
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.5F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.doRangeAttack(3, 100, damage, true);
            }else if(tick == 51){
                AnimationActHandler.INSTANCE.sendAnimationMessage(entity, entity.selectAnimation());
            }
        }
    };
    /**
     * Same movement and six hits as P3_SKILL1_BEGIN, but with a target it turns toward it with
     * limits of 5 per call, and it never chains to another act.
     */
    public static final AnimationAct<Red> P3_SKILL1_ING = new AnimationAct<Red>("animation.blade.p3_skill1_ing", 49) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null) {
                float delta = 5;
                entity.m_21563_().m_24960_(target, delta, delta);
                entity.m_21391_(target, delta,delta);
            } else entity.m_146922_(entity.f_19859_);
            if (tick >= 10 && tick <= 35) {
                Vec3 bodyRotVec = new Vec3(0, 0, 0.7).m_82524_((float) (-entity.m_146908_()/180f*Math.PI));
                Vec3 deltaMovement = entity.m_20184_();
                entity.m_20334_( bodyRotVec.f_82479_, deltaMovement.f_82480_, bodyRotVec.f_82481_);
            }
            if (tick >= 12 && tick <= 32 && tick % 4 == 0) {
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.5F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.doRangeAttack(3, 100, damage, true);
            }
        }
    };
    /**
     * Fire strike that holds its last frame: sound and dashForward(2, 0) on tick 17, then
     * doRangeAttack and doRangeKnockBack with 5.5 and 75 on tick 18, with no fire stacks. On tick
     * 35 a draw above 0.5 leads to P3_SKILL2_WITHOUT and anything else to P3_SKILL2_WITH.
     * clientTick calls RedFx.bigFireSword on tick 19.
     */
    public static final AnimationAct<Red> P3_SKILL2_BEGIN = new AnimationAct<Red>(Animation.LoopType.HOLD_ON_LAST_FRAME, "animation.blade.p3_skill2_begin", 40) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            float addDamage = 0;
            LivingEntity target = entity.m_5448_();
            if (target != null) {
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 17) {
                entity.m_5496_(SoundHandle.RED_FIRE.get(), 1.5F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.dashForward(2, 0);
            } else if (tick == 18) {
                if (target != null) {
                    addDamage = target.m_21233_()/ 10;
                }
                // Damage is scaled to 0.8 before the target bonus: 12 * 0.8 + 40 / 10 = 13.6 for a
                // target whose m_21233_() is 40.
                entity.doRangeAttack(5.5, 75, damage*0.8f+addDamage, true);
                entity.doRangeKnockBack(5.5, 75, 1f);
            }
            if(tick == 35){
                RandomSource random = entity.m_217043_();
                float v = random.m_188501_();
                if(v > 0.5f){
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, P3_SKILL2_WITHOUT);
                }
                else {
                    AnimationActHandler.INSTANCE.sendAnimationMessage(entity, P3_SKILL2_WITH);
                }
            }
        }
    };
    /**
     * 12-tick recovery that only tracks the target; unlike P3_SKILL2_WITH it picks no next act.
     */
    public static final AnimationAct<Red> P3_SKILL2_WITHOUT = new AnimationAct<Red>("animation.blade.p3_skill2_end_without_swordin", 12) {
        @Override
        public void tickUpdate(Red entity) {
            LivingEntity target = entity.m_5448_();
            if (target != null) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            }
        }
    };
    /**
     * 14-tick recovery that tracks the target and on tick 13 hands over to selectAnimation.
     */
    public static final AnimationAct<Red> P3_SKILL2_WITH = new AnimationAct<Red>("animation.blade.p3_skill2_with_swordin", 14) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            if (target != null) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            }
            if(tick == 13){
                AnimationActHandler.INSTANCE.sendAnimationMessage(entity, entity.selectAnimation());
            }
        }
    };
    /**
     * Charged fire blast of 64 ticks, covered by inv(). Sound on tick 5, tracking to tick 49,
     * dashForward(4, 0) on tick 48, then four doRangeAttack calls on ticks 50 to 53 that grow in
     * reach as damage shrinks. clientTick builds flames along the trail on ticks 1 to 50 and calls
     * RedFx.bigFireSword four times on tick 53.
     */
    public static final AnimationAct<Red> P3_SKILL3 = new AnimationAct<Red>("animation.blade.p3_skill3", 64) {
        @Override
        public void start(Red entity) {
            // Raised before super.start, so the use is already counted; selectAnimation reads it
            // the next time it runs.
            entity.useSkill3Counter++;
            super.start(entity);
        }

        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 49) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if (tick == 5) {
                entity.m_5496_(SoundHandle.RED_HONG.get(), 1.5F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
            }
            if (tick == 48) {
                entity.dashForward(4, 0);
            } else if (tick >= 50 && tick <= 53) {
                // sc runs 4, 3, 2, 1 on ticks 50 to 53, giving reach 6, 8, 10, 12 and damage 4, 3,
                // 2, 1 times the base; the arc argument is 180 on tick 50 and 100 after. Each call
                // also hands out fire stacks through addFireForceEffect.
                int sc = 54 - tick;
                if (tick == 50) {
                    entity.m_5496_(SoundHandle.RED_FIRE.get(), 1.5F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                    // The camera shake runs only on tick 50, with the fire sound, centred 1 below
                    // Red's m_20182_().
                    RLClientUseUtils.StartCameraShake(entity.m_9236_(), entity.m_20182_().m_82520_(0, -1, 0), 32, 0.14f, 5, 5);
                }
                entity.doRangeAttack(14 - sc * 2, tick == 50 ? 180 : 100, damage * sc, true, entity::addFireForceEffect);
            }

        }
    };
    /**
     * 12-tick lead-in to P3_SKILL4_END, covered by inv(); start lowers useSkill3Counter by one,
     * the reverse of P3_SKILL3.start. locateEntity runs on every tick even with no target, and
     * tick 11 switches to P3_SKILL4_END.
     */
    public static final AnimationAct<Red> P3_SKILL4_BEGIN = new AnimationAct<Red>("animation.blade.p3_skill4_begin", 12) {
        @Override
        public void start(Red entity) {
            entity.useSkill3Counter--;
            super.start(entity);
        }

        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            entity.locateEntity();
            if (target != null)
                entity.lookAtEntity(target);
            if (tick == 11) {
                AnimationActHandler.INSTANCE.sendAnimationMessage(entity, P3_SKILL4_END);
            }
        }
    };
    /**
     * Double fire eruption of 30 ticks, covered by inv(). Tick 1 stores the target's position in
     * the synced TARGET_POS, or Red's own position if target is null; ticks 20, 22 and 24 then
     * hurt every entity near Red and every entity near that stored point, and clientTick draws
     * flames at both places.
     */
    public static final AnimationAct<Red> P3_SKILL4_END = new AnimationAct<Red>("animation.blade.p3_skill4_end", 30) {
        @Override
        public void tickUpdate(Red entity) {
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            int tick = entity.getAnimationTick();
            LivingEntity target = entity.m_5448_();
            entity.locateEntity();
            if (target != null)
                entity.lookAtEntity(target);
            float range = 5;
            // Stored once on tick 1 and read on ticks 20 to 24 and by clientTick, so the second
            // area stays where the target stood on tick 1 even if it moves.
            if (tick == 1) {
                if (target != null)
                    entity.setTargetPos(new Vector3f((float) target.m_20185_(), (float) target.m_20186_(), (float) target.m_20189_()));
                else
                    entity.setTargetPos(new Vector3f((float) entity.m_20185_(), (float) entity.m_20186_(), (float) entity.m_20189_()));
            }
            // | on booleans evaluates all three comparisons and gives the same result as ||.
            if ((tick == 20) | (tick == 22) | (tick == 24)) {
                if (tick == 20) {
                    entity.m_5496_(SoundHandle.RED_FIRE.get(), 1.5F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                }
                // Keeps entities whose m_20270_ to Red is under range plus half their m_20205_(),
                // 5.3 for a width of 0.6. Red itself passes this test, hence the skip in the loop.
                List<LivingEntity> list = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(range + 5), living -> living.m_20270_(entity) < range + living.m_20205_() / 2F);
                for (LivingEntity entityHit : list) {
                    if (entityHit == entity) continue;
                    // Goes through the overridden doHurtEntity, which sets the victim's f_19802_
                    // to 0 first; the same damage and one fire stack are applied on each of the
                    // three ticks.
                    entity.doHurtEntity(entityHit, entity.m_269291_().m_269333_(entity), damage);
                    entity.addFireForceEffect(entityHit);
                }
                Vector3f targetPos = entity.getTargetPos();
                // The second area's predicate uses the square root of m_20238_ to targetPos
                // against range - 1 = 4 plus half the width. An entity inside both areas is hurt
                // twice on each of the three ticks.
                List<LivingEntity> list1 = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82383_(new Vec3(targetPos).m_82546_(entity.m_20182_())).m_82400_(range + 5), living -> Math.sqrt(living.m_20238_(new Vec3(targetPos))) < range - 1 + living.m_20205_() / 2F);
                for (LivingEntity entityHit : list1) {
                    if (entityHit == entity) continue;
                    entity.doHurtEntity(entityHit, entity.m_269291_().m_269333_(entity), damage);
                    entity.addFireForceEffect(entityHit);
                }

            }
        }
    };
    /**
     * 40-tick move: tracking to tick 18, sound and dashForward(2, 0) on tick 19, doRangeAttack(4,
     * 10) on ticks 20 and 25.
     */
    public static final AnimationAct<Red> P3TOP4 = new AnimationAct<Red>("animation.blade.idle_p3top4", 40) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 18) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if(tick == 19){
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.dashForward(2, 0);
            }else if(tick == 20 || tick == 25){
                entity.doRangeAttack(4, 10, damage, true);
            }
        }
    };
    /**
     * 25-tick strike: tracking to tick 12, sound and dashForward(2, 0) on tick 11,
     * doRangeAttack(4, 30) on tick 12.
     */
    public static final AnimationAct<Red> P4_ATTACK = new AnimationAct<Red>("animation.blade.p4_attack", 25) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 12) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if(tick ==11){
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.dashForward(2, 0);
            }else if(tick == 12){
                entity.doRangeAttack(4, 30, damage, true);
            }
        }
    };
    public static final AnimationAct<Red> P4_SKILL_BEGIN = new AnimationAct<Red>("animation.blade.p4_skill_begin", 5) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 18) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if(tick == 19){
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.dashForward(2, 0);
            }else if(tick == 20 || tick == 25){
                entity.doRangeAttack(4, 10, damage, true);
            }
        }
    };
    /**
     * Same tick schedule as P3TOP4, run over 60 ticks.
     */
    public static final AnimationAct<Red> P4_SKILL_LOOP = new AnimationAct<Red>("animation.blade.p4_skill_loop", 60) {
        @Override
        public void tickUpdate(Red entity) {
            int tick = entity.getAnimationTick();
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            LivingEntity target = entity.m_5448_();
            if (target != null && tick <= 18) {
                entity.locateEntity();
                entity.lookAtEntity(target);
            } else entity.m_146922_(entity.f_19859_);
            if(tick == 19){
                entity.m_5496_(SoundHandle.RED_SWORD.get(), 1.0F, 1.0F / (entity.f_19796_.m_188501_() * 0.4F + 0.8F));
                entity.dashForward(2, 0);
            }else if(tick == 20 || tick == 25){
                entity.doRangeAttack(4, 10, damage, true);
            }
        }
    };
    /**
     * Returned by getDeathAnimation; it is built with the same extra constructor argument 1 as
     * REBORN.
     */
    public static final AnimationAct<Red> DIE = new AnimationAct<>("death", 32, 1);
    /**
     * Handed out by getAnimations. It holds NO_ANIMATION followed by each of the 31 AnimationAct
     * constants above, DIE included, so a new act would need adding here to be part of that list.
     */
    private static final AnimationAct[] ANIMATIONS = new AnimationAct[]{NO_ANIMATION,
            P3_SKILL3,
            P1_ATTACK1,
            P1_SKILL1,
            P1_SKILL1_HIT,
            P2_ATTACK2,
            P2_ATTACK1,
            RUN,P2_SKILL3,REBORN,DIE,P2_SKILL1,P2_SKILL1_END,P2_SKILL2,P2_SKILL2_HIT,P2_SKILL2_BACK,P2_SKILL2_END,P3_ATTACK1,
            P3_ATTACK2,P3_ATTACK3_BEGIN,P3_ATTACK3_ING,P3_SKILL1_BEGIN,P3_SKILL1_ING,P3_SKILL2_BEGIN,P3_SKILL2_WITHOUT,
            P3_SKILL2_WITH,P3_SKILL4_BEGIN,P3_SKILL4_END,P3TOP4,P4_ATTACK,P4_SKILL_BEGIN, P4_SKILL_LOOP};
    /**
     * Synced phase: 0 until m_8119_ sees m_21223_() at half of m_21233_() or less, then 1.
     * basicAnimation uses it to pick the p12 or p34 loops, and it is saved under "state".
     */
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(Red.class, EntityDataSerializers.f_135028_);
    /**
     * Blow damage absorbed in the counter stance: summed in m_6469_, cleared by P2_SKILL2.start
     * and added to P2_SKILL2_BACK's blast. m_7350_ reacts to its changes on the f_46443_ side.
     */
    private static final EntityDataAccessor<Float> COUNTER_DAMAGE = SynchedEntityData.m_135353_(Red.class, EntityDataSerializers.f_135029_);
    /**
     * Point chosen on tick 1 of P3_SKILL4_END; synced so clientTick can place flames there, and
     * not written by m_7380_.
     */
    private static final EntityDataAccessor<Vector3f> TARGET_POS = SynchedEntityData.m_135353_(Red.class, EntityDataSerializers.f_268676_);
    /**
     * Counts even ticks without a live target, so it reaches 80 after about 160 ticks; at exactly
     * 80 m_21573_().m_26573_() and m_21561_(false) run once. It keeps growing past 80, so that
     * reset does not repeat until a live target sets it back to 0.
     */
    private int noActMode;
    /**
     * Allocated only where f_46443_ is true, with a single zero vector; setClientVectors ignores
     * any index not below its length, so only index 0 is ever stored.
     */
    @OnlyIn(Dist.CLIENT)
    public Vec3[] clientVectors;
    /**
     * The bar type is chosen once per entity from healthBarIsNearShow, both types receiving 6.
     * Players join it in m_6457_ and leave in m_6452_, and when the chosen object implements
     * IBossInfoUpdate its update() runs every 4 ticks and after m_6667_.
     */
    private final ServerBossEvent bossInfo = ConfigHandler.COMMON.GLOBALSETTING.healthBarIsNearShow.get() ? new FFBossInfoServer(this, 6) : new CustomBossInfoServer(this, 6);
    /**
     * Blow counter: each m_6469_ call past the early returns adds one, parries add one while it is
     * under 3, m_8119_ removes one every 10 ticks, and P2_SKILL2_BACK and P2_SKILL2_END reset it
     * to 0 when they stop. Above 3, with timeP2Skill2 above 40, m_6469_ starts the counter stance.
     */
    int hitCounter = 0;
    /**
     * Gate for the counter stance: m_6469_ starts P2_SKILL2 only while this is above 40 and then
     * sets it to 0. This class only reads and resets it.
     */
    public int timeP2Skill2;
    /**
     * MULTIPLY_TOTAL with 0.5 scales the final value by 1.5, so a base of 12 becomes 18.
     * setState(1) adds it only when m_22109_ returns false, so a repeated call does not add the
     * same UUID twice.
     */
    private static final AttributeModifier ATTACK_MODIFIER = new AttributeModifier(UUID.fromString("3513c2ea-3fa3-4236-b6d4-bdb8e310b889"), "act", 0.5f, AttributeModifier.Operation.MULTIPLY_TOTAL);
    /**
     * Ring of 64 point pairs; getTrailPosition wraps indexes with & 63, which works only because
     * the length is a power of two, so changing the length also means changing that mask.
     */
    private Vec3[][] trailPositions = new Vec3[64][2];
    /**
     * -1 means no sample yet; after that updateTrail advances it before each write, so it always
     * points at the newest pair.
     */
    private int trailPointer = -1;
    /**
     * Separate from hasTrail(), which tests trailPointer; this field is not read in this class.
     */
    public boolean hasTrail = false;

    public Red(EntityType<? extends Red> entityType, Level level) {
        super(entityType, level);
        // Only the f_46443_ side gets a clientVectors array; elsewhere the field stays null.
        if (m_9236_().f_46443_) {
            this.clientVectors = new Vec3[]{new Vec3(0, 0, 0)};
        }
    }

    /**
     * f_21345_ gets FloatGoal at 0, RedAttackAI at 2 and the look and stroll goals at 6 to 8;
     * f_21346_ gets HurtByTargetNoPlayerGoal with setAlertOthers(GuerrillasEntity.class) at 3,
     * ahead of the Zombie and Ravager target goals at 4.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new RedAttackAI(this));
        this.f_21345_.m_25352_(7, new FFLookAtPlayerTotherGoal<>(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new FFRandomLookAroundGoal<>(this));
        this.f_21345_.m_25352_(8, new FFWaterAvoidingRandomStrollGoal<>(this, 0.19));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Zombie.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Ravager.class, true));
        this.f_21346_.m_25352_(3, new HurtByTargetNoPlayerGoal(this).setAlertOthers(GuerrillasEntity.class));
    }

    @Override
    public boolean hasBossBar() {
        return true;
    }

    @Override
    public BossEvent.BossBarColor bossBarColor() {
        return BossEvent.BossBarColor.WHITE;
    }

    /**
     * Order per tick: super, the m_20159_ check, the server-only STATE check, the idle counter,
     * the bar refresh, the hitCounter drain, the skill 3 cooldown and finally clientTick on the
     * f_46443_ side.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_20159_()) {
            m_8127_();
        }
        if (!m_9236_().f_46443_) {
            // Runs on the server only and only while STATE is 0, so it fires once: with an
            // m_21233_() of 280 it triggers at 140 or below. setState(1) then sends REBORN, which
            // passes half of m_21233_() to m_21153_ on its tick 1.
            if (this.m_5912_() && m_21223_() <= this.m_21233_() / 2 && getState() == 0) {
                setState(1);
            }
        }
        // Checked on even ticks only; a target that is present and passes m_6084_() resets the
        // count.
        if (!m_9236_().f_46443_ && f_19797_ % 2 == 0) {
            if (m_5448_() != null && m_5448_().m_6084_()) {
                noActMode = 0;
            } else {
                noActMode += 1;
                if (noActMode == 80) {
                    m_21573_().m_26573_();
                    m_21561_(false);
                }
            }
        }
        // Bar refresh every 4 ticks, for bar objects that implement IBossInfoUpdate.
        if (f_19797_ % 4 == 0) {
            if (bossInfo instanceof IBossInfoUpdate update) {
                update.update();
            }
        }
        // Drains one point every 10 ticks: a hitCounter of 4 is back to 0 within 40 ticks if no
        // further blows land.
        if (f_19797_ % 10 == 0 && hitCounter > 0) {
            hitCounter--;
        }
        // Runs on both sides every tick, so the 120 set by selectAnimation lasts 120 ticks.
        if (timeSinceSkill3 > 0) {
            timeSinceSkill3--;
        }
        if (m_9236_().f_46443_) {
            clientTick();
        }
    }

    /**
     * Follow-up picker used by P3_ATTACK3_ING, P3_SKILL1_BEGIN and P3_SKILL2_WITH. P3_SKILL3 needs
     * a target within 8, a cooldown of 0 and a draw above useSkill3Counter / 3; otherwise, and
     * always without a target, the result is P3_SKILL4_BEGIN.
     */
    public AnimationAct selectAnimation() {
        LivingEntity target = m_5448_();
        // Example: target 5 away, cooldown 0, counter 1: a draw of 0.6 beats 0.333, so P3_SKILL3
        // is returned and the cooldown becomes 120; a draw of 0.2 gives P3_SKILL4_BEGIN with no
        // cooldown set.
        if (target != null && target.m_20270_(this) < 8 && timeSinceSkill3 == 0 && f_19796_.m_188501_() > (useSkill3Counter / 3f)) {
            timeSinceSkill3 = 120;
            return P3_SKILL3;
        }
        return P3_SKILL4_BEGIN;
    }

    /**
     * On the f_46443_ side a COUNTER_DAMAGE change to a value above 0 triggers RedFx.swordHit,
     * once per parried blow that raises the sum; the reset to 0 in P2_SKILL2.start shows nothing.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        if (pKey == COUNTER_DAMAGE && m_9236_().f_46443_) {
            float counterDamage = getCounterDamage();
            if (counterDamage > 0) {
                RedFx.swordHit(this);
            }
        }
    }

    /**
     * Effects keyed to the current act and its tick: RedFx.ground and bigFireSword calls on fixed
     * ticks of several acts, and a growing flame line along the trail during two charge-ups. After
     * the per-act branch, every 10 ticks it also scatters flames along the trail once any sample
     * exists.
     */
    public void clientTick() {
        AnimationAct animation = getAnimation();
        int animationTick = getAnimationTick();
        if (animation == P2_SKILL2_END) {
            if (animationTick == 8) {
                animationController.transitionLength(5);
            }
        } else if (animation == P2_SKILL2_BACK) {
            if (animationTick == 25)
                animationController.transitionLength(5);
            if (animationTick == 17) {
                RedFx.bigFireSword(this, 2, 6.5f);
            }
        } else if (animation == P2_SKILL3) {
            // Flames climb along the trail during P2_SKILL3's wind-up: the drawn length is the
            // full trail length times tick / 25, so 0.8 of a 2-long trail on tick 10.
            if (animationTick >= 1 && animationTick <= 25) {
                if (hasTrail()) {
                    Vec3[] drawFrom = getTrailPosition(0, 0.0f);
                    Vec3 line = drawFrom[1].m_82546_(drawFrom[0]);
                    float length = (float) line.m_82553_() * (animationTick / 25f);
                    // Each step adds 0.4 plus up to 0.3 more, and the next check skips a point
                    // whenever its draw is under 0.4, so the line comes out broken.
                    for (float i = 0; i < length; i += 0.4f + (f_19796_.m_188501_() * 0.3F)) {
                        if (f_19796_.m_188501_() < 0.4f)
                            continue;
                        Vec3 move = line.m_82541_().m_272010_(f_19796_, 0.3F).m_82490_(0.05F + (f_19796_.m_188501_() * 0.1F));
                        Vec3 flameVec = drawFrom[0].m_82549_(line.m_82541_().m_82490_(i));
                        m_9236_().m_7106_(net.minecraft.core.particles.ParticleTypes.f_123744_, flameVec.f_82479_, flameVec.f_82480_, flameVec.f_82481_, move.f_82479_, move.f_82480_, move.f_82481_);
                    }
                }
            }
            if (animationTick == 26) {
                RedFx.bigFireSword(this, 6, 5.5f);
            }
        } else if (animation == P3_SKILL3) {
            // Same growing flame line for P3_SKILL3, spread over 50 ticks, plus
            // RedFx.bigFireAccumulate on every fourth tick; all of it requires hasTrail().
            if (animationTick >= 1 && animationTick <= 50 && hasTrail()) {
                if (animationTick % 4 == 0)
                    RedFx.bigFireAccumulate(this, new Vec3(-0.4, 1, 0), 1 + f_19796_.m_188501_() * 2);

                Vec3[] drawFrom = getTrailPosition(0, 0.0f);
                Vec3 line = drawFrom[1].m_82546_(drawFrom[0]);
                float length = (float) line.m_82553_() * (animationTick / 50f);
                for (float i = 0; i < length; i += 0.4f + (f_19796_.m_188501_() * 0.3F)) {
                    if (f_19796_.m_188501_() < 0.4f)
                        continue;
                    Vec3 move = line.m_82541_().m_272010_(f_19796_, 0.3F).m_82490_(0.05F + (f_19796_.m_188501_() * 0.1F));
                    Vec3 flameVec = drawFrom[0].m_82549_(line.m_82541_().m_82490_(i));
                    m_9236_().m_7106_(net.minecraft.core.particles.ParticleTypes.f_123744_, flameVec.f_82479_, flameVec.f_82480_, flameVec.f_82481_, move.f_82479_, move.f_82480_, move.f_82481_);
                }

            }
            // Tick 53 is the last of the four server blast ticks 50 to 53.
            if (animationTick == 53) {
                RedFx.bigFireSword(this, 6, 16);
                RedFx.bigFireSword(this, -8, 14);
                RedFx.bigFireSword(this, 16, 10);
                RedFx.bigFireSword(this, -22, 6);
            }
        } else if (animation == P3_SKILL4_END) {
            // Reads the TARGET_POS stored on tick 1 of P3_SKILL4_END, so the second flame site
            // matches the server's second hit area.
            Vector3f targetPos = getTargetPos();
            if (animationTick >= 3 && animationTick <= 20) {
                // Ticks 3 to 20 add m_188503_(4) + 2 rounds of smallFireAccumulate, each round
                // placing one beside Red and one at the stored point.
                int flameC = f_19796_.m_188503_(4) + 2;
                for (int i = 0; i < flameC; i++) {
                    RedFx.smallFireAccumulate(this, FFEntityUtils.getBodyRotVec(this,new Vec3(-0.4, 1, 0)));
                    RedFx.smallFireAccumulate(this, new Vec3(targetPos));
                }

            }
            // Expanding rings on ticks 18 to 25: t runs 1 to 8 and the radius is 1 + t / 4. On t =
            // 4 the radius is 2 and lengthR is 12.56, so i takes 0, 2, ..., 12 and 7 beams of size
            // 1.0 go around each centre, at yaws i / lengthR * 6.28.
            if (animationTick >= 18 && animationTick <= 25) {
                int t = animationTick - 17;
                float length = 1 + t / 4f;
                float lengthR = length*2*3.14f;
                for(int i = 0; i < lengthR; i+=2) {
                    float yaw = i/lengthR*6.28f;
                    Vec3 vec3 = new Vec3(0,0,length).m_82524_(yaw);
                    RedFx.bigFireBeam(this, vec3.m_82549_(m_20182_()), 0.5f+t/8f);
                    RedFx.bigFireBeam(this, vec3.m_82549_(new Vec3(targetPos)), 0.5f+t/8f);
                }
            }
        } else if (animation == P1_SKILL1_HIT) {
            if (animationTick == 16) {
                RedFx.ground(this);
            }
        } else if (animation == P2_SKILL1_END) {
            if (animationTick == 9) {
                RedFx.ground(this);
            }
        } else if (animation == P3_ATTACK2) {
            if (animationTick == 24) {
                RedFx.ground(this);
            }
        } else if (animation == P3_SKILL2_BEGIN) {
            if (animationTick == 19) {
                RedFx.bigFireSword(this, 6,6);
            }
        } else if (animation == REBORN) {
            // REBORN's ticks 69 to 78 get one bigFireBeam per tick at a random yaw, 1 out from Red
            // and 1 plus a draw up.
            if (animationTick >= 69 && animationTick <= 78) {
                Vec3 vec3 = new Vec3(0, 1 + f_19796_.m_188501_(), 1 ).m_82524_(f_19796_.m_188501_()*6.28f);
                RedFx.bigFireBeam(this, vec3.m_82549_(m_20182_()), 1+ f_19796_.m_188501_());
            }
        }
        // Every 10 ticks, flames spread along the current trail segment with a random step of up
        // to its length and an upward speed of the draw / 16.
        if (hasTrail() && f_19797_ % 10 == 0) {
            Vec3[] drawFrom = getTrailPosition(0, 0.0f);
            Vec3 line = drawFrom[1].m_82546_(drawFrom[0]);
            float length = (float) line.m_82553_();
            for (float i = 0; i < length; i += f_19796_.m_188501_() * length) {
                if (f_19796_.m_188501_() < 0.4f)
                    continue;
                Vec3 flameVec = drawFrom[0].m_82549_(line.m_82541_().m_82490_(i));
                m_9236_().m_7106_(net.minecraft.core.particles.ParticleTypes.f_123744_, flameVec.f_82479_, flameVec.f_82480_, flameVec.f_82481_, 0.0f, f_19796_.m_188501_() / 16f, 0.0f);
            }
        }
    }

    /**
     * Only effects FFEntityUtils.isBeneficial accepts reach super here, in m_147215_ and in
     * m_7301_; all others are refused or dropped.
     */
    @Override
    public boolean m_147207_(MobEffectInstance effectInstance, @Nullable Entity entity) {
        return FFEntityUtils.isBeneficial(effectInstance.m_19544_()) && super.m_147207_(effectInstance, entity);
    }

    @Override
    public void m_147215_(MobEffectInstance effectInstance, @Nullable Entity entity) {
        if (FFEntityUtils.isBeneficial(effectInstance.m_19544_()))
            super.m_147215_(effectInstance, entity);
    }

    @Override
    protected ConfigHandler.NeutralProtectionConfig getNeutralProtectionConfig() {
        return ConfigHandler.COMMON.MOBS.PATRIOT.neutralProtectionConfig;
    }

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        return FFEntityUtils.isBeneficial(effectInstance.m_19544_()) && super.m_7301_(effectInstance);
    }

    public boolean m_6051_() {
        return false;
    }

    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        return super.m_6785_(pDistanceToClosestPlayer);
    }


    /**
     * Pushes a bar refresh right after super rather than waiting for the next 4-tick one, unless
     * m_213877_() holds.
     */
    @Override
    public void m_6667_(DamageSource pDamageSource) {
        super.m_6667_(pDamageSource);
        if (!this.m_213877_()) {
            if (bossInfo instanceof IBossInfoUpdate update) {
                update.update();
            }
        }
    }

    /**
     * bossInfo gets the player through m_6543_ here and loses it through m_6539_ in m_6452_.
     */
    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        bossInfo.m_6539_(player);
    }

    /**
     * After loading, the name from m_5446_() is copied to the bar when m_8077_() holds; m_6593_
     * does the same on every rename.
     */
    @Override
    public void m_20258_(CompoundTag compound) {
        super.m_20258_(compound);
        if (this.m_8077_()) {
            bossInfo.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        bossInfo.m_6456_(this.m_5446_());
    }

    // invulnerable while reborn and the phase-3 skill 3/4 animations play
    private boolean inv() {
        AnimationAct act = getAnimation();
        return act == REBORN || act == P3_SKILL3 || act == P3_SKILL4_BEGIN || act == P3_SKILL4_END;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Checked before anything else, so during REBORN, P3_SKILL3 and both P3_SKILL4 acts no
        // damage applies, no parry happens and hitCounter does not grow.
        if(this.inv()){
            return false;
        }
        Entity entitySource = source.m_7640_();
        if (!m_9236_().f_46443_) {
            // Counter stance, server only. A source with no m_7640_() is refused outright while
            // the stance lasts.
            if (getAnimation() == P2_SKILL2 || getAnimation() == P2_SKILL2_HIT) {
                if (entitySource == null)
                    return false;
                // The stance covers a 180-degree front: the wrapped difference must be under 90.
                // An attacker along +x gives 270, so with m_146908_() at 270 the difference is 0
                // and the blow is parried; one along -x gives 90, a difference of 180, and breaks
                // the stance.
                int arc = 90;
                // Attacker bearing in degrees, shifted by -90 and folded into [0, 360) the same
                // way as the m_146908_ value below; their difference is wrapped to [-180, 180).
                float entityHitAngle = (float) ((Math.atan2(entitySource.m_20189_() - m_20189_(), entitySource.m_20185_() - m_20185_()) * (180 / Math.PI) - 90) % 360);
                float entityAttackingAngle = m_146908_() % 360;
                if (entityHitAngle < 0)
                    entityHitAngle += 360;
                if (entityAttackingAngle < 0)
                    entityAttackingAngle += 360;
                // On a parry the blow deals nothing, restarts P2_SKILL2_HIT, adds its amount to
                // counter damage and plays RED_DING, and hitCounter grows only while under 3. On a
                // miss the stance ends in P2_SKILL2_BACK if at least 1 counter damage is stored,
                // otherwise in NO_ANIMATION, and the blow carries on to the normal handling below.
                if (Math.abs(Mth.m_14177_(entityAttackingAngle - entityHitAngle)) < arc) {
                    //success
                    if(hitCounter < 3) {
                        hitCounter++;
                    }
                    AnimationActHandler.INSTANCE.sendAnimationMessage(this, P2_SKILL2_HIT);
                    // Added before the damage cap below, so parried blows count in full: two of 8
                    // and 10 store 18.
                    setCounterDamage(getCounterDamage() + amount);
                    m_5496_(SoundHandle.RED_DING.get(), 1.0F, 1.0F / (this.f_19796_.m_188501_() * 0.4F + 0.8F));
                    return false;
                } else {
                    //failed
                    AnimationActHandler.INSTANCE.sendAnimationMessage(this, getCounterDamage() >= 1 ? P2_SKILL2_BACK : NO_ANIMATION);
                }
            }
        }
        // Cap example: an m_21233_() of 280 with a damageCap of 0.1 gives 28, so a 40-point blow
        // is cut to 28 unless the source carries the DamageTypeTags.f_268738_ tag.
        float limit = (float) (this.m_21233_() * ConfigHandler.COMMON.MOBS.RED.damageConfig.damageCap.get());
        if (amount > limit && !source.m_269533_(DamageTypeTags.f_268738_)){
            amount = limit;
        }
        boolean hurt = super.m_6469_(source, amount);
        // Counted whether or not super reported damage.
        hitCounter ++;
        // A fourth counted blow with timeP2Skill2 above 40 starts the counter stance. hitCounter
        // is then set to 4 so a far stance, which ends at 0, lasts until m_8119_ drains it.
        if(hitCounter > 3 && timeP2Skill2 > 40) {
            AnimationActHandler.INSTANCE.sendAnimationMessage(this, P2_SKILL2);
            timeP2Skill2 = 0;
            hitCounter = 4;
        }
        return hurt;
    }

    @Override
    public AnimationAct getDeathAnimation() {
        return DIE;
    }

    public boolean m_7337_(Entity pEntity) {
        return false;
    }


    @Override
    public float getStepHeight() {
        return 1.5F;
    }

    @Override
    public void setAnimation(AnimationAct animation) {
        super.setAnimation(animation);
    }

    @Override
    protected boolean canBePushedByEntity(Entity entity) {
        return false;
    }

    @Override
    protected <T extends GeoEntity> PlayState predicate(AnimationState<T> animationState) {
        return super.predicate(animationState);
    }

    protected PathNavigation m_6037_(Level level) {
        return new FFPathNavigateGround(this, level);
    }

    @NotNull
    protected BodyRotationControl m_7560_() {
        return new FFBodyRotationControl(this);
    }

    /**
     * Base attribute values; Attributes.f_22281_ at 12 is the value every act reads into damage,
     * before ATTACK_MODIFIER.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return GuerrillasEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 280.0D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22284_, 16.0D)
                .m_22268_(Attributes.f_22285_, 8d)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22279_, 1)
                .m_22268_(AttributeHandle.MAGIC_ARMOR.get(), 40)
                .m_22268_(Attributes.f_22278_, 1);
    }

    @Override
    protected ConfigHandler.CombatConfig getCombatConfig() {
        return ConfigHandler.COMMON.MOBS.RED.combatConfig;
    }

    @Override
    public AnimationAct[] getAnimations() {
        return ANIMATIONS;
    }


    /**
     * Looping base animations: p12 walk or idle while STATE is 0 and whenever m_5912_() is false,
     * p34 walk or idle once STATE is not 0.
     */
    @Override
    protected <T extends GeoEntity> void basicAnimation(AnimationState<T> event) {
        if (m_5912_()) {
            if (getState() == 0) {
                if (event.isMoving()) {
                    event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.blade.p12_walk"));
                } else {
                    event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.blade.p12_idle"));
                }
            } else {
                if (event.isMoving()) {
                    event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.blade.p34_walk"));
                } else {
                    event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.blade.p34_idle"));
                }
            }
        } else {
            if (event.isMoving()) {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.blade.p12_walk"));
            } else {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.blade.p12_idle"));
            }
        }
    }

    /**
     * Sets the victim's f_19802_ to 0 before every direct hit; P3_SKILL4_END calls this for each
     * of its three pulses and for both of its areas.
     */
    @Override
    public boolean doHurtEntity(LivingEntity livingEntity, DamageSource source, float damage) {
        livingEntity.f_19802_ = 0;
        return super.doHurtEntity(livingEntity, source, damage);
    }

    /**
     * Registers STATE at 0, COUNTER_DAMAGE at 0 and TARGET_POS as a zero vector.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STATE, 0);
        this.f_19804_.m_135372_(COUNTER_DAMAGE, 0f);
        this.f_19804_.m_135372_(TARGET_POS,new Vector3f());
    }

    /**
     * Saves STATE and counter damage; TARGET_POS is not saved, and P3_SKILL4_END sets it again on
     * its own tick 1.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("state", getState());
        compound.m_128350_("counterDamage", getCounterDamage());
    }

    /**
     * STATE is written straight to f_19804_ rather than through setState, so loading a state-1
     * entity neither sends REBORN nor touches ATTACK_MODIFIER.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.f_19804_.m_135381_(STATE, compound.m_128451_("state"));
        setCounterDamage(compound.m_128457_("counterDamage"));
    }


    @Override
    public SoundEvent getBossMusic() {
        return SoundHandle.PATRIOT_UNYIELDING.get();
    }

    // no fall damage
    @Override
    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        return false;
    }

    /**
     * Stacks the fire force effect: absent gives level 1 for 100, present below level 5 gives
     * level + 1 for 100, and at level 5 nothing is added, so the existing instance is left as it
     * is. Example: level 2 becomes level 3.
     */
    private void addFireForceEffect(LivingEntity living){
        if(ForceEffectHandle.hasForceEffect(living,ForceEffectHandle.FIRE_FORCE_EFFECT)){
            ForceEffectInstance forceEffect=ForceEffectHandle.getForceEffect(living,ForceEffectHandle.FIRE_FORCE_EFFECT);
            int level=forceEffect.getLevel();
            if(level<5){
                ForceEffectHandle.addForceEffect(living,new ForceEffectInstance(ForceEffectHandle.FIRE_FORCE_EFFECT,level+1,100));
            }
        }else{
            ForceEffectHandle.addForceEffect(living,new ForceEffectInstance(ForceEffectHandle.FIRE_FORCE_EFFECT,1,100));
        }
    }

    /**
     * Finds other entities within range plus half their m_20205_() and no more than 3 above Red,
     * keeps those in the arc around f_20883_ with the same angle test as P2_SKILL2_BACK, and
     * passes each a vector of (0, 2.5, 1.5) turned by f_20883_ to m_20256_.
     */
    public void propelEntity(double range, double arc) {
        List<LivingEntity> entitiesHit = m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82377_(range, 3, range), e -> e != this && m_20270_(e) <= range + e.m_20205_() / 2F && e.m_20186_() <= m_20186_() + 3);
        for (LivingEntity entityHit : entitiesHit) {
            float entityHitAngle = (float) ((Math.atan2(entityHit.m_20189_() - m_20189_(), entityHit.m_20185_() - m_20185_()) * (180 / Math.PI) - 90) % 360);
            float entityAttackingAngle = f_20883_ % 360;
            if (entityHitAngle < 0)
                entityHitAngle += 360;
            if (entityAttackingAngle < 0)
                entityAttackingAngle += 360;
            float entityRelative = entityHitAngle - entityAttackingAngle;
            float entityHitDistance = (float) Math.sqrt(((entityHit.m_20189_() - m_20189_()) * (entityHit.m_20189_() - m_20189_()) + (entityHit.m_20185_() - m_20185_()) * (entityHit.m_20185_() - m_20185_()))) - entityHit.m_20205_() / 2F;
            if ((entityHitDistance <= range && entityRelative <= arc / 2 && entityRelative >= -arc / 2) || (entityRelative >= 360 - arc / 2) || (entityRelative <= -360 + arc / 2)) {
                // An f_20883_ of 90 becomes -π/2 before m_82524_, as in P3_SKILL1_BEGIN.
                Vec3 propel = new Vec3(0, 2.5, 1.5).m_82524_((float)(-f_20883_/180f*Math.PI));
                entityHit.m_20256_(propel);
            }
        }

    }

    /**
     * For state 1 it sends REBORN first, adds ATTACK_MODIFIER on the server, and only then stores
     * the new STATE; any other value is just stored.
     */
    public void setState(int state) {
        if (state == 1) {
            AnimationActHandler.INSTANCE.sendAnimationMessage(this, REBORN);
            if (!m_9236_().f_46443_) {
                AttributeInstance attribute = m_21051_(Attributes.f_22281_);
                if (!attribute.m_22109_(ATTACK_MODIFIER))
                    attribute.m_22125_(ATTACK_MODIFIER);
            }
        }
        this.f_19804_.m_135381_(STATE, state);
    }

    public int getState() {
        return this.f_19804_.m_135370_(STATE);
    }

    public void setCounterDamage(float counterDamage) {
        this.f_19804_.m_135381_(COUNTER_DAMAGE, counterDamage);
    }

    /**
     * Written on tick 1 of P3_SKILL4_END and read by that act's second area and by clientTick.
     */
    public Vector3f getTargetPos() {
        return this.f_19804_.m_135370_(TARGET_POS);
    }

    public void setTargetPos(Vector3f targetPos) {
        this.f_19804_.m_135381_(TARGET_POS, targetPos);
    }

    public float getCounterDamage() {
        return this.f_19804_.m_135370_(COUNTER_DAMAGE);
    }

    //client
    @Override
    @OnlyIn(Dist.CLIENT)
    public void setClientVectors(int index, Vec3 pos) {
        // Writes before the array exists, or at an index not below its length, are ignored; with
        // its single slot only index 0 is kept.
        if (clientVectors != null && clientVectors.length > index) {
            clientVectors[index] = pos;
        }
    }

    /**
     * Interpolates by partialTick between the sample pointer steps back from the newest and the
     * one before it. Callers here pass 0 and 0.0f, so they get that earlier sample exactly. The
     * pair comes back reversed: index 0 holds the second point given to updateTrail.
     */
    public Vec3[] getTrailPosition(int pointer, float partialTick) {
        // When m_213877_() holds, partialTick is forced to 1 so the newer of the two samples is
        // returned.
        if (m_213877_()) {
            partialTick = 1.0f;
        }
        // Example: trailPointer 0 and pointer 0 give i = 0 and j = -1 & 63 = 63, the slot written
        // 64 steps earlier, which updateTrail's first-call fill keeps non-null.
        int i = this.trailPointer - pointer & 63;
        int j = this.trailPointer - pointer - 1 & 63;
        Vec3[] previous = this.trailPositions[j];
        Vec3 step0 = this.trailPositions[i][0].m_82546_(previous[0]);
        Vec3 step1 = this.trailPositions[i][1].m_82546_(previous[1]);
        Vec3 end0 = previous[0].m_82549_(step0.m_82490_(partialTick));
        Vec3 end1 = previous[1].m_82549_(step1.m_82490_(partialTick));
        return new Vec3[]{end1, end0};
    }

    /**
     * The first call fills all 64 slots with the same pair so getTrailPosition never reads a null
     * slot; each call then moves trailPointer one ahead, wrapping 63 to 0, and stores the new pair
     * there.
     */
    public void updateTrail(Vec3 trailAt1, Vec3 trailAt2) {
        if (this.trailPointer == -1) {
            for (int i = 0; i < this.trailPositions.length; ++i) {
                this.trailPositions[i] = new Vec3[]{trailAt1, trailAt2};
            }
        }
        if (++this.trailPointer == this.trailPositions.length) {
            this.trailPointer = 0;
        }
        this.trailPositions[this.trailPointer] = new Vec3[]{trailAt1, trailAt2};
    }

    /**
     * True from the first updateTrail call on; clientTick skips all trail flames before that.
     */
    public boolean hasTrail() {
        return trailPointer != -1;
    }

    /**
     * Overrides the P3_SKILL3 cooldown read by selectAnimation; 0 makes the skill eligible at
     * once.
     */
    public void setTimeSinceSkill3(int timeSinceSkill3) {
        this.timeSinceSkill3 = timeSinceSkill3;
    }
}
