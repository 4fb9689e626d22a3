// Stand-in for Minecraft's Block (not the real class): a kind of block, its states and the state it is placed in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    protected final StateDefinition<Block, BlockState> f_49792_; // stateDefinition
    private BlockState defaultState;
    private final boolean solid;

    /** A mod's block: solid, with its settings. */
    public Block(BlockBehaviour.Properties properties) {
        this(true);
    }

    /** Builds the states from the properties m_7926_ adds; the first is the default until the block registers its own. */
    public Block(boolean solid) {
        this.solid = solid;
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.m_61101_(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    public boolean isSolid() { return solid; }

    /** "block.<namespace>.<path>" of its registry id. */
    public String m_7705_() { // getDescriptionId
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "block." + id.m_135827_() + "." + id.m_135815_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { // createBlockStateDefinition
    }

    protected final void m_49959_(BlockState state) { defaultState = state; } // registerDefaultState

    public final BlockState m_49966_() { return defaultState; } // defaultBlockState

    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; } // getStateDefinition

    /** The state a player places. */
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); } // getStateForPlacement

    /** A box in pixels (sixteenths of a block). */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { // box
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** The state as its six neighbours make it. */
    public static BlockState m_49931_(BlockState state, LevelAccessor level, BlockPos pos) { // updateFromNeighbourShapes
        for (Direction direction : f_60441_) {
            BlockPos neighbourPos = pos.m_121945_(direction);
            state = state.m_60728_(direction, level.m_8055_(neighbourPos), level, pos, neighbourPos);
        }
        return state;
    }
}
