// Stand-in for Minecraft's LevelAccessor (not the real interface).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor {
    BlockState m_8055_(BlockPos pos); // getBlockState

    boolean m_45527_(BlockPos pos); // canSeeSky
}
