// Stand-in for Minecraft's BoundingBox (not the real class): a box of blocks, both corners inside.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Vec3i;

public class BoundingBox {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.maxZ = Math.max(minZ, maxZ);
    }

    public int m_162395_() { return minX; } // minX

    public int m_162396_() { return minY; } // minY

    public int m_162398_() { return minZ; } // minZ

    public int m_162399_() { return maxX; } // maxX

    public int m_162400_() { return maxY; } // maxY

    public int m_162401_() { return maxZ; } // maxZ

    public int m_71056_() { return maxX - minX + 1; } // getXSpan

    public int m_71057_() { return maxY - minY + 1; } // getYSpan

    public int m_71058_() { return maxZ - minZ + 1; } // getZSpan

    public boolean m_71049_(BoundingBox other) { // intersects
        return maxX >= other.minX && minX <= other.maxX && maxZ >= other.minZ && minZ <= other.maxZ && maxY >= other.minY && minY <= other.maxY;
    }

    public boolean m_71051_(Vec3i pos) { // isInside
        return pos.m_123341_() >= minX && pos.m_123341_() <= maxX && pos.m_123343_() >= minZ && pos.m_123343_() <= maxZ
                && pos.m_123342_() >= minY && pos.m_123342_() <= maxY;
    }

    /** The smallest box holding both. */
    public BoundingBox encapsulate(BoundingBox other) {
        // Returns a new box and leaves this one as it is, unlike Minecraft's encapsulate, which
        // widens this box and returns it.
        return new BoundingBox(Math.min(minX, other.minX), Math.min(minY, other.minY), Math.min(minZ, other.minZ),
                Math.max(maxX, other.maxX), Math.max(maxY, other.maxY), Math.max(maxZ, other.maxZ));
    }

    @Override
    public String toString() { return "BoundingBox{" + minX + " " + minY + " " + minZ + " -> " + maxX + " " + maxY + " " + maxZ + "}"; }
}
