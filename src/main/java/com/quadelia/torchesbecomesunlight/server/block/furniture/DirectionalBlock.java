/*
 * Block with a facing limited to the four horizontal directions, defaulting to north. On placement
 * it faces opposite the placer's horizontal direction, so its front turns toward whoever placed
 * it.
 */
package com.quadelia.torchesbecomesunlight.server.block.furniture;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DirectionalBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.m_61546_("facing", Direction.Plane.HORIZONTAL);

    public DirectionalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state must use a facing the property allows; north is one of the horizontal
        // values.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {builder.m_61104_(FACING);}

    /**
     * Example: a placer looking north gets a block facing south, back toward them.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());}

}
