/*
 * Chases the current target and starts one of two melee animations for a DemonsBlade. While any
 * animation plays, m_8037_ calls m_8041_ and stops. Otherwise walk refreshes the path on a
 * randomised countdown kept in repath. If the target is under 18 away and within 35 degrees of
 * f_20883_, ATTACK or ATTACK_2 is sent with even odds. targetX/Y/Z hold where the target stood at
 * the last repath, and all zeros means none is stored yet.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.ai;

import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonsBlade;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class DemonsBladeAttackAI extends Goal {
    private DemonsBlade entity;
    private int repath;
    private double targetX;
    private double targetY;
    private double targetZ;


    public DemonsBladeAttackAI(DemonsBlade entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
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
        RandomSource random = this.entity.m_217043_();
        AnimationAct animationAct = this.entity.getAnimation();

        // m_8041_ clears m_21561_ and calls m_26573_, so no path or attack is issued until the
        // animation is back to NO_ANIMATION.
        if (animationAct != IAnimatedEntity.NO_ANIMATION) {
            this.m_8041_();
            return;
        }

        this.walk();
        double dist = this.entity.m_20270_(target);

        if (dist < 18.0D && Math.abs(MathUtils.wrapDegrees(this.entity.getAngleBetweenEntities(target, this.entity) - this.entity.f_20883_)) < 35.0D) {
            // Draws above 0.5 pick ATTACK; the rest pick ATTACK_2.
            if (random.m_188501_() > 0.5F) {
                AnimationActHandler.INSTANCE.sendAnimationMessage(this.entity, DemonsBlade.ATTACK);
            } else {
                AnimationActHandler.INSTANCE.sendAnimationMessage(this.entity, DemonsBlade.ATTACK_2);
            }
        }
    }


    private void walk() {
        LivingEntity target = this.entity.m_5448_();
        if (target != null) {
            // Measured to the previously stored point before it is overwritten; it lengthens the
            // next wait.
            double dist = this.entity.m_20275_(this.targetX, this.targetY, this.targetZ);
            // repath is decremented first on every call. A new path is requested when the
            // countdown has run out and either no point is stored (all zeros) or the target is at
            // least 0.5 from the stored point by m_20275_. It is also requested whenever m_26571_
            // is true, whatever the countdown.
            if ((--this.repath <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || target.m_20275_(this.targetX, this.targetY, this.targetZ) >= 0.5D) || this.entity.m_21573_().m_26571_())) {
                this.targetX = target.m_20185_();
                this.targetY = target.m_20186_();
                this.targetZ = target.m_20189_();
                // The wait is 4 plus m_188503_(7), then 10 more past 1024 (32 squared) or 5 more
                // past 256 (16 squared). For example, a draw of 3 at a stored distance of 300 with
                // a failed move gives 4+3+5+15 = 27.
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
     * Zeroing the stored point makes the next walk treat it as never set.
     */
    private void resetPath() {
        this.targetX = 0.0D;
        this.targetY = 0.0D;
        this.targetZ = 0.0D;
        entity.m_21573_().m_26573_();
    }

    private boolean moveToTarget(LivingEntity target) {
        // The boolean from m_5624_ is what walk uses to add 15 to the wait on failure.
        return this.entity.m_21573_().m_5624_(target, this.entity.getWalkSpeed());
    }

}
