/*
 * Builds BiPredicate tests of a mob and its target for use as SkillAction conditions. Each lambda
 * reads entity state when it is tested, not when it is created. The tests cover distance, height
 * difference, facing angle, health ratio, ground state, movement direction and random chance. The
 * and, or and not combinators compose them and stop at the first deciding result.
 */
package com.quadelia.torchesbecomesunlight.server.entity.ai.skillmanager;

import com.quadelia.torchesbecomesunlight.server.util.MathUtils;

import java.util.function.BiPredicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class SkillConditions {
    /**
     * Both bounds are inclusive, applied to the entity's m_20270_ value for the target.
     */
    public static <T extends Mob> BiPredicate<T, LivingEntity> distanceInRange(double min, double max) {
        return (entity, target) -> {
            double dist = entity.m_20270_(target);
            return dist >= min && dist <= max;
        };
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> distanceLessThan(double dist) {
        return (entity, target) -> entity.m_20270_(target) < dist;
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> distanceLessThanByBody(double dist) {
        // The threshold grows by half the target's m_20205_ value: with dist 3 and a value of 2,
        // anything below 4 passes.
        return (entity, target) -> entity.m_20270_(target) < dist + target.m_20205_() / 2;
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> distanceGreaterThan(double dist) {
        return (entity, target) -> entity.m_20270_(target) > dist;
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> heightDifferenceInRange(double min, double max) {
        return (entity, target) -> {
            // Positive when the target's m_20186_ value is above the entity's; both bounds are
            // inclusive.
            double heightDiff = target.m_20186_() - entity.m_20186_();
            return heightDiff >= min && heightDiff <= max;
        };
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> facingTarget(double maxAngleDegrees) {
        return (entity, target) -> {
            // Compares the angle from target to entity with the entity's f_20883_, wrapping the
            // difference with MathUtils.wrapDegrees before taking its absolute value; the bound is
            // strict.
            double angle = getAngleBetweenEntities(target, entity);
            return Math.abs(MathUtils.wrapDegrees(angle - entity.f_20883_)) < maxAngleDegrees;
        };
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> targetHealthBelow(float percentage) {
        // The ratio is compared directly, so percentage is a fraction: with 0.3, 6 of 20 gives 0.3
        // and fails, while 5 of 20 gives 0.25 and passes.
        return (entity, target) -> target.m_21223_() / target.m_21233_() < percentage;
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> selfHealthBelow(float percentage) {
        return (entity, target) -> entity.m_21223_() / entity.m_21233_() < percentage;
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> targetOnGround() {
        return (entity, target) -> target.m_20096_();
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> targetInAir() {
        return (entity, target) -> !target.m_20096_();
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> targetMoving(double minSpeed) {
        return (entity, target) -> {
            double speed = target.m_20184_().m_165924_();
            return speed > minSpeed;
        };
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> targetApproaching() {
        return (entity, target) -> {
            double dx = target.m_20185_() - entity.m_20185_();
            double dz = target.m_20189_() - entity.m_20189_();
            double mx = target.m_20184_().f_82479_;
            double mz = target.m_20184_().f_82481_;
            // Dot product of the x/z offset from entity to target with the target's m_20184_
            // components; it is negative when they point opposite ways. Example: dx 5, dz 0 with
            // components -1 and 0 gives -5, so the test passes. A zero vector gives 0 and passes
            // neither this test nor targetRetreating.
            return dx * mx + dz * mz < 0;
        };
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> targetRetreating() {
        return (entity, target) -> {
            double dx = target.m_20185_() - entity.m_20185_();
            double dz = target.m_20189_() - entity.m_20189_();
            double mx = target.m_20184_().f_82479_;
            double mz = target.m_20184_().f_82481_;
            // The strict opposite of targetApproaching: a positive dot product means the two
            // vectors point the same way.
            return dx * mx + dz * mz > 0;
        };
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> randomChance(float chance) {
        // Draws a new random value on every test, so the same skill can pass on one canUse call
        // and fail on the next.
        return (entity, target) -> entity.m_217043_().m_188501_() < chance;
    }

    @SafeVarargs
    public static <T extends Mob> BiPredicate<T, LivingEntity> and(BiPredicate<T, LivingEntity>... conditions) {
        // Stops at the first failing condition; with no conditions it returns true.
        return (entity, target) -> {
            for (BiPredicate<T, LivingEntity> condition : conditions) {
                if (!condition.test(entity, target)) return false;
            }
            return true;
        };
    }

    @SafeVarargs
    public static <T extends Mob> BiPredicate<T, LivingEntity> or(BiPredicate<T, LivingEntity>... conditions) {
        // Stops at the first passing condition; with no conditions it returns false.
        return (entity, target) -> {
            for (BiPredicate<T, LivingEntity> condition : conditions) {
                if (condition.test(entity, target)) return true;
            }
            return false;
        };
    }

    public static <T extends Mob> BiPredicate<T, LivingEntity> not(
            BiPredicate<T, LivingEntity> condition) {
        return (entity, target) -> !condition.test(entity, target);
    }

    private static double getAngleBetweenEntities(LivingEntity first, LivingEntity second) {
        // Converts atan2 of the z and x differences from first to second into degrees, then adds
        // 90; when second lies straight along +x from first, the result is 0 + 90 = 90.
        return Math.atan2(second.m_20189_() - first.m_20189_(), second.m_20185_() - first.m_20185_()) * (180 / Math.PI) + 90;
    }
}
