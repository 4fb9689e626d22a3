// Stand-in for Minecraft's Heightmap (not the real class): only its types, each saying which blocks count for the height.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE(state -> !state.m_60795_()),
        /** The stand-in has no leaves, so this counts every block that stops motion. */
        MOTION_BLOCKING_NO_LEAVES(BlockState::isSolid);

        private final Predicate<BlockState> counts;

        Types(Predicate<BlockState> counts) {
            this.counts = counts;
        }

        /** Whether the block counts as surface for this heightmap. */
        public boolean counts(BlockState state) { return counts.test(state); }
    }
}
