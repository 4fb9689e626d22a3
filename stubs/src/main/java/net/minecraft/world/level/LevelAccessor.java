// Stand-in for Minecraft's LevelAccessor (not the real interface).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends BlockGetter, LevelHeightAccessor {
    /** Whether only air is above the position, up to the top of the world. */
    default boolean m_45527_(BlockPos pos) { // canSeeSky
        for (int y = pos.m_123342_() + 1; y < Level.MAX_BUILD_HEIGHT; y++) {
            if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) {
                return false;
            }
        }
        return true;
    }

    boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft); // setBlock

    default boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        return m_6933_(pos, state, flags, 512);
    }
}
