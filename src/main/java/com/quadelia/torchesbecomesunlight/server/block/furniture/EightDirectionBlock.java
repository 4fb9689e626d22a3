package com.quadelia.torchesbecomesunlight.server.block.furniture;

import java.util.Locale;

import net.minecraft.util.Mth;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * A block that faces one of eight directions, set at placement from the player's yaw in 45° steps so that it faces him, as
 * DirectionalBlock does with four.
 */
public class EightDirectionBlock extends Block {
    public static final EnumProperty<Facing> FACING = EnumProperty.m_61587_("facing", Facing.class);

    public EightDirectionBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Facing.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    /** The direction opposite the player's look, to the nearest 45°. */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, Facing.fromYaw(context.m_7074_() + 180.0F));
    }

    /** The eight directions in the order of yaw steps: a yaw of 0 looks south, 90 west. */
    public enum Facing implements StringRepresentable {
        SOUTH,
        SOUTH_WEST,
        WEST,
        NORTH_WEST,
        NORTH,
        NORTH_EAST,
        EAST,
        SOUTH_EAST;

        /** The direction a yaw looks nearest to. */
        public static Facing fromYaw(float yaw) {
            return values()[Mth.m_14107_(yaw / 45.0 + 0.5) & 7];
        }

        @Override
        public String m_7912_() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
