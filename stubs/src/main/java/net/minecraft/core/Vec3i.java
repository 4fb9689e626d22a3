// Stand-in for Minecraft's Vec3i (not the real class).
package net.minecraft.core;

public class Vec3i {
    public static final Vec3i f_123288_ = new Vec3i(0, 0, 0); // ZERO
    private int x;
    private int y;
    private int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves a mutable position. */
    protected void set(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return x; } // getX

    public int m_123342_() { return y; } // getY

    public int m_123343_() { return z; } // getZ

    public String m_123344_() { return x + ", " + y + ", " + z; } // toShortString

    @Override
    public boolean equals(Object o) {
        // Unlike the game's Vec3i, which compares only coordinates, this stub also requires both
        // objects to be the same class.
        return o instanceof Vec3i v && v.getClass() == getClass() && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
