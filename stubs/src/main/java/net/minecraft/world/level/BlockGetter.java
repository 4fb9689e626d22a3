// Stand-in for Minecraft's BlockGetter (not the real interface): something blocks are read from.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos); // getBlockState
}
