// Stand-in for Minecraft's BodyRotationControl (not the real class): the body follows the walking direction, or turns after the head.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class BodyRotationControl {
    protected final Mob f_24875_; // mob

    public BodyRotationControl(Mob mob) {
        this.f_24875_ = mob;
    }

    public void m_8121_() { // clientTick
        double dx = f_24875_.m_20185_() - f_24875_.f_19854_;
        double dz = f_24875_.m_20189_() - f_24875_.f_19856_;
        if (dx * dx + dz * dz > 2.5E-7) {
            f_24875_.f_20883_ = f_24875_.m_146908_();
        } else {
            f_24875_.f_20883_ = Mth.m_14148_(f_24875_.f_20883_, f_24875_.f_20885_, 10.0F);
        }
    }
}
