/*
 * Wraps the vanilla water-avoiding stroll so the entity only wanders while it plays no act; the
 * speed modifier goes straight to the parent.
 */
package com.quadelia.torchesbecomesunlight.server.entity.ai;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;

/**
 * Strolls only while no act plays.
 */
public class FFWaterAvoidingRandomStrollGoal<T extends AnimatedEntity> extends WaterAvoidingRandomStrollGoal {
    private final T entity;

    public FFWaterAvoidingRandomStrollGoal(T entity, double speedModifier) {
        super(entity, speedModifier);
        this.entity = entity;
    }

    @Override
    public boolean m_8036_() {
        // The act test short-circuits, so during an act the parent's start check is not called at
        // all.
        return entity.getAnimation() == IAnimatedEntity.NO_ANIMATION && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // Rechecked while strolling, so an act that starts mid-walk ends the stroll.
        return entity.getAnimation() == IAnimatedEntity.NO_ANIMATION && super.m_8045_();
    }
}
