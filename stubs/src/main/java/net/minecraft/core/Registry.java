// Stand-in for Minecraft's Registry (not the real interface): entries by id, each with its holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    /** The entry of that id, or null. */
    T m_7745_(ResourceLocation id); // get

    Holder.Reference<T> m_246971_(ResourceKey<T> key); // getHolderOrThrow
}
