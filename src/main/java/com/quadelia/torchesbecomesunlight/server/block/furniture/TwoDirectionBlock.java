/*
 * Block with a horizontal facing whose outline is a strip 8 sixteenths wide and 13 high along one
 * horizontal axis. Facing north or south picks the strip running north-south, any other facing the
 * east-west one, so only the axis shows in the outline. Placement faces the block back toward the
 * placer, and rotation and mirroring act through the facing alone, keeping the outline matched to
 * the new axis.
 */
package com.quadelia.torchesbecomesunlight.server.block.furniture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TwoDirectionBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Narrow on x (4 to 12) and full length on z, so it runs north-south for north and south
     * facings.
     */
    protected static final VoxelShape BASE_SHAPE = Block.m_49796_(4,0,0,12,13,16);
    /**
     * The same strip turned a quarter, narrow on z and full length on x, for east and west
     * facings.
     */
    protected static final VoxelShape BASE_SHAPE_X = Block.m_49796_(0,0,4,16,13,12);

    public TwoDirectionBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    public boolean m_7923_(BlockState pState) {
        return true;
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Only the axis matters: NORTH and SOUTH share one shape, and everything else gets
        // BASE_SHAPE_X.
        return pState.m_61143_(FACING) != Direction.NORTH && pState.m_61143_(FACING) != Direction.SOUTH ? BASE_SHAPE_X : BASE_SHAPE;
    }

    /**
     * The opposite of the placer's horizontal direction, so the block faces whoever placed it.
     */
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public boolean m_7278_(BlockState pState) {
        return true;
    }

    /**
     * Turning the facing is enough, since m_5940_ derives the outline from it.
     */
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    /**
     * The mirror is turned into the rotation it gives for the current facing, and that rotation is
     * applied to the state.
     */
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }
}
