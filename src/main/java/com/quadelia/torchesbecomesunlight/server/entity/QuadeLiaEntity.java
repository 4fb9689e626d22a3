package com.quadelia.torchesbecomesunlight.server.entity;

import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Base of the mod's mobs; bosses turn on their boss bar and pick its colour here.
 */
public abstract class QuadeLiaEntity extends PathfinderMob {
    public QuadeLiaEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    public boolean hasBossBar() {
        return false;
    }

    public BossEvent.BossBarColor bossBarColor() {
        return BossEvent.BossBarColor.PURPLE;
    }
}
