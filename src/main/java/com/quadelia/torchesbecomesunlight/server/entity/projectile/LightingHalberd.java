/*
 * Creates the lightning halberd entity as a GeoModelEntity with the given type and level; all it
 * does comes from that base class.
 */
package com.quadelia.torchesbecomesunlight.server.entity.projectile;

import com.quadelia.torchesbecomesunlight.server.entity.GeoModelEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A lightning halberd, drawn by its GeckoLib model.
 */
public class LightingHalberd extends GeoModelEntity {
    public LightingHalberd(EntityType<? extends LightingHalberd> entityType, Level level) {
        super(entityType, level);
    }
}
