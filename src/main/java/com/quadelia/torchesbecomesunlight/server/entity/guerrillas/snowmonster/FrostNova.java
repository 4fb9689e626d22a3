/*
 * Creates FrostNova as a GuerrillasEntity; its only override gives null as its death act.
 */
package com.quadelia.torchesbecomesunlight.server.entity.guerrillas.snowmonster;

import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * FrostNova of the snow monsters.
 */
public class FrostNova extends GuerrillasEntity {
    public FrostNova(EntityType<? extends FrostNova> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Null is returned in place of an act, so no death act is named here.
     */
    @Override
    public AnimationAct getDeathAnimation() {
        return null;
    }
}
