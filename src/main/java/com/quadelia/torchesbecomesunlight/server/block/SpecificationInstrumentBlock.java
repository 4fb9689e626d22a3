/*
 * A plain block that carries a SpecificationInstrumentBlockEntity. One method creates that entity
 * for each placed block; the other gives the game the entity's static tick, but only when it asks
 * about the matching block entity type.
 */
package com.quadelia.torchesbecomesunlight.server.block;

import com.quadelia.torchesbecomesunlight.server.block.blockentity.SpecificationInstrumentBlockEntity;
import com.quadelia.torchesbecomesunlight.server.init.BlockEntityHandle;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds a SpecificationInstrumentBlockEntity and ticks it on both sides.
 */
public class SpecificationInstrumentBlock extends Block implements EntityBlock {
    public SpecificationInstrumentBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Called for each placement, so every position gets its own entity.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SpecificationInstrumentBlockEntity(pos, state);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Any other type gets null, which means no ticking. The inner cast picks the class the
        // tick reference binds to; the unchecked cast to T holds only because the equality check
        // has just shown that T is that entity type.
        return type == BlockEntityHandle.SPECIFICATION_INSTRUMENT.get() ? (BlockEntityTicker<T>) (BlockEntityTicker<SpecificationInstrumentBlockEntity>) SpecificationInstrumentBlockEntity::tick : null;
    }
}
