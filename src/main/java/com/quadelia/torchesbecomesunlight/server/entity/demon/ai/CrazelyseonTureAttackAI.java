/*
 * Periodically relocates a CrazelyseonTure around its current target. m_8037_ counts timeToAction
 * down once per call. When it reaches zero, tryTeleTarget sends the SKILL_1_BLOCK_HOLE animation
 * and moves the entity to a random point near the target, and the countdown is re-armed at 100.
 * m_8056_ sets it to 10, so the first move comes soon after the goal starts.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.ai;

import com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon.CrazelyseonTure;
import com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon.CrazelyseonTureAnimations;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class CrazelyseonTureAttackAI extends Goal {
    private CrazelyseonTure entity;
    /**
     * Calls left before the next relocation; m_8056_ replaces the initial 100 with 10.
     */
    private int timeToAction = 100;


    public CrazelyseonTureAttackAI(CrazelyseonTure entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
    }


    public boolean m_8036_() {
        LivingEntity target = this.entity.m_5448_();
        return target != null && target.m_6084_();
    }

    public void m_8056_() {
        this.entity.m_21561_(true);
        this.timeToAction=10;
    }

    public void m_8041_() {
        this.entity.m_21561_(false);
        this.entity.m_21573_().m_26573_();
    }

    public void m_8037_() {
        LivingEntity target = this.entity.m_5448_();
        if (target == null) return;

        if(timeToAction>0) {
            timeToAction--;
        }

        // The decrement stops at zero and this branch resets the count to 100 at once, so after
        // the first move each later one comes every 100 calls.
        if(this.timeToAction==0){ //TELE action

            tryTeleTarget();
            this.timeToAction=100;

        }

    }

    private void tryTeleTarget() {
        LivingEntity target = this.entity.m_5448_();
        RandomSource random = this.entity.m_217043_();
        if(target!=null) {

            // Height is 4 plus 4 times a draw and depth is 12 plus 4 times a draw, so draws of 0.5
            // give (0, 6, 14). m_82524_ then gets an angle of 2π times a third draw, and m_82549_
            // adds the target's m_20182_.
            Vec3 telePos = new Vec3(0.0F, 4.0F+random.m_188501_()*4.0F, 12F+random.m_188501_()*4.0F)
                    .m_82524_((float)Math.PI*2.0F*random.m_188501_()).m_82549_(target.m_20182_());
            AnimationActHandler.INSTANCE.sendAnimationMessage(this.entity, CrazelyseonTureAnimations.SKILL_1_BLOCK_HOLE);
            this.entity.m_6021_(telePos.f_82479_, telePos.f_82480_, telePos.f_82481_);
        }
    }
}
