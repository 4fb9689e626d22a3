package com.quadelia.torchesbecomesunlight.server.entity.effect;

import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.util.WorldUtils;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Ground blocks thrown up as effect entities: a ring around a point, or one tilted crack.
 */
public class AnimationBlock {
    /**
     * One rising block of the ground's state at each block on the circle of the radius around
     * the centre.
     */
    public static void spawnRing(Vec3 center, int radius, Level level) {
        int count = Math.max(8, (int) (radius * 2 * Math.PI));
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            Vec3 pos = center.m_82520_(Math.sin(angle) * radius, 0, Math.cos(angle) * radius);
            spawn(level, pos, 0, 0, 0.1F + level.f_46441_.m_188501_() * 0.1F);
        }
    }

    /**
     * One block of the ground's state, turned to the yaw and tilted by size degrees.
     */
    public static void groundCrack(Vec3 pos, float yaw, float size, Level level) {
        spawn(level, pos, yaw, size, 0.05F);
    }

    private static void spawn(Level level, Vec3 pos, float yaw, float pitch, float riseSpeed) {
        BlockState state = groundState(level, pos);
        if (state == null) {
            return;
        }
        EntityMultiBlock block = new EntityMultiBlock(EntityHandle.MULTI_BLOCK.get(), level, state, riseSpeed);
        block.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yaw, pitch);
        level.m_7967_(block);
    }

    /** The ground within two blocks of the point. */
    @Nullable
    private static BlockState groundState(Level level, Vec3 pos) {
        Vec3 above = WorldUtils.getFirstBlockAbove(level, pos.m_82520_(0, -2, 0), 4);
        return above == null ? null : level.m_8055_(MathUtils.blockPos(above).m_7495_());
    }
}
