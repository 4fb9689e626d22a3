// Stand-in for Minecraft's GoalSelector (not the real class): runs the usable goals by priority, one goal per flag.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private static class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean canBeReplacedBy(WrappedGoal other) {
            return !running || goal.m_6767_() && other.priority < priority;
        }

        void stop() {
            if (running) {
                running = false;
                goal.m_8041_();
            }
        }
    }

    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { // addGoal
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    /** Stops goals that can no longer go on, starts usable goals that outrank the holders of their flags, then ticks the running ones. */
    public void m_25373_() { // tick
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.running && !wrapped.goal.m_8045_()) {
                wrapped.stop();
            }
        }
        lockedFlags.values().removeIf(wrapped -> !wrapped.running);
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.running || !wrapped.goal.m_7684_().stream().allMatch(flag -> !lockedFlags.containsKey(flag) || lockedFlags.get(flag).canBeReplacedBy(wrapped))) {
                continue;
            }
            if (!wrapped.goal.m_8036_()) {
                continue;
            }
            for (Goal.Flag flag : wrapped.goal.m_7684_()) {
                WrappedGoal holder = lockedFlags.put(flag, wrapped);
                if (holder != null) {
                    holder.stop();
                }
            }
            wrapped.running = true;
            wrapped.goal.m_8056_();
        }
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.running) {
                wrapped.goal.m_8037_();
            }
        }
    }
}
