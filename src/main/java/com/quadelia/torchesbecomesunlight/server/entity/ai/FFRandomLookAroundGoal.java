/*
 * Wraps the vanilla random look-around goal so it is gated on the entity's act: the goal can start
 * or keep running only while no act plays.
 */
package com.quadelia.torchesbecomesunlight.server.entity.ai;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;

/**
 * Looks around only while no act plays.
 */
public class FFRandomLookAroundGoal<T extends AnimatedEntity> extends RandomLookAroundGoal {
    private final T entity;

    public FFRandomLookAroundGoal(T entity) {
        super(entity);
        this.entity = entity;
    }

    @Override
    public boolean m_8036_() {
        // The act test comes first, so during an act the parent's start check is never called.
        return entity.getAnimation() == IAnimatedEntity.NO_ANIMATION && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // Checked again on each tick the goal runs, so an act that begins mid-look stops the goal
        // at once.
        return entity.getAnimation() == IAnimatedEntity.NO_ANIMATION && super.m_8045_();
    }
}
