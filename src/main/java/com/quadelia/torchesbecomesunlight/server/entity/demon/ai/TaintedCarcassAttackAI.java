/*
 * Runs the TaintedCarcass attack goal, which claims the MOVE, JUMP and LOOK flags. Each tick it
 * first re-paths toward the attack target through walk. Then, only while no animation is playing,
 * it chooses among an axe throw, a jump attack and a close swing or kick, based on distance and
 * height difference. The choice is sent through AnimationActHandler. Three tick counters live on
 * the goal instance and carry over between ticks, so one instance must serve only one entity.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.ai;

import com.quadelia.torchesbecomesunlight.server.entity.demon.TaintedCarcass;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class TaintedCarcassAttackAI extends Goal {

    private TaintedCarcass entity;
    /**
     * Reaches 100 while the target is at least 8 away, which calls setFightAggressive(true) and
     * resets the counter to zero.
     */
    int timeToRun;
    int timeSinceJumpAttack =0;
    int timeSinceThrow =0;

    private int repath;
    private double targetX;
    private double targetY;
    private double targetZ;

    public TaintedCarcassAttackAI(TaintedCarcass entityIn) {
        this.entity = entityIn;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity attackTarget = entity.m_5448_();
        return attackTarget != null && attackTarget.m_6084_();
    }

    public void m_8056_() {
        entity.m_21561_(true);
        repath = 0;
    }

    public void m_8041_() {
        entity.m_21561_(false);
        entity.m_21573_().m_26573_();
    }


    public void m_8037_() {
        LivingEntity target = entity.m_5448_();
        if (target == null) {
            return;
        }
        RandomSource rand = entity.m_217043_();
        AnimationAct anim = entity.getAnimation();
        // Counts up before the animation check, so ticks spent animating count too; the other two
        // counters only advance on idle ticks.
        timeToRun += 1;
        if (anim != IAnimatedEntity.NO_ANIMATION) {
            return;
        }


        double dist = entity.m_20270_(target);
        timeSinceJumpAttack += 1;
        // The throw timer only builds up while the target is farther than 5, so a target kept
        // close never triggers a throw.
        if (dist > 5) {
            timeSinceThrow += 1;
        }
        walk();
        if (timeToRun >= 100 && dist >= 8) {
            entity.setFightAggressive(true);
            timeToRun = 0;
        }
        // A throw takes precedence over every other choice; for example, timeSinceThrow 61 at
        // distance 6 throws one of the two axe animations, picked at random.
        if(timeSinceThrow > 60 && dist > 5.5f){
            AnimationActHandler.INSTANCE.sendAnimationMessage(entity, rand.m_188499_() ? TaintedCarcass.THROW_AXE : TaintedCarcass.THROW_AXE_2);
            timeSinceThrow = 0;
        }else if (!(target.m_20186_() - entity.m_20186_() < -1 || target.m_20186_() - entity.m_20186_() > 3)) {
            if (timeSinceJumpAttack > 50 && dist < 6) {
                AnimationActHandler.INSTANCE.sendAnimationMessage(entity, TaintedCarcass.JUMP_ATTACK);
                timeSinceJumpAttack = 0;
            } else {
                // Reach grows with target width; a width of 0.6 gives 2 + 0.3 = 2.3.
                if (dist < 2F + target.m_20205_() / 2F) {
                    // Attacks only when the target lies within 35 degrees of f_20883_; otherwise
                    // it just turns toward the target, so the attack waits for a later tick.
                    if (Math.abs(MathUtils.wrapDegrees(entity.getAngleBetweenEntities(target, entity) - entity.f_20883_)) < 35) {
                        float chance = rand.m_188501_();
                        if (chance < 0.5) {
                            AnimationActHandler.INSTANCE.sendAnimationMessage(entity, TaintedCarcass.ATTACK_1);
                        } else {
                            AnimationActHandler.INSTANCE.sendAnimationMessage(entity, TaintedCarcass.KICK);
                        }
                    } else {
                        entity.lookAtEntity(target);
                    }
                }
            }
        }
    }

    private void walk() {
        LivingEntity target = entity.m_5448_();
        if (target != null) {
            // Measured to the previously stored point before it is overwritten, so the extra delay
            // reflects the old destination.
            double dist = entity.m_20275_(targetX, targetY, targetZ);
            // Re-paths when the countdown has run out and either nothing is stored yet (all three
            // zero) or the target has moved 0.5 or more from the stored point, or when the
            // m_26571_ check on the navigation passes.
            if ((--this.repath <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || target.m_20275_(targetX, targetY, targetZ) >= 0.5) || entity.m_21573_().m_26571_())) {
                this.targetX = target.m_20185_();
                this.targetY = target.m_20186_();
                this.targetZ = target.m_20189_();
                repath = 4 + entity.m_217043_().m_188503_(7);
                // A dist of 500 skips the first branch but passes the second, adding 5 to the
                // random base delay.
                if (dist > 1024.0D) {
                    repath += 10;
                } else if (dist > 256.0D) {
                    repath += 5;
                }
                // A false result from moveToTarget adds 15 more before the next attempt.
                if (!moveToTarget(target)) {
                    repath += 15;
                }
            }
        }
    }

    private boolean moveToTarget(LivingEntity target) {
        return entity.m_21573_().m_5624_(target, 0.33D);
    }
}
