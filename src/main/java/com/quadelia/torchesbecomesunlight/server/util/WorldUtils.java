package com.quadelia.torchesbecomesunlight.server.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WorldUtils {
    /**
     * Searches upward from pos over at most range blocks for the first free block standing on a
     * solid one; gives its bottom at pos's x and z, or null when there is none.
     */
    @Nullable
    public static Vec3 getFirstBlockAbove(Level level, Vec3 pos, int range) {
        BlockPos start = MathUtils.blockPos(pos);
        for (int i = 0; i <= range; i++) {
            BlockPos blockPos = start.m_7918_(0, i, 0);
            if (!level.m_8055_(blockPos).isSolid() && level.m_8055_(blockPos.m_7495_()).isSolid()) {
                return new Vec3(pos.f_82479_, blockPos.m_123342_(), pos.f_82481_);
            }
        }
        return null;
    }

    /**
     * A solid block with room for a standing entity, two free blocks, above it.
     */
    public static boolean isValidStandingPosition(Level level, BlockPos pos) {
        return level.m_8055_(pos).isSolid() && !level.m_8055_(pos.m_7918_(0, 1, 0)).isSolid() && !level.m_8055_(pos.m_7918_(0, 2, 0)).isSolid();
    }
}
