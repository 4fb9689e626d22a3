/*
 * Keeps the skills registered for one mob and chooses which to use against a target. Callers run
 * tick each game tick to count cooldowns down, then selectSkill to choose, then markSkillUsed to
 * record the choice. selectSkill changes no state, so a chosen skill that is never marked stays
 * off cooldown. Selection keeps usable skills, narrows them to the highest priority present, and
 * then draws at random with weights that favour rarely used skills and punish repeats.
 */
package com.quadelia.torchesbecomesunlight.server.entity.ai.skillmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class SkillManager<T extends Mob> {
    private final T entity;
    private final List<SkillAction<T>> skills = new ArrayList<>();
    /**
     * A second skill with the same name replaces the map entry, but both stay in the list and both
     * keep ticking and being selected.
     */
    private final Map<String, SkillAction<T>> skillMap = new HashMap<>();
    private SkillAction<T> lastUsedSkill = null;
    private int totalUseCount = 0;
    private int maxConsecutiveSameSkill = 2;

    public SkillManager(T entity) {
        this.entity = entity;
    }

    public SkillManager<T> registerSkill(SkillAction<T> skill) {
        skills.add(skill);
        skillMap.put(skill.getName(), skill);
        return this;
    }

    public SkillManager<T> setMaxConsecutive(int max) {
        this.maxConsecutiveSameSkill = max;
        return this;
    }

    public void tick() {
        for (SkillAction<T> skill : skills) {
            skill.tickCooldown();
        }
    }

    @Nullable
    public SkillAction<T> selectSkill(LivingEntity target) {
        if (target == null) return null;

        // A skill whose streak has reached the limit is skipped: with the default of 2, a skill
        // used twice in a row is left out.
        List<SkillAction<T>> availableSkills = skills.stream()
                .filter(skill -> skill.canUse(entity, target))
                .filter(skill -> skill.getConsecutiveUseCount() < maxConsecutiveSameSkill)
                .collect(Collectors.toList());

        // If the streak limit removed every candidate, this falls back to all usable skills so
        // repeats alone never make selection return null.
        if (availableSkills.isEmpty()) {
            availableSkills = skills.stream()
                    .filter(skill -> skill.canUse(entity, target))
                    .collect(Collectors.toList());
        }

        if (availableSkills.isEmpty()) return null;

        Map<Integer, List<SkillAction<T>>> priorityGroups = availableSkills.stream()
                .collect(Collectors.groupingBy(SkillAction::getPriority));

        // The orElse default is never reached here, since the list is non-empty; higher numbers
        // win, so lower-priority skills are chosen only when no higher one is usable.
        int maxPriority = priorityGroups.keySet().stream().max(Integer::compareTo).orElse(0);
        List<SkillAction<T>> topPrioritySkills = priorityGroups.get(maxPriority);

        return selectByWeight(topPrioritySkills, entity.m_217043_());
    }

    @Nullable
    private SkillAction<T> selectByWeight(List<SkillAction<T>> skills, RandomSource random) {
        if (skills.isEmpty()) return null;
        if (skills.size() == 1) return skills.get(0);

        float totalWeight = 0;
        float[] weights = new float[skills.size()];

        for (int i = 0; i < skills.size(); i++) {
            // Passes the count of all registered skills, not of these candidates, so the usage
            // average spans every skill.
            weights[i] = skills.get(i).calculateWeight(totalUseCount, this.skills.size());
            totalWeight += weights[i];
        }

        // Roulette draw: with weights 1 and 3 the total is 4, and a draw of 0.5 gives 2.0, which
        // passes cumulative 1 and lands in the second skill at 4.
        float randomValue = random.m_188501_() * totalWeight;
        float cumulative = 0;

        for (int i = 0; i < skills.size(); i++) {
            cumulative += weights[i];
            if (randomValue <= cumulative) {
                return skills.get(i);
            }
        }

        // Covers float rounding leaving randomValue just above the last cumulative sum.
        return skills.get(skills.size() - 1);
    }

    public void markSkillUsed(SkillAction<T> skill) {
        // Clearing the other streaks first means only the chosen skill keeps counting, so choosing
        // it again extends its streak.
        for (SkillAction<T> s : skills) {
            if (s != skill) {
                s.resetConsecutive();
            }
        }

        skill.markUsed();
        lastUsedSkill = skill;
        totalUseCount++;
    }

    @Nullable
    public SkillAction<T> getSkill(String name) {
        return skillMap.get(name);
    }

    public void reset() {
        for (SkillAction<T> skill : skills) {
            skill.reset();
        }
        lastUsedSkill = null;
        totalUseCount = 0;
    }

    public SkillAction<T> getLastUsedSkill() {
        return lastUsedSkill;
    }

    public int getTotalUseCount() {
        return totalUseCount;
    }
}
