/*
 * Wraps the vanilla look-at goal so that an AnimatedEntity's current act controls where it looks:
 * the goal can neither start nor keep running while getAnimation returns anything but
 * NO_ANIMATION.
 */
package com.quadelia.torchesbecomesunlight.server.entity.ai;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;

/**
 * Looks at nearby entities only while no act plays.
 */
public class FFLookAtPlayerGoal<T extends AnimatedEntity> extends LookAtPlayerGoal {
    private final T entity;

    public FFLookAtPlayerGoal(T entity, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        super(entity, lookAtType, lookDistance);
        this.entity = entity;
    }

    @Override
    public boolean m_8036_() {
        // The act test comes first, so the parent's check is skipped while an act plays.
        return entity.getAnimation() == IAnimatedEntity.NO_ANIMATION && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // Checked every tick, so starting an act ends a look that is already under way.
        return entity.getAnimation() == IAnimatedEntity.NO_ANIMATION && super.m_8045_();
    }
}
