// Stand-in for Minecraft's BlockEntityType (not the real class): a block entity's factory and the blocks that hold it.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<T> factory;
    private final Set<Block> validBlocks;

    private BlockEntityType(BlockEntitySupplier<T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T m_155264_(BlockPos pos, BlockState state) { return factory.m_155267_(pos, state); } // create

    public boolean m_155262_(BlockState state) { return validBlocks.contains(state.m_60734_()); } // isValid

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state); // create
    }

    public static class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<T> factory, Block... blocks) { // of
            // Set.of throws on a block listed twice, where Minecraft's ImmutableSet.copyOf drops
            // the repeat.
            return new Builder<>(factory, Set.of(blocks));
        }

        /**
         * The data-fixer type is dropped.
         */
        public BlockEntityType<T> m_58966_(Object dataFixerType) { // build
            return new BlockEntityType<>(factory, validBlocks);
        }
    }
}
