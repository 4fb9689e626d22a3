package com.quadelia.torchesbecomesunlight.server.entity.ai;

import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

/**
 * Ground navigation for the mod's mobs: while an act plays it does not steer, so the act alone
 * moves the mob.
 */
public class FFPathNavigateGround extends GroundPathNavigation {
    public FFPathNavigateGround(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    public void m_7638_() {
        if (f_26494_ instanceof IAnimatedEntity animated && animated.getAnimation() != IAnimatedEntity.NO_ANIMATION) {
            return;
        }
        super.m_7638_();
    }
}
