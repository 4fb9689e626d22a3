// Stand-in for Minecraft's BlockState (not the real class).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() { return block; } // getBlock

    public boolean m_60713_(Block block) { return this.block == block; } // is

    public boolean m_60795_() { return block == Blocks.f_50016_; } // isAir

    /** Whether entities stand on it and are stopped by it. */
    public boolean isSolid() { return block.isSolid(); }
}
