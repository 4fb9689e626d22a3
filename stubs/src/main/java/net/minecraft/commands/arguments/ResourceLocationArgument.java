// Stand-in for Minecraft's ResourceLocationArgument (not the real class).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives no examples, since getExamples is not overridden, unlike the game's argument.
 */
public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
    public static ResourceLocationArgument m_106984_() { return new ResourceLocationArgument(); } // id

    public static ResourceLocation m_107011_(CommandContext<?> context, String name) { // getId
        return context.getArgument(name, ResourceLocation.class);
    }

    @Override
    public ResourceLocation parse(StringReader reader) {
        return new ResourceLocation(reader.readUnquotedString());
    }
}
