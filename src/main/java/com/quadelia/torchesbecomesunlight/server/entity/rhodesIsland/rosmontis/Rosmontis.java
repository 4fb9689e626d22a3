package com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.rosmontis;

import com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.RhodesIslandEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Rosmontis of Rhodes Island. While she stands on story ground she does not stroll.
 */
public class Rosmontis extends RhodesIslandEntity {
    public boolean isOnStoryGround = false;

    public Rosmontis(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }
}
