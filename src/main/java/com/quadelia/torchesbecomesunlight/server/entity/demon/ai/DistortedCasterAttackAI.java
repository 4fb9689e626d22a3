/*
 * Chases and strikes for a DistortedCaster, with a timer that can switch it into an aggressive
 * fight mode. m_8037_ increments timeToRun on every call, even during animations. Only when no
 * animation plays does it run walk, call setFightAggressive(true) once 100 calls have passed with
 * the target at least 8 away, and send ATTACK when the target is under 8 and within 35 degrees.
 * walk uses the repath countdown over targetX/Y/Z, with a fixed speed of 0.35.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.ai;

import com.quadelia.torchesbecomesunlight.server.entity.demon.DistortedCaster;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class DistortedCasterAttackAI extends Goal {
    private DistortedCaster entity;
    /**
     * m_8056_ does not reset this, so it carries over between activations; it returns to 0 only
     * when the aggressive switch fires.
     */
    int timeToRun;
    private int repath;
    private double targetX;
    private double targetY;
    private double targetZ;

    public DistortedCasterAttackAI(DistortedCaster entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity target = this.entity.m_5448_();
        return target != null && target.m_6084_();
    }

    public void m_8056_() {
        this.entity.m_21561_(true);
        this.repath = 0;
    }

    public void m_8041_() {
        this.entity.m_21561_(false);
        this.entity.m_21573_().m_26573_();
    }

    public void m_8037_() {
        LivingEntity target = this.entity.m_5448_();
        if (target == null) return;


        AnimationAct animationAct = this.entity.getAnimation();
        timeToRun++;

        // This returns without calling m_8041_, so an animation neither clears m_21561_ nor stops
        // m_21573_.
        if (animationAct != IAnimatedEntity.NO_ANIMATION) return;

        walk();
        double dist = this.entity.m_20270_(target);

        // With the target 10 away, the flag is set on the 100th call and the count restarts. With
        // it 7 away, the count keeps growing and fires on the first free call once the target is 8
        // or more away.
        if(timeToRun>=100 && dist >= 8.0D) {
            this.entity.setFightAggressive(true);
            timeToRun = 0;
        }
        // Checked after the aggressive switch, so one call can both set the flag and send ATTACK
        // only if the target is exactly at the 8 boundary on neither side, which cannot happen:
        // the two distance tests exclude each other.
        if (dist < 8.0D && Math.abs(MathUtils.wrapDegrees(this.entity.getAngleBetweenEntities(target, this.entity) - this.entity.f_20883_)) < 35.0D) {
            AnimationActHandler.INSTANCE.sendAnimationMessage(this.entity, DistortedCaster.ATTACK);
        }

    }

    private void walk() {
        LivingEntity target = this.entity.m_5448_();
        if (target != null) {
            double dist = this.entity.m_20275_(this.targetX, this.targetY, this.targetZ);
            // The decrement runs first. A path is refreshed when the countdown has expired and the
            // stored point is unset or the target has moved 0.5 or more from it, or whenever
            // m_26571_ is true.
            if ((--this.repath <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || target.m_20275_(this.targetX, this.targetY, this.targetZ) >= 0.5D) || this.entity.m_21573_().m_26571_())) {
                this.targetX = target.m_20185_();
                this.targetY = target.m_20186_();
                this.targetZ = target.m_20189_();
                // The wait is 4 plus m_188503_(7), extended by 10 past 1024, by 5 past 256, and by
                // 15 when m_5624_ fails. For example, 4+6+10 = 20 for a far stored point.
                this.repath = 4 + this.entity.m_217043_().m_188503_(7);
                if (dist > 1024.0D) {
                    this.repath += 10;
                } else if (dist > 256.0D) {
                    this.repath += 5;
                }

                if (!this.moveToTarget(target)) this.repath += 15;

            }
        }
    }

    /**
     * All zeros marks the stored point as unset for walk.
     */
    private void resetPath() {
        this.targetX = 0.0D;
        this.targetY = 0.0D;
        this.targetZ = 0.0D;
        entity.m_21573_().m_26573_();
    }

    private boolean moveToTarget(LivingEntity target) {
        // Fixed 0.35 speed, unlike entities that read a walk speed from themselves.
        return this.entity.m_21573_().m_5624_(target, 0.35D);
    }
}
