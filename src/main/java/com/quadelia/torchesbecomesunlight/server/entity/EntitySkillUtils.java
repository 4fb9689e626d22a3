package com.quadelia.torchesbecomesunlight.server.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class EntitySkillUtils {
    /**
     * Sets the horizontal motion so the entity slides about distance blocks, facing its yaw plus
     * yawOffset degrees, when each tick keeps friction of the last one's motion.
     */
    public static void dashForward(LivingEntity entity, float distance, float yawOffset, float friction) {
        Vec3 dash = new Vec3(0, 0, distance * (1 - friction)).m_82524_((float) -Math.toRadians(entity.m_146908_() + yawOffset));
        entity.m_20334_(dash.f_82479_, entity.m_20184_().f_82480_, dash.f_82481_);
    }
}
