/*
 * Goal that chases a GraveStone's target and fires skills chosen by a SkillManager. Each tick it
 * advances the manager, and only when the grave stone has no animation running does it update the
 * path and try a skill. A chosen skill's animation is broadcast through AnimationActHandler before
 * the skill is marked used. The cached target coordinates and the repath countdown carry over
 * between ticks to limit how often paths are requested. When the goal ends, navigation stops and
 * the manager is reset.
 */
package com.quadelia.torchesbecomesunlight.server.entity.gravestone.ai;

import com.quadelia.torchesbecomesunlight.server.entity.ai.skillmanager.SkillAction;
import com.quadelia.torchesbecomesunlight.server.entity.ai.skillmanager.SkillManager;
import com.quadelia.torchesbecomesunlight.server.entity.gravestone.GraveStone;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class GraveStoneAttackAI extends Goal {

    private GraveStone graveStone;
    private final SkillManager<GraveStone> skillManager;
    /**
     * repath counts down once per walk() call; targetX, targetY and targetZ keep the target's
     * position at the last path request, and all three at zero mean nothing is cached.
     */
    private int repath;
    private double targetX;
    private double targetY;
    private double targetZ;

    public GraveStoneAttackAI(GraveStone graveStone) {
        this.graveStone = graveStone;
        // Must come after graveStone is assigned, because the manager is built from it.
        this.skillManager = createSkillManager();
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
    }

    private SkillManager<GraveStone> createSkillManager() {
        return new SkillManager<>(graveStone);
    }

    public boolean m_8036_() {
        LivingEntity target = graveStone.m_5448_();
        // True only while a target exists and m_6084_() holds for it.
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() {
        graveStone.m_21561_(true);
        // Setting repath to 0 lets the countdown test pass on the first walk(); whether a path is
        // then requested still depends on the cached coordinates or on m_26571_().
        repath = 0;
    }

    @Override
    public void m_8041_() {
        graveStone.m_21561_(false);
        // Navigation is halted and skill state reset each time the goal ends.
        graveStone.m_21573_().m_26573_();
        skillManager.reset();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = graveStone.m_5448_();
        if (target == null) return;

        // The manager ticks on every call, even while an animation plays; walking and skill
        // selection wait for NO_ANIMATION.
        skillManager.tick();

        AnimationAct animationAct = graveStone.getAnimation();
        if (animationAct != IAnimatedEntity.NO_ANIMATION) return;
        walk();
        tryExecuteSkill(target);
    }

    private void tryExecuteSkill(LivingEntity target) {
        double dist = graveStone.m_20270_(target);

        // Inside 3.0 while more than 35 degrees off, the grave stone only turns toward the target
        // this tick and no skill is chosen.
        if (dist < 3.0 && !isFacingTarget(target, 35)) {
            graveStone.lookAtEntity(target);
            return;
        }

        SkillAction<GraveStone> skill = skillManager.selectSkill(target);
        // A null from selectSkill means no skill is used this tick; otherwise the animation is
        // sent first and the skill is then recorded.
        if (skill != null) {
            AnimationActHandler.INSTANCE.sendAnimationMessage(graveStone, skill.getAnimation());
            skillManager.markSkillUsed(skill);
        }
    }

    private boolean isFacingTarget(LivingEntity target, double maxAngle) {
        double angle = getAngleBetweenEntities(target, graveStone);
        // Example: a bearing of 350 with f_20883_ at 10 gives 340, which wraps to -20; since 20 is
        // under 35, the target counts as faced.
        return Math.abs(wrapDegrees(angle - graveStone.f_20883_)) < maxAngle;
    }

    /**
     * For a target one block east of the grave stone, atan2(0, -1) is 180 and adding 90 gives 270,
     * which wraps to -90.
     */
    private double getAngleBetweenEntities(LivingEntity first, LivingEntity second) {
        // The target is passed first and the grave stone second, so the deltas run from the target
        // to the grave stone; atan2 in degrees plus 90 falls in (-90, 270], which wrapDegrees then
        // folds back.
        return Math.atan2(second.m_20189_() - first.m_20189_(),
                second.m_20185_() - first.m_20185_()) * (180 / Math.PI) + 90;
    }

    private double wrapDegrees(double degrees) {
        // Java's % keeps the sign, so -400 becomes -40 here; the two checks then fold into [-180,
        // 180), turning 200 into -160 and -190 into 170.
        degrees %= 360;
        if (degrees >= 180.0) degrees -= 360.0;
        if (degrees < -180) degrees += 360.0;
        return degrees;
    }

    private void walk() {
        LivingEntity target = graveStone.m_5448_();
        if (target == null) return;
        // Measured to the cached point from the last request, not to the target's current
        // position.
        double dist = graveStone.m_20275_(targetX, targetY, targetZ);

        // Re-path when the timer runs out and the target has moved, or when navigation has finished
        if (--repath <= 0 && (targetX == 0 && targetY == 0 && targetZ == 0
                || target.m_20275_(targetX, targetY, targetZ) >= 0.5)
                || graveStone.m_21573_().m_26571_()) {

            // Reached when the countdown is spent and the cache is empty or the target has moved
            // at least 0.5 from it, or, because || binds loosest, whenever m_26571_() is true,
            // whatever the countdown; repath is decremented on every call since it is tested
            // first.
            targetX = target.m_20185_();
            targetY = target.m_20186_();
            targetZ = target.m_20189_();

            // Example: if m_188503_(7) gives 3, dist is 500 and moveToTarget fails, the wait is 4
            // + 3 + 5 + 15 = 27 calls.
            repath = 4 + graveStone.m_217043_().m_188503_(7);

            if (dist > 1024.0) {
                repath += 10;
            } else if (dist > 256.0) {
                repath += 5;
            }

            // When moveToTarget returns false, the next attempt waits 15 more ticks.
            if (!moveToTarget(target)) {
                repath += 15;
            }
        }
    }

    private void resetPath() {
        // Zeroing all three coordinates puts walk() back into the empty-cache case, so a path is
        // requested as soon as the countdown is spent.
        targetX = 0;
        targetY = 0;
        targetZ = 0;
        graveStone.m_21573_().m_26573_();
    }

    private boolean moveToTarget(LivingEntity target) {
        return graveStone.m_21573_().m_5624_(target, 0.6);
    }
}
