/*
 * Small furniture block on EightDirectionBlock with a fixed box outline 8 sixteenths wide and 7
 * high, centred on the floor of its space, drawn from its block model.
 */
package com.quadelia.torchesbecomesunlight.server.block.furniture;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Carton extends EightDirectionBlock {

    /**
     * Running from 4 to 12 on x and z centres an 8-sixteenth square footprint, with a gap of 4 on
     * each side.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(4,0,4,12,7,12);

    public Carton(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * The state is ignored; a centred square would look the same under any quarter turn.
     */
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

}
