// Stand-in for Minecraft's LevelAccessor (not the real interface).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends BlockGetter, LevelHeightAccessor {
    boolean m_45527_(BlockPos pos); // canSeeSky

    boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft); // setBlock

    default boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        return m_6933_(pos, state, flags, 512);
    }
}
