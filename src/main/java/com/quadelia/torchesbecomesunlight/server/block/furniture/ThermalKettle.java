/*
 * Kettle block with a horizontal facing that starts at north and, on placement, points back toward
 * the placer. Its outline is a fixed box 8 sixteenths square and half a block high, centred on the
 * floor, whatever the facing, and it is drawn from its block model.
 */
package com.quadelia.torchesbecomesunlight.server.block.furniture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ThermalKettle extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * From 4 to 12 on x and z and 0 to 8 on y: a centred 8 by 8 footprint, half a block tall.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(4,0,4,12,8,12);

    public ThermalKettle(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Relies on m_7926_ having registered FACING, since the default state sets it.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * Facing is ignored; the centred square footprint is the same after any quarter turn.
     */
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {builder.m_61104_(FACING);}

    /**
     * The opposite of the placer's horizontal direction, so a placer looking east gets a kettle
     * facing west.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());}
}
