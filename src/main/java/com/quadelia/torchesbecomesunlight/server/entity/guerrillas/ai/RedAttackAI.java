/*
 * Combat goal for a Red entity: while it has a living target, it chases the target and chooses at
 * most one move per tick. Each move has a cooldown counter that climbs by one per tick. A move
 * fires only when its counter reaches its threshold, and then that counter is zeroed. The
 * P2_SKILL2 counter lives on the entity itself as red.timeP2Skill2. Moves start by sending an
 * animation message through AnimationActHandler. While any non-movement animation plays, the goal
 * neither moves nor picks a new move. red.getState() chooses between the two move sets.
 */
package com.quadelia.torchesbecomesunlight.server.entity.guerrillas.ai;

import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.red.Red;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class RedAttackAI extends Goal {
    private final Red red;
    private int timeSinceRun, timeSinceP2Skill3, timeSinceP1Skill1, timeSinceP3Attack3, timeSinceP3Skill1, timeSinceP3attack2;
    private boolean firstAttack;

    public RedAttackAI(Red red) {
        this.red = red;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {//锁定目标的时候
        LivingEntity target = red.m_5448_();
        return target != null && target.m_6084_();
    }

    /**
     * Several cooldowns start partway to their thresholds: 105 of 120 for P2_SKILL3 and
     * P3_ATTACK3, 86 of 100 for P1_SKILL1 and P3_SKILL1. Those moves therefore become ready after
     * about 14 to 15 ticks instead of a full cycle. firstAttack forces the first P3_ATTACK3 pick.
     */
    @Override
    public void m_8056_() {
        red.m_21561_(true);
        timeSinceP2Skill3 = 105;
        timeSinceP1Skill1 = 86;
        timeSinceP3Attack3 = 105;
        timeSinceP3Skill1 = 86;
        firstAttack = true;
    }

    @Override
    public void m_8041_() {
        red.m_21573_().m_26573_();
    }

    /**
     * RUN counts as movement for its whole length, and P1_SKILL1 only after its tenth tick.
     */
    private boolean canMove(Red red) {
        AnimationAct animation = red.getAnimation();
        int animationTick = red.getAnimationTick();

        if (animation == Red.P1_SKILL1 && animationTick > 10) {
            return true;
        }

        return animation == Red.RUN;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = red.m_5448_();
        if (target == null) {
            return;
        }
        RandomSource random = red.m_217043_();
        //animation timers
        timeSinceRun++;
        timeSinceP2Skill3++;
        timeSinceP1Skill1++;
        timeSinceP3Attack3++;
        timeSinceP3Skill1++;
        red.timeP2Skill2++;
        timeSinceP3attack2++;

        double dist = red.m_20270_(target);

        boolean canMove = canMove(red); //movement animations keep chasing the target
        if ((red.getAnimation() != IAnimatedEntity.NO_ANIMATION && !canMove)) return;

        walk();
        // During a movement animation the chase goes on, but no new move is chosen.
        if (canMove) return;

        int state = red.getState(); //model (0=patriot1&2, 1=patriot3&4)
        // The branches form a priority chain, and only the first match fires. RUN (distance at
        // least 12, every 60 ticks) beats everything, and P2_SKILL2 applies in either state. At a
        // distance of exactly 5, the < 5 and > 5 branches all fail and the close-range test needs
        // under 3.5, so nothing fires that tick.
        if (dist >= 12 && timeSinceRun >= 60) {
            timeSinceRun = 0;
            AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.RUN);
        } else if (dist < 5 && red.timeP2Skill2 >= 140) {
            red.timeP2Skill2 = 0;
            AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P2_SKILL2);
        } else if (state == 0 && dist < 5 && timeSinceP2Skill3 >= 120) {
            timeSinceP2Skill3 = 0;
            AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P2_SKILL3);
        } else if (state == 0 && dist > 5 && timeSinceP1Skill1 >= 100) {
            timeSinceP1Skill1 = 0;
            AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P1_SKILL1);
        } else if (state == 1 && dist < 5 && timeSinceP3Attack3 >= 120) {
            timeSinceP3Attack3 = 0;
            float r = random.m_188501_();
            float healthR = red.m_21223_() / red.m_21233_();
            // healthR runs from 0 to 1 and r from 0 up to 1, so ATTACK3_ING needs health below
            // 90%. At half health r must exceed 0.6, which is a 40% chance. The first pick after
            // start always takes ATTACK3_ING.
            if (r > 0.1 + healthR || firstAttack) {
                firstAttack = false;
                AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_ATTACK3_ING);
            } else {
                AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_ATTACK3_BEGIN);
            }
        } else if (state == 1 && dist > 5 && timeSinceP3attack2 >= 220) {
            timeSinceP3attack2 = 0;
            AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_ATTACK2);
        } else if (state == 1 && dist > 5 && timeSinceP3Skill1 >= 100) {
            timeSinceP3Skill1 = 0;
            float r = random.m_188501_();
            float healthR = red.m_21223_() / red.m_21233_();
            // Same health test: at full health the threshold is 1.1, so P3_SKILL1_ING is always
            // chosen.
            if (r > 0.1 + healthR) {
                AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_SKILL1_BEGIN);
            } else {
                AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_SKILL1_ING);
            }
        }
        //close range
        else if (target.m_20186_() - red.m_20186_() >= -3 && target.m_20186_() - red.m_20186_() <= 6 && dist < 3.5) {
            if (state == 0) {//model1
                int rand = random.m_188503_(4);
                switch (rand) {
                    case 1:
                        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P2_ATTACK1);
                        break;
                    case 2:
                        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P2_ATTACK2);
                        break;
                    case 3:
                        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P2_SKILL1);
                        break;
                    default:
                        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P1_ATTACK1);
                        break;
                }
            } else {//model3
                int rand = random.m_188503_(4);
                switch (rand) {
                    case 1:
                        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_ATTACK1);
                        break;
                    case 2:
                        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_ATTACK2);
                        break;
                    case 3:
                        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_SKILL2_BEGIN);
                        break;
                    default:
                        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P4_ATTACK);
                        break;
                }
            }
        }
    }

    private void walk() {
        LivingEntity target = red.m_5448_();

        if (target != null) {
            moveToTarget(target);
        }
    }

    /**
     * The chase is faster (0.45) while a movement animation plays and slower (0.19) otherwise.
     */
    private boolean moveToTarget(LivingEntity target) {
        //faster chase while a movement animation plays
        if (canMove(red)) {
            return red.m_21573_().m_5624_(target, 0.45);
        } else {
            return red.m_21573_().m_5624_(target, 0.19);
        }
    }

}
