/*
 * Predicate combinators over LivingEntity for use as selectors in the ProjectileUtil queries, plus
 * a base rule that skips the attacker and anything the attacker's m_7307_ check accepts.
 */
package com.quadelia.torchesbecomesunlight.server.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public class TargetConditions {

    /**
     * For a RhodesIslandEntity attacker, m_7307_ returns true for every RhodesIslandEntity, so the
     * whole group is excluded.
     */
    public static Predicate<LivingEntity> normal(LivingEntity attacker) {
        return target -> target != attacker && !attacker.m_7307_(target);
    }

    /**
     * Stops at the first failing predicate; with no predicates every target passes.
     */
    @SafeVarargs
    public static Predicate<LivingEntity> and(Predicate<LivingEntity>... predicates) {
        return target -> {
            for (Predicate<LivingEntity> predicate : predicates) {
                if (!predicate.test(target)) {
                    return false;
                }
            }
            return true;
        };
    }

    /**
     * Stops at the first passing predicate; with no predicates no target passes.
     */
    @SafeVarargs
    public static Predicate<LivingEntity> or(Predicate<LivingEntity>... predicates) {
        return target -> {
            for (Predicate<LivingEntity> predicate : predicates) {
                if (predicate.test(target)) {
                    return true;
                }
            }
            return false;
        };
    }

    public static Predicate<LivingEntity> not(Predicate<LivingEntity> predicate) {
        return target -> !predicate.test(target);
    }

}
