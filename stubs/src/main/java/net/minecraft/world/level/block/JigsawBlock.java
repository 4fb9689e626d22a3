// Stand-in for Minecraft's JigsawBlock (not the real class): a structure connector, facing out of its piece; only its front is kept of its orientation.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class JigsawBlock extends Block {
    private final Map<Direction, BlockState> states = new EnumMap<>(Direction.class);

    private static class Oriented extends BlockState {
        private final Direction front;

        Oriented(Block block, Direction front) {
            super(block);
            this.front = front;
        }
    }

    JigsawBlock() {
        super(true);
        for (Direction direction : Direction.values()) {
            states.put(direction, new Oriented(this, direction));
        }
    }

    /** The state of an orientation as structure files name it, e.g. "east_up"; the front is the part before the underscore. */
    public BlockState stateFor(String orientation) {
        return states.get(Direction.valueOf(orientation.substring(0, orientation.indexOf('_')).toUpperCase()));
    }

    public static Direction m_54250_(BlockState state) { // getFrontFacing
        return state instanceof Oriented oriented ? oriented.front : Direction.NORTH;
    }

    /** Whether the second connector meets the first: they face each other and the first targets the second's name. */
    public static boolean m_54245_(StructureTemplate.StructureBlockInfo info, StructureTemplate.StructureBlockInfo other) { // canAttach
        return m_54250_(info.f_74676_()) == m_54250_(other.f_74676_()).m_122424_()
                && info.f_74677_().m_128461_("target").equals(other.f_74677_().m_128461_("name"));
    }
}
