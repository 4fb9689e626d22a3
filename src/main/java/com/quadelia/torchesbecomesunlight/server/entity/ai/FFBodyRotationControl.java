package com.quadelia.torchesbecomesunlight.server.entity.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.BodyRotationControl;

/**
 * Keeps the body on the mob's yaw, so turns made by setting the yaw (as AnimatedEntity's facing
 * helpers do) show on the body at once and arc checks against the body rotation see them.
 */
public class FFBodyRotationControl extends BodyRotationControl {
    public FFBodyRotationControl(Mob mob) {
        super(mob);
    }

    @Override
    public void m_8121_() {
        f_24875_.f_20883_ = f_24875_.m_146908_();
    }
}
