/*
 * Melee chase goal for PreparationOp that runs while the mob has a living target. Each tick it
 * either yields to a running animation or walks toward the target on a throttled re-path timer.
 * When the target is close, at about the same height and in front, it starts one of two attack
 * animations through AnimationActHandler. The cached target coordinates and the repath counter
 * carry state between ticks, and all-zero coordinates mean no point is cached.
 */
package com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.ai;

import com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.PreparationOp;
import com.quadelia.torchesbecomesunlight.server.entity.ursus.Pursuer;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class PreparationOpAttackAI extends Goal {
    private PreparationOp preparationOp;
    /**
     * Ticks left before walk may request a new path; start resets it to 0 so the first tick paths
     * at once.
     */
    private int repath;
    /**
     * Target position recorded at the last re-path; resetPath zeroes all three to force a fresh
     * path.
     */
    private double targetX;
    private double targetY;
    private double targetZ;


    public PreparationOpAttackAI(PreparationOp preparationOp) {
        this.preparationOp = preparationOp;
        // Claims the movement, jump and look flags, so other goals using those flags cannot run
        // alongside it.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity target = this.preparationOp.m_5448_();
        return target != null && target.m_6084_();
    }

    public void m_8056_() {
        this.preparationOp.m_21561_(true);
        this.repath = 0;
    }

    public void m_8041_() {
        this.preparationOp.m_21561_(false);
        this.preparationOp.m_21573_().m_26573_();
    }

    public void m_8037_() {
        LivingEntity target = this.preparationOp.m_5448_();
        if (target == null) {
            return;
        }
        RandomSource random = preparationOp.m_217043_();
        AnimationAct animationAct = preparationOp.getAnimation();
        // During BLACKHOLE the cached path is dropped, so movement restarts from scratch once the
        // animation ends.
        if (animationAct == Pursuer.BLACKHOLE) {
            resetPath();
        }
        // Any playing animation stops navigation through m_8041_ and skips walking and the attack
        // check for this tick.
        if (animationAct != IAnimatedEntity.NO_ANIMATION) {
            m_8041_();
            return;
        }
        walk();
        double dist = preparationOp.m_20270_(target);
        // Attacks only when the target is between 1 block below and 3 above, nearer than 2 plus
        // half its width (2.3 for a target 0.6 wide), and within 35 degrees of the body yaw.
        if (target.m_20186_() - preparationOp.m_20186_() >= -1 && target.m_20186_() - preparationOp.m_20186_() <= 3 && dist < 2.0F + target.m_20205_() / 2.0F && Math.abs(MathUtils.wrapDegrees(preparationOp.getAngleBetweenEntities(target, preparationOp) - preparationOp.f_20883_)) < 35) {
            // Even split: a roll above 0.5 picks DASHATTACK, otherwise ATTACK.
            float v = random.m_188501_();
            if (v > 0.5F) {
                AnimationActHandler.INSTANCE.sendAnimationMessage(preparationOp, PreparationOp.DASHATTACK);
            } else {
                AnimationActHandler.INSTANCE.sendAnimationMessage(preparationOp, PreparationOp.ATTACK);
            }
        }
    }

    private void walk() {
        LivingEntity target = preparationOp.m_5448_();
        if (target == null) {
            return;
        }
        // Squared distance to the old cached point, read before the point is replaced; it
        // lengthens the delay below.
        double dist = preparationOp.m_20275_(targetX, targetY, targetZ);
        // Re-paths when the counter runs out and either no point is cached or the target has moved
        // at least 0.5 squared blocks from it. A finished navigation re-paths regardless of the
        // counter, because the last || binds loosest.
        if (--repath <= 0 && (targetX == 0 && targetY == 0 && targetZ == 0 || target.m_20275_(targetX, targetY, targetZ) >= 0.5) || preparationOp.m_21573_().m_26571_()) {
            targetX = target.m_20185_();
            targetY = target.m_20186_();
            targetZ = target.m_20189_();
            // Base delay is 4 to 10 ticks. The thresholds 1024 and 256 are 32 and 16 blocks
            // squared, so an old point 20 blocks away (400) adds 5 and gives 9 to 15.
            repath = 4 + preparationOp.m_217043_().m_188503_(7);
            if (dist > 1024.0D) {
                repath += 10;
            } else if (dist > 256.0D) {
                repath += 5;
            }
            // A failed path request waits 15 more ticks before retrying.
            if (!moveToTarget(target)) {
                repath += 15;
            }
        }
    }

    private void resetPath() {
        targetX = 0;
        targetY = 0;
        targetZ = 0;
        preparationOp.m_21573_().m_26573_();
    }

    private boolean moveToTarget(LivingEntity target) {
        return preparationOp.m_21573_().m_5624_(target, 0.35D);
    }


}
