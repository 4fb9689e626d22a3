// Stand-in for Minecraft's BlockPosArgument (not the real class): three block coordinates, each absolute or ~relative to the source.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;

public class BlockPosArgument implements ArgumentType<WorldCoordinates> {
    public static BlockPosArgument m_118239_() { return new BlockPosArgument(); } // blockPos

    /** The position, which must be inside the source's level. */
    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { // getLoadedBlockPos
        BlockPos pos = context.getArgument(name, WorldCoordinates.class).m_119568_(context.getSource());
        if (!context.getSource().m_81372_().m_46739_(pos)) {
            throw new CommandSyntaxException("Out of the world");
        }
        return pos;
    }

    @Override
    public WorldCoordinates parse(StringReader reader) throws CommandSyntaxException {
        return WorldCoordinates.parse(reader, true);
    }
}
