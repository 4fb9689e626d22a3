/*
 * Its constructor passes its three arguments straight to FFLookAtPlayerGoal, so both goals stop
 * looking during acts in the same way.
 */
package com.quadelia.torchesbecomesunlight.server.entity.ai;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;

import net.minecraft.world.entity.LivingEntity;

/**
 * The same as FFLookAtPlayerGoal.
 */
public class FFLookAtPlayerTotherGoal<T extends AnimatedEntity> extends FFLookAtPlayerGoal<T> {
    public FFLookAtPlayerTotherGoal(T entity, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        super(entity, lookAtType, lookDistance);
    }
}
