// Stand-in for Minecraft's BlockInput (not the real class): a block state a command names.
package net.minecraft.commands.arguments.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockInput(BlockState state) {
    /** Sets the state at the position, first updated from its neighbours as the game does for a command. */
    public boolean m_114670_(ServerLevel level, BlockPos pos, int flags) { // place
        return level.m_7731_(pos, Block.m_49931_(state, level, pos), flags);
    }
}
