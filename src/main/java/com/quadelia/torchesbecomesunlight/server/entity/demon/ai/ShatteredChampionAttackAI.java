/*
 * Chooses and plays melee and gap-closing skills for a ShatteredChampion through a SkillManager
 * built once in the constructor. Each m_8037_ call with a target first ticks the manager. While an
 * animation plays, the goal only keeps walking during DASH. Otherwise it walks, turns toward a
 * close target it is not facing, or asks the manager for a skill whose condition holds, sends that
 * skill's animation and marks it used. Pathing uses the repath countdown over targetX/Y/Z at speed
 * 0.6, and m_8041_ also resets the manager.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.ai;

import com.quadelia.torchesbecomesunlight.server.entity.ai.skillmanager.SkillAction;
import com.quadelia.torchesbecomesunlight.server.entity.ai.skillmanager.SkillConditions;
import com.quadelia.torchesbecomesunlight.server.entity.ai.skillmanager.SkillManager;
import com.quadelia.torchesbecomesunlight.server.entity.demon.ShatteredChampion;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class ShatteredChampionAttackAI extends Goal {
    private ShatteredChampion entity;
    /**
     * Built once per goal instance and reset by m_8041_; its skill list is fixed after
     * construction.
     */
    private final SkillManager<ShatteredChampion> skillManager;
    private int repath;
    private double targetX;
    private double targetY;
    private double targetZ;

    public ShatteredChampionAttackAI(ShatteredChampion entity) {
        this.entity = entity;
        // createSkillManager reads entity, so entity must be assigned first.
        this.skillManager = createSkillManager();
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
    }

    private SkillManager<ShatteredChampion> createSkillManager() {
        SkillManager<ShatteredChampion> manager = new SkillManager<>(entity);
        
        // ATTACK_1 shares the close-range condition with ATTACK_2, ATTACK_7, ATTACK_9, ATTACK_11
        // and ATTACK_12: distance under 2.5, height difference in -1..3 and facing within 35. Of
        // these it has priority 3 and the shortest cooldown, 60.
        manager.registerSkill(SkillAction.builder(ShatteredChampion.ATTACK_1)
                .priority(3)
                .cooldown(60)
                .weight(1.0f)
                .condition(SkillConditions.and(
                    SkillConditions.distanceLessThan(2.5),
                    SkillConditions.heightDifferenceInRange(-1, 3),
                    SkillConditions.facingTarget(35.0)
                ))
                .build());
        
        // Same condition and cooldown as ATTACK_1, but priority 2.
        manager.registerSkill(SkillAction.builder(ShatteredChampion.ATTACK_2)
                .priority(2)
                .cooldown(60)
                .weight(1.0f)
                .condition(SkillConditions.and(
                    SkillConditions.distanceLessThan(2.5),
                    SkillConditions.heightDifferenceInRange(-1, 3),
                    SkillConditions.facingTarget(35.0)
                ))
                .build());
        
        // Its range of 4.0 is the only melee reach beyond 2.5, so it is the one close skill usable
        // at distances from 2.5 to 4. Between 3 and 4, tryExecuteSkill does not force a turn, so
        // its own facing test decides.
        manager.registerSkill(SkillAction.builder(ShatteredChampion.ATTACK_4)
                .priority(2)
                .cooldown(120)
                .weight(0.8f)
                .condition(SkillConditions.and(
                    SkillConditions.distanceLessThan(4.0),
                    SkillConditions.heightDifferenceInRange(-1, 3),
                    SkillConditions.facingTarget(35.0)
                ))
                .build());
        
        // Highest priority and longest cooldown. The or lets forceHalberdAttack on the entity
        // satisfy it at any distance or facing; otherwise it needs distance over 7 and facing
        // within 35.
        manager.registerSkill(SkillAction.builder(ShatteredChampion.ATTACK_HALBERD)
                .priority(4)
                .cooldown(220)
                .weight(0.8f)
                .condition(SkillConditions.or(
                    SkillConditions.and(
                        SkillConditions.distanceGreaterThan(7.0),
                        SkillConditions.facingTarget(35.0)
                    ),
                    (entity, target) -> entity.forceHalberdAttack
                ))
                .build());
        
        // ATTACK_7 and ATTACK_9 are identical apart from their animations: priority 3, cooldown
        // 100, close-range condition.
        manager.registerSkill(SkillAction.builder(ShatteredChampion.ATTACK_7)
                .priority(3)
                .cooldown(100)
                .weight(1.0f)
                .condition(SkillConditions.and(
                    SkillConditions.distanceLessThan(2.5),
                    SkillConditions.heightDifferenceInRange(-1, 3),
                    SkillConditions.facingTarget(35.0)
                ))
                .build());
        
        manager.registerSkill(SkillAction.builder(ShatteredChampion.ATTACK_9)
                .priority(3)
                .cooldown(100)
                .weight(1.0f)
                .condition(SkillConditions.and(
                    SkillConditions.distanceLessThan(2.5),
                    SkillConditions.heightDifferenceInRange(-1, 3),
                    SkillConditions.facingTarget(35.0)
                ))
                .build());
        
        // This has no distance test, so only the height band and facing limit it; it can match at
        // any range, including beyond 7 where only the halberd and DASH otherwise apply.
        manager.registerSkill(SkillAction.builder(ShatteredChampion.ATTACK_10)
                .priority(2)
                .cooldown(100)
                .weight(0.8f)
                .condition(SkillConditions.and(
                    SkillConditions.heightDifferenceInRange(-1, 3),
                    SkillConditions.facingTarget(35.0)
                ))
                .build());
        
        // Carries the largest weight, 1.2, among the registered skills.
        manager.registerSkill(SkillAction.builder(ShatteredChampion.ATTACK_11)
                .priority(2)
                .cooldown(120)
                .weight(1.2f)
                .condition(SkillConditions.and(
                    SkillConditions.distanceLessThan(2.5),
                    SkillConditions.heightDifferenceInRange(-1, 3),
                    SkillConditions.facingTarget(35.0)
                ))
                .build());
        
        manager.registerSkill(SkillAction.builder(ShatteredChampion.ATTACK_12)
                .priority(3)
                .cooldown(160)
                .weight(1.0f)
                .condition(SkillConditions.and(
                    SkillConditions.distanceLessThan(2.5),
                    SkillConditions.heightDifferenceInRange(-1, 3),
                    SkillConditions.facingTarget(35.0)
                ))
                .build());
        
        // The only skill with a 60-degree cone and no height band, so it can match from wider
        // angles than the halberd at the same distance over 7.
        manager.registerSkill(SkillAction.builder(ShatteredChampion.DASH)
                .priority(2)
                .cooldown(80)
                .weight(1.0f)
                .condition(SkillConditions.and(
                    SkillConditions.distanceGreaterThan(7.0),
                    SkillConditions.facingTarget(60.0)
                ))
                .build());
        
        return manager;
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
        // Clearing the manager here keeps its state from carrying into the next activation.
        this.skillManager.reset();
    }


    public void m_8037_() {
        LivingEntity target = this.entity.m_5448_();
        if (target == null)
            return;

        // Ticked before the animation check, so the manager advances on every call with a target,
        // including during animations.
        this.skillManager.tick();

        AnimationAct animationAct = this.entity.getAnimation();

        // During DASH, walk still runs, so pathing toward the target continues. Any other
        // animation returns at once without calling m_8041_, leaving movement as it was.
        if (animationAct != IAnimatedEntity.NO_ANIMATION) {
            if (animationAct != ShatteredChampion.DASH) {
                return;
            }
            this.walk();
            return;
        }

        this.walk();

        this.tryExecuteSkill(target);
    }

    private void tryExecuteSkill(LivingEntity target) {
        double dist = this.entity.m_20270_(target);
        
        // Within 3 and outside the 35-degree cone, the entity only turns this call and no skill is
        // selected.
        if (dist < 3.0D && !isFacingTarget(target, 35.0)) {
            this.entity.lookAtEntity(target);
            return;
        }
        
        SkillAction<ShatteredChampion> skill = skillManager.selectSkill(target);
        // Null means no registered condition held; nothing is sent and the next free call tries
        // again.
        if (skill != null) {
            AnimationActHandler.INSTANCE.sendAnimationMessage(this.entity, skill.getAnimation());
            // Marked only after its animation has been sent.
            skillManager.markSkillUsed(skill);
        }
    }

    private boolean isFacingTarget(LivingEntity target, double maxAngle) {
        double angle = getAngleBetweenEntities(target, entity);
        return Math.abs(wrapDegrees(angle - this.entity.f_20883_)) < maxAngle;
    }

    private double getAngleBetweenEntities(LivingEntity first, LivingEntity second) {
        // Bearing in degrees from first to second: atan2 of the z and x differences times 180/π,
        // plus 90. isFacingTarget passes (target, entity), so this points from the target toward
        // the entity. For example, an entity 1 block +z of the target gives atan2(1, 0) = 90, so
        // 180.
        return Math.atan2(second.m_20189_() - first.m_20189_(), second.m_20185_() - first.m_20185_()) * 57.29577951308232D + 90.0D;
    }

    /**
     * Folds any value into [-180, 180). Java's % keeps the sign, so 350 becomes -10, -370 becomes
     * -10 and stays, and 190 becomes -170.
     */
    private double wrapDegrees(double degrees) {
        degrees %= 360.0D;
        if (degrees >= 180.0D) degrees -= 360.0D;
        if (degrees < -180.0D) degrees += 360.0D;
        return degrees;
    }

    private void walk() {
        LivingEntity target = this.entity.m_5448_();
        if (target != null) {
            double dist = this.entity.m_20275_(this.targetX, this.targetY, this.targetZ);
            // The decrement runs first. A refresh happens when the countdown has expired and the
            // stored point is unset (all zeros) or the target has moved at least 0.5 from it, or
            // whenever m_26571_ is true.
            if ((--this.repath <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D ||
                    target.m_20275_(this.targetX, this.targetY, this.targetZ) >= 0.5D) || this.entity.m_21573_().m_26571_())) {
                this.targetX = target.m_20185_();
                this.targetY = target.m_20186_();
                this.targetZ = target.m_20189_();

                // The wait is 4 plus m_188503_(7), plus 10 past 1024 or 5 past 256 of squared
                // distance to the old point, plus 15 if m_5624_ fails. For example, 4+2+15 = 21
                // for a near, failed path.
                this.repath = 4 + this.entity.m_217043_().m_188503_(7);
                if (dist > 1024.0D) {
                    this.repath += 10;
                } else if (dist > 256.0D) {
                    this.repath += 5;
                }
                if (!moveToTarget(target)) this.repath += 15;
            }
        }
    }

    /**
     * Zeroing marks the stored point as unset, so the next walk re-targets once its countdown
     * expires.
     */
    private void resetPath() {
        this.targetX = 0.0D;
        this.targetY = 0.0D;
        this.targetZ = 0.0D;
        this.entity.m_21573_().m_26573_();
    }

    private boolean moveToTarget(LivingEntity target) {
        // Fixed speed of 0.6 for every path request.
        return this.entity.m_21573_().m_5624_(target, 0.6D);
    }
}
