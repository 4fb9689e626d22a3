/*
 * Chase-and-attack goal for a FallenSnowpriest that adds two tick timers to a close-range melee.
 * Both timers count up on every m_8037_ call, even while an animation plays; in that case the goal
 * calls m_8041_ and returns. When no animation plays, walk keeps the path fresh and at most one
 * animation is sent per call, in this order: ATTACK_2 once timeSinceAttack2 exceeds 160,
 * BIGSKILL_1 once timeSinceBigSkill exceeds 120, else ATTACK when the target is under 12 and
 * within 35 degrees.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.ai;

import com.quadelia.torchesbecomesunlight.server.entity.demon.FallenSnowpriest;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class FallenSnowpriestAttackAI extends Goal {
    private FallenSnowpriest entity;
    private int repath;
    private double targetX;
    private double targetY;
    private double targetZ;
    /**
     * These start at 0 when the goal is built, and m_8056_ does not reset them, so they carry
     * across activations.
     */
    private int timeSinceAttack2;
    private int timeSinceBigSkill;


    public FallenSnowpriestAttackAI(FallenSnowpriest entity) {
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

        // Counted before the animation check, so time spent animating still counts toward the next
        // ATTACK_2 and BIGSKILL_1.
        timeSinceAttack2++;
        timeSinceBigSkill++;

        if (animationAct!=IAnimatedEntity.NO_ANIMATION){
            this.m_8041_();
            return;
        }

        this.walk();
        double dist = this.entity.m_20270_(target);

        // Checked first and sent whatever the distance or facing; it wins any call on which both
        // timers are ready.
        if(timeSinceAttack2 > 160) {
            AnimationActHandler.INSTANCE.sendAnimationMessage(this.entity, FallenSnowpriest.ATTACK_2);
            timeSinceAttack2 = 0;
        } else if(timeSinceBigSkill > 120) {
            AnimationActHandler.INSTANCE.sendAnimationMessage(this.entity, FallenSnowpriest.BIGSKILL_1);
            // Setting -200 rather than 0 means 321 calls pass before the counter exceeds 120
            // again. From a fresh start the first BIGSKILL_1 comes after 121 calls and the first
            // ATTACK_2 after 161.
            timeSinceBigSkill = -200;
        } else if (dist < 12.0D && Math.abs(MathUtils.wrapDegrees(this.entity.getAngleBetweenEntities(target, this.entity) - this.entity.f_20883_)) < 35.0D) {
            AnimationActHandler.INSTANCE.sendAnimationMessage(this.entity, FallenSnowpriest.ATTACK);
        }



    }


    private void walk() {
        LivingEntity target = this.entity.m_5448_();
        if (target != null) {
            double dist = this.entity.m_20275_(this.targetX, this.targetY, this.targetZ);
            // The decrement runs first. A new path is requested when the countdown has run out and
            // the stored point is unset or at least 0.5 from the target, or whenever m_26571_ is
            // true.
            if ((--this.repath <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || target.m_20275_(this.targetX, this.targetY, this.targetZ) >= 0.5D) || this.entity.m_21573_().m_26571_())) {
                this.targetX = target.m_20185_();
                this.targetY = target.m_20186_();
                this.targetZ = target.m_20189_();
                // The wait is 4 plus m_188503_(7), plus 10 past 1024 or 5 past 256 of distance to
                // the old point, plus 15 more below if m_5624_ fails.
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

    private boolean moveToTarget(LivingEntity target) {
        // Speed comes from the entity's getWalkSpeed on every request.
        return this.entity.m_21573_().m_5624_(target, this.entity.getWalkSpeed());
    }

}
