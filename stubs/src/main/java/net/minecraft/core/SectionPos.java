// Stand-in for Minecraft's SectionPos (not the real class): a 16x16x16 section of the world.
package net.minecraft.core;

public class SectionPos extends Vec3i {
    private SectionPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** The section coordinate of a block coordinate: -1 for -16..-1, 0 for 0..15. */
    public static int m_123171_(int blockCoord) { return blockCoord >> 4; } // blockToSectionCoord

    public static SectionPos m_123173_(int x, int y, int z) { return new SectionPos(x, y, z); } // of

    public static SectionPos m_123199_(BlockPos pos) { // of
        return new SectionPos(pos.m_123341_() >> 4, pos.m_123342_() >> 4, pos.m_123343_() >> 4);
    }

    public BlockPos m_123250_() { // center
        return new BlockPos((m_123341_() << 4) + 8, (m_123342_() << 4) + 8, (m_123343_() << 4) + 8);
    }
}
