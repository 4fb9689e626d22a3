/*
 * Creates the black tuft entity by passing its type and level to GeoModelEntity; it adds nothing
 * else of its own.
 */
package com.quadelia.torchesbecomesunlight.server.entity.effect;

import com.quadelia.torchesbecomesunlight.server.entity.GeoModelEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A black tuft, drawn by its GeckoLib model.
 */
public class BlackTuft extends GeoModelEntity {
    public BlackTuft(EntityType<? extends BlackTuft> entityType, Level level) {
        super(entityType, level);
    }
}
