/*
 * Creates the male villager on AnimatedEntity and uses its act handling unchanged; the only
 * override returns null for the death act.
 */
package com.quadelia.torchesbecomesunlight.server.entity.villager;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A male Ursus villager.
 */
public class MaleVillager extends AnimatedEntity {
    public MaleVillager(EntityType<? extends MaleVillager> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public AnimationAct getDeathAnimation() {
        // Null is returned, so no act is named for this villager's death.
        return null;
    }
}
