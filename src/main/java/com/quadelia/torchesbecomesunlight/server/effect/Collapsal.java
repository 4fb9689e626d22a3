/*
 * Declares a harmful mob effect coloured 0x932423 whose m_19486_ override always returns false.
 */
package com.quadelia.torchesbecomesunlight.server.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Collapsal extends MobEffect {
    public Collapsal() {
        super(MobEffectCategory.HARMFUL, 0x932423);
    }

    @Override
    public boolean m_19486_() {
        return false;
    }


}
