// Stand-in for Minecraft's TagKey (not the real class): a named tag, holding here the ids of its members.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location, Set<String> members) {
}
