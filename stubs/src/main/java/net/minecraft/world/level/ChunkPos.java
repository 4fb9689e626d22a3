// Stand-in for Minecraft's ChunkPos (not the real class): a 16x16 column of the world.
package net.minecraft.world.level;

import java.util.stream.IntStream;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int f_45578_; // x
    public final int f_45579_; // z

    public ChunkPos(int x, int z) {
        this.f_45578_ = x;
        this.f_45579_ = z;
    }

    public ChunkPos(BlockPos pos) {
        this(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    public int m_45604_() { return f_45578_ << 4; } // getMinBlockX

    public int m_45605_() { return f_45579_ << 4; } // getMinBlockZ

    public int m_45608_() { return m_45604_() + 15; } // getMaxBlockX

    public int m_45609_() { return m_45605_() + 15; } // getMaxBlockZ

    public int m_151382_(int x) { return m_45604_() + x; } // getBlockX

    public int m_151391_(int z) { return m_45605_() + z; } // getBlockZ

    public BlockPos m_151394_(int y) { return new BlockPos(m_151382_(8), y, m_151391_(8)); } // getMiddleBlockPosition

    /** Every chunk of the rectangle between the two, row by row. */
    public static Stream<ChunkPos> m_45599_(ChunkPos from, ChunkPos to) { // rangeClosed
        return IntStream.rangeClosed(Math.min(from.f_45579_, to.f_45579_), Math.max(from.f_45579_, to.f_45579_)).boxed()
                .flatMap(z -> IntStream.rangeClosed(Math.min(from.f_45578_, to.f_45578_), Math.max(from.f_45578_, to.f_45578_)).mapToObj(x -> new ChunkPos(x, z)));
    }

    @Override
    public boolean equals(Object o) { return o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_; }

    @Override
    public int hashCode() { return 31 * f_45578_ + f_45579_; }

    @Override
    public String toString() { return "[" + f_45578_ + ", " + f_45579_ + "]"; }
}
