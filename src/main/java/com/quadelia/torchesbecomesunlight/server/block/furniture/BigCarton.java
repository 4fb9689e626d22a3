/*
 * Furniture block on EightDirectionBlock whose outline is the full block in every state, drawn
 * from its block model.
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

public class BigCarton extends EightDirectionBlock {
    /**
     * Coordinates are in sixteenths of a block, so 0 to 16 on every axis covers the whole cube.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    public BigCarton(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * The state is ignored, so rotation from EightDirectionBlock never changes the outline.
     */
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }
}
