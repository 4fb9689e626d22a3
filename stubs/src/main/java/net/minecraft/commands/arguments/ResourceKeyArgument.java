// Stand-in for Minecraft's ResourceKeyArgument (not the real class): the id of an entry of one registry.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * No suggestions are offered, since listSuggestions is not overridden; the game's argument
 * suggests the registry's ids while the command is typed.
 */
public class ResourceKeyArgument<T> implements ArgumentType<ResourceKey<T>> {
    private final ResourceKey<? extends Registry<T>> registryKey;

    private ResourceKeyArgument(ResourceKey<? extends Registry<T>> registryKey) {
        this.registryKey = registryKey;
    }

    public static <T> ResourceKeyArgument<T> m_212386_(ResourceKey<? extends Registry<T>> registryKey) { return new ResourceKeyArgument<>(registryKey); } // key

    /** The server's structure of the id given; an id it does not have fails the command. */
    @SuppressWarnings("unchecked")
    public static Holder.Reference<Structure> m_247318_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { // getStructure
        ResourceKey<Structure> key = context.getArgument(name, ResourceKey.class);
        Registry<Structure> structures = context.getSource().m_81377_().m_206579_().m_175515_(Registries.f_256944_);
        if (structures.m_7745_(key.m_135782_()) == null) {
            throw new CommandSyntaxException("There is no structure with type \"" + key.m_135782_() + "\"");
        }
        return structures.m_246971_(key);
    }

    @Override
    public ResourceKey<T> parse(StringReader reader) {
        return ResourceKey.m_135785_(registryKey, new ResourceLocation(reader.readUnquotedString()));
    }
}
