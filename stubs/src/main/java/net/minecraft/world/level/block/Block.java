// Stand-in for Minecraft's Block (not the real class).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    private final BlockState defaultState;
    private final boolean solid;

    /** A mod's block: solid, with its settings. */
    public Block(BlockBehaviour.Properties properties) {
        this(true);
    }

    public Block(boolean solid) {
        this.solid = solid;
        this.defaultState = new BlockState(this);
    }

    public boolean isSolid() { return solid; }

    public final BlockState m_49966_() { return defaultState; } // defaultBlockState
}
