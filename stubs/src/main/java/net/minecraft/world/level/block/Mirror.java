// Stand-in for Minecraft's Mirror (not the real enum): a flip across a vertical plane.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    /** The turn that flips that direction: LEFT_RIGHT swaps north and south, FRONT_BACK east and west. */
    public Rotation m_54846_(Direction direction) { // getRotation
        boolean flipped = this == LEFT_RIGHT && direction.m_122431_() != 0 || this == FRONT_BACK && direction.m_122429_() != 0;
        return flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
