package com.quadelia.torchesbecomesunlight.server.util;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class FFEntityUtils {
    /**
     * The offset, with x to the entity's left and z to its front, turned by the body's yaw and
     * added to the entity's position.
     */
    public static Vec3 getBodyRotVec(LivingEntity entity, Vec3 offset) {
        return offset.m_82524_((float) Math.toRadians(-entity.f_20883_)).m_82549_(entity.m_20182_());
    }

    /**
     * The offset, with z to where the head looks, turned by the head's pitch and yaw and added to
     * the entity's position.
     */
    public static Vec3 getHeadRotVec(LivingEntity entity, Vec3 offset) {
        return offset.m_82496_((float) Math.toRadians(-entity.m_146909_())).m_82524_((float) Math.toRadians(-entity.f_20885_)).m_82549_(entity.m_20182_());
    }

    /**
     * The angle in radians that turns (0, 0, 1) toward the second position, for Vec3's yRot.
     */
    public static float getPosToPosYaw(Vec3 from, Vec3 to) {
        return (float) Math.atan2(to.f_82479_ - from.f_82479_, to.f_82481_ - from.f_82481_);
    }

    public static boolean isBeneficial(MobEffect effect) {
        return effect.m_19486_();
    }
}
