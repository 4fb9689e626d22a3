// Stand-in for Minecraft's DimensionArgument (not the real class): a dimension id, read as the server's level of that id.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

/**
 * Offers no suggestions, since listSuggestions is not overridden; the game's argument suggests the
 * server's level ids as the player types.
 */
public class DimensionArgument implements ArgumentType<ResourceLocation> {
    public static DimensionArgument m_88805_() { return new DimensionArgument(); } // dimension

    public static ServerLevel m_88808_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { // getDimension
        ResourceLocation id = context.getArgument(name, ResourceLocation.class);
        ServerLevel level = context.getSource().m_81377_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, id));
        if (level == null) {
            throw new CommandSyntaxException("Unknown dimension '" + id + "'");
        }
        return level;
    }

    @Override
    public ResourceLocation parse(StringReader reader) {
        return new ResourceLocation(reader.readUnquotedString());
    }
}
