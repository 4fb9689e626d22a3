/*
 * Floor-standing rack block whose LINE_RL state shows which ends of a row of racks are joined.
 * When a neighbour changes on the north or south side of a north/south rack, or on the east or
 * west side of an east/west rack, it reads both blocks along that axis and recomputes LINE_RL
 * through setLineState and isRackInLine. North and east count as the left (L) end, south and west
 * as the right (R) end, so the same state results whichever end sent the update.
 */
package com.quadelia.torchesbecomesunlight.server.block.furniture;

import com.quadelia.torchesbecomesunlight.server.block.furniture.furniturenum.LineRL;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CargoRack extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.f_61374_;
    public static final EnumProperty<LineRL> LINE_RL = EnumProperty.m_61587_("line", LineRL.class);

    /**
     * A floor plate one sixteenth thick joined with four corner posts, each 1 by 15 by 1, standing
     * on it; every state uses this shape.
     */
    public static final VoxelShape SHAPE = Shapes.m_83124_(Block.m_49796_(0, 0, 0, 16, 1, 16), new VoxelShape[]{Block.m_49796_(0, 1, 0, 1, 16, 1), Block.m_49796_(0, 1, 15, 1, 16, 16), Block.m_49796_(15, 1, 0, 16, 16, 1), Block.m_49796_(15, 1, 15, 16, 16, 16)});

    public CargoRack(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH).m_61124_(LINE_RL, LineRL.LINE));
    }

    /**
     * The facing is the placer's horizontal direction as is, not its opposite as in
     * DirectionalBlock, and LINE_RL starts as LINE.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(LINE_RL, LineRL.LINE);
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public BlockState m_7417_(BlockState selfState, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighboutPos) {
        // northSouth is true for a north/south rack; updates from the two crosswise directions leave the
        // state as it is.
        boolean northSouth = selfState.m_61143_(FACING) == Direction.NORTH || selfState.m_61143_(FACING) == Direction.SOUTH;
        // Reading the block on the far side as well lets one update set both ends; otherwise a
        // change on one side would drop the other end's link.
        BlockState oppositeState = level.m_8055_(pos.m_121945_(direction.m_122424_()));
        if (northSouth) {
            if (direction == Direction.NORTH || direction == Direction.SOUTH) {
                boolean isNORTH = direction == Direction.NORTH;

                // Example: a north/south rack with racks both north and south gets an update from
                // NORTH; isLeft is true and both match, so LINE_RL. If the south rack goes, the
                // update comes from SOUTH with isLeft false; the south side no longer matches but
                // the north (opposite) does, giving LINE_L.
                selfState = selfState.m_61124_(LINE_RL, setLineState(selfState, neighbourState, oppositeState, isNORTH));
            }
        } else {
            if (direction == Direction.EAST || direction == Direction.WEST) {
                // East plays the part north plays for north/south racks, so an east neighbour
                // marks the L end.
                boolean isNORTH = direction == Direction.EAST;
                selfState = selfState.m_61124_(LINE_RL, setLineState(selfState, neighbourState, oppositeState, isNORTH));
            }
        }
        return selfState;
    }

    /**
     * The side named by isLeft gives L and the other gives R; both give LINE_RL and neither gives
     * LINE. When isLeft is false, neighbour and opposite swap roles, which is why the single-side
     * results swap too.
     */
    private static LineRL setLineState(BlockState self, BlockState neighbourState, BlockState oppositeState, boolean isLeft) {
        if (isLeft) {
            if (isRackInLine(self, neighbourState)) {
                if (isRackInLine(self, oppositeState)) {
                    return LineRL.LINE_RL;
                } else {
                    return LineRL.LINE_L;
                }
            } else if (isRackInLine(self, oppositeState)) {
                return LineRL.LINE_R;
            }
        } else {
            if (isRackInLine(self, neighbourState)) {
                if (isRackInLine(self, oppositeState)) {
                    return LineRL.LINE_RL;
                } else {
                    return LineRL.LINE_R;
                }
            } else if (isRackInLine(self, oppositeState)) {
                return LineRL.LINE_L;
            }
        }
        return LineRL.LINE;
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    /**
     * Both properties must be registered here, because the constructor and placement set them on
     * states.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING).m_61104_(LINE_RL);
    }

    /**
     * For two facings among north, south, east and west, true only when other is a CargoRack
     * and both facings lie on the same axis.
     */
    public static boolean isRackInLine(BlockState self, BlockState other) {
        if (other.m_60734_() instanceof  CargoRack) {
            if (!((self.m_61143_(FACING) == Direction.NORTH || self.m_61143_(FACING) == Direction.SOUTH)
                    && (other.m_61143_(FACING) == Direction.EAST || other.m_61143_(FACING) == Direction.WEST))) {
                // Reached only when self is not north/south with other east/west; this rejects the
                // mirror case, self east/west with other north/south, so same-axis pairs return
                // true.
                return !(self.m_61143_(FACING) == Direction.EAST || self.m_61143_(FACING) == Direction.WEST)
                        || !(other.m_61143_(FACING) == Direction.NORTH || other.m_61143_(FACING) == Direction.SOUTH);
            }
        } else {
            return false;
        }
        return false;
    }
}
