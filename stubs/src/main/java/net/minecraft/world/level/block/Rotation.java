// Stand-in for Minecraft's Rotation (not the real enum): a quarter-turn count about the vertical axis; structure pieces are placed unrotated.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    /** The direction turned by this rotation seen from above; up and down stay. */
    public Direction m_55954_(Direction direction) { // rotate
        if (direction.m_122430_() != 0) {
            return direction;
        }
        return switch (this) {
            case NONE -> direction;
            case CLOCKWISE_90 -> direction.m_122427_();
            case CLOCKWISE_180 -> direction.m_122424_();
            case COUNTERCLOCKWISE_90 -> direction.m_122428_();
        };
    }
}
