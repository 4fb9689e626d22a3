// Stand-in for Minecraft's Direction (not the real class): the six faces of a block.
package net.minecraft.core;

import java.util.function.Predicate;
import net.minecraft.util.Mth;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** The horizontal directions by yaw quarter: a yaw of 0 looks south, 90 west. */
    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public enum Plane implements Predicate<Direction> {
        HORIZONTAL;

        @Override
        public boolean test(Direction direction) { return direction.stepY == 0; }
    }

    /** The horizontal direction a yaw looks nearest to. */
    public static Direction m_122364_(double yRot) { // fromYRot
        return BY_2D[Mth.m_14107_(yRot / 90.0 + 0.5) & 3];
    }

    @Override
    public String m_7912_() { return name().toLowerCase(java.util.Locale.ROOT); } // getSerializedName

    public int m_122429_() { return stepX; } // getStepX

    public int m_122430_() { return stepY; } // getStepY

    public int m_122431_() { return stepZ; } // getStepZ

    public Direction m_122424_() { // getOpposite
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    /** The next horizontal direction clockwise seen from above. */
    public Direction m_122427_() { // getClockWise
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction m_122428_() { // getCounterClockWise
        return m_122427_().m_122424_();
    }
}
