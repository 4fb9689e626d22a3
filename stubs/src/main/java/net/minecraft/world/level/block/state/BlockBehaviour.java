// Stand-in for Minecraft's BlockBehaviour (not the real class): the settings a block is made with, and the hooks of its states with the game's defaults.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    /** The order neighbours' shapes are updated in. */
    public static final Direction[] f_60441_ = {Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP}; // UPDATE_SHAPE_ORDER

    public static class Properties {
        public static Properties m_284310_() { return new Properties(); } // of
    }

    /** The state when a neighbour changed: unchanged. */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { // updateShape
        return state;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; } // rotate

    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; } // mirror

    /** The outline: a full block. */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); } // getShape

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; } // getRenderShape

    public boolean m_7923_(BlockState state) { return false; } // useShapeForLightOcclusion

    public boolean m_7278_(BlockState state) { return false; } // hasAnalogOutputSignal
}
