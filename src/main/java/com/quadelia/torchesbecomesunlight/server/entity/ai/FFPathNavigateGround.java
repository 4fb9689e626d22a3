package com.quadelia.torchesbecomesunlight.server.entity.ai;

import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

/**
 * Ground navigation for the mod's mobs: while an act plays it steers only toward a move asked for
 * that tick (an act that chases), so otherwise the act alone moves the mob.
 */
public class FFPathNavigateGround extends GroundPathNavigation {
    private boolean moveAsked;

    public FFPathNavigateGround(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    public boolean m_26519_(double x, double y, double z, double speed) {
        moveAsked = true;
        return super.m_26519_(x, y, z, speed);
    }

    @Override
    public void m_7638_() {
        boolean asked = moveAsked;
        moveAsked = false;
        if (!asked && f_26494_ instanceof IAnimatedEntity animated && animated.getAnimation() != IAnimatedEntity.NO_ANIMATION) {
            return;
        }
        super.m_7638_();
    }
}
