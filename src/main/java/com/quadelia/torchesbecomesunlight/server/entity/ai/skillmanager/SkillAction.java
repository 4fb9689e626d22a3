/*
 * Holds one mob skill's fixed settings together with its usage state: ticks left on cooldown,
 * total uses and uses in a row. A selector calls canUse to filter candidates and calculateWeight
 * to favour less-used skills. It then calls markUsed after firing, tickCooldown each tick, and
 * resetConsecutive when a different skill is used. Instances come only from the nested Builder,
 * whose defaults are priority 0, cooldown 20 and weight 1.
 */
package com.quadelia.torchesbecomesunlight.server.entity.ai.skillmanager;

import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import java.util.function.BiPredicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class SkillAction<T extends Mob> {
    private final String name;
    private final AnimationAct animation;
    private final int priority;
    private final int cooldown;
    private final float baseWeight;
    private final BiPredicate<T, LivingEntity> condition;

    /**
     * Counts down toward 0 through tickCooldown, and while it is above 0 canUse returns false
     * without testing the condition.
     */
    private int currentCooldown = 0;
    private int useCount = 0;
    private int consecutiveUseCount = 0;

    private SkillAction(Builder<T> builder) {
        this.name = builder.name;
        this.animation = builder.animation;
        this.priority = builder.priority;
        this.cooldown = builder.cooldown;
        this.baseWeight = builder.baseWeight;
        this.condition = builder.condition;
    }

    public String getName() {
        return name;
    }

    public AnimationAct getAnimation() {
        return animation;
    }

    public int getPriority() {
        return priority;
    }

    public int getCooldown() {
        return cooldown;
    }

    public float getBaseWeight() {
        return baseWeight;
    }

    public int getCurrentCooldown() {
        return currentCooldown;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getConsecutiveUseCount() {
        return consecutiveUseCount;
    }

    public boolean canUse(T entity, LivingEntity target) {
        if (currentCooldown > 0) return false;
        // A null condition means the skill is usable whenever it is off cooldown.
        if (condition == null) return true;
        return condition.test(entity, target);
    }

    public float calculateWeight(int totalSkillUseCount, int skillCount) {
        // With one skill or no uses recorded there is nothing to balance against, so the base
        // weight is returned as is; this also avoids dividing by a skillCount of 0.
        if (skillCount <= 1 || totalSkillUseCount == 0) {
            return baseWeight;
        }

        float avgUseCount = (float) totalSkillUseCount / skillCount;

        // Skills used less than average get a factor above 1. Example: 6 uses over 3 skills gives
        // an average of 2, so a skill used once gets 2 and one used 4 times gets 0.5. Math.max
        // treats a never-used skill as used once, avoiding division by zero.
        float usageFactor = avgUseCount / Math.max(1, useCount);

        // Each use in a row adds 0.5 to the divisor: 0 in a row gives 1, 1 gives about 0.667, and
        // 2 gives 0.5.
        float consecutivePenalty = 1.0f / (1.0f + consecutiveUseCount * 0.5f);

        return baseWeight * usageFactor * consecutivePenalty;
    }

    public void tickCooldown() {
        if (currentCooldown > 0) {
            currentCooldown--;
        }
    }

    public void markUsed() {
        // Restarts the full cooldown, so with cooldown 20 the skill passes canUse again only after
        // 20 tickCooldown calls.
        currentCooldown = cooldown;
        useCount++;
        consecutiveUseCount++;
    }

    /**
     * Clears only the streak; useCount keeps feeding the usage balance in calculateWeight.
     */
    public void resetConsecutive() {
        consecutiveUseCount = 0;
    }

    public void reset() {
        currentCooldown = 0;
        useCount = 0;
        consecutiveUseCount = 0;
    }

    public static <T extends Mob> Builder<T> builder(String name, AnimationAct<T> animation) {
        return new Builder<>(name, animation);
    }

    /**
     * Uses the animation's raw animation id as the name, which is the key SkillManager.getSkill
     * looks up.
     */
    public static <T extends Mob> Builder<T> builder(AnimationAct<T> animation) {
        return new Builder<>(animation.getRawAnimationid(), animation);
    }

    public static class Builder<T extends Mob> {
        private final String name;
        private final AnimationAct animation;
        private int priority = 0;
        private int cooldown = 20;
        private float baseWeight = 1.0f;
        private BiPredicate<T, LivingEntity> condition;

        public Builder(String name, AnimationAct animation) {
            this.name = name;
            this.animation = animation;
        }

        public Builder<T> priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder<T> cooldown(int cooldown) {
            this.cooldown = cooldown;
            return this;
        }

        public Builder<T> weight(float weight) {
            this.baseWeight = weight;
            return this;
        }

        public Builder<T> condition(BiPredicate<T, LivingEntity> condition) {
            this.condition = condition;
            return this;
        }

        public SkillAction<T> build() {
            return new SkillAction<>(this);
        }
    }
}
