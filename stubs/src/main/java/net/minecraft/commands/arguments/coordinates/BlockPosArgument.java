// Stand-in for Minecraft's BlockPosArgument (not the real class): three block coordinates, each absolute or ~relative to the source.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {
    /** Each axis: a value and whether it is added to the source's position. */
    public record Coordinates(double[] values, boolean[] relative) {
        BlockPos getBlockPos(CommandSourceStack source) {
            Vec3 origin = source.m_81371_();
            return BlockPos.m_274561_(values[0] + (relative[0] ? origin.f_82479_ : 0), values[1] + (relative[1] ? origin.f_82480_ : 0),
                    values[2] + (relative[2] ? origin.f_82481_ : 0));
        }
    }

    public static BlockPosArgument m_118239_() { return new BlockPosArgument(); } // blockPos

    /** The position, which must be inside the source's level. */
    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { // getLoadedBlockPos
        BlockPos pos = context.getArgument(name, Coordinates.class).getBlockPos(context.getSource());
        if (!context.getSource().m_81372_().m_46739_(pos)) {
            throw new CommandSyntaxException("Out of the world");
        }
        return pos;
    }

    /** Absolute coordinates are whole numbers; a relative one may be ~ alone or ~ and an offset. */
    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        double[] values = new double[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    throw new CommandSyntaxException("Incomplete (expected 3 coordinates)");
                }
                reader.skip();
            }
            relative[i] = reader.canRead() && reader.peek() == '~';
            if (relative[i]) {
                reader.skip();
                values[i] = !reader.canRead() || reader.peek() == ' ' ? 0 : reader.readDouble();
            } else {
                values[i] = reader.readInt();
            }
        }
        return new Coordinates(values, relative);
    }
}
