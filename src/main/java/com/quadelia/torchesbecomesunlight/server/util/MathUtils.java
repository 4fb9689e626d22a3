package com.quadelia.torchesbecomesunlight.server.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.cache.object.GeoBone;

public class MathUtils {
    /**
     * Maps any angle in degrees into [-180, 180): 270 becomes -90 and -190 becomes 170.
     */
    public static double wrapDegrees(double degrees) {
        degrees %= 360.0;
        if (degrees >= 180.0) degrees -= 360.0;
        if (degrees < -180.0) degrees += 360.0;
        return degrees;
    }

    /**
     * World position of a bone: its pivot plus its animated offset, in model units of 1/16 block,
     * with x to the entity's left and z to its front, turned by the yaw in degrees and added to
     * the entity's position. For example, a bone at (0, 32, 16) on an entity at the origin facing
     * yaw 90 is at (-1, 2, 0).
     */
    public static Vec3 getWorldPosFromModel(LivingEntity entity, float yaw, GeoBone bone) {
        double x = (bone.getPivotX() + bone.getPosX()) / 16;
        double y = (bone.getPivotY() + bone.getPosY()) / 16;
        double z = (bone.getPivotZ() + bone.getPosZ()) / 16;
        double radians = Math.toRadians(yaw);
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        return entity.m_20182_().m_82520_(x * cos - z * sin, y, x * sin + z * cos);
    }

    /**
     * The block position holding the point.
     */
    public static BlockPos blockPos(Vec3 pos) {
        return BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    @Nullable
    public static Vec3 getFirstBlockAbove(Level level, Vec3 pos, int range) {
        return WorldUtils.getFirstBlockAbove(level, pos, range);
    }
}
