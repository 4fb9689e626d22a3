package com.quadelia.torchesbecomesunlight.server.entity.projectile;

import com.quadelia.torchesbecomesunlight.server.entity.GeoModelEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A big ice crystal, drawn by its GeckoLib model.
 */
public class BigIceCrystal extends GeoModelEntity {
    public BigIceCrystal(EntityType<? extends BigIceCrystal> entityType, Level level) {
        super(entityType, level);
    }
}
