// Stand-in for Minecraft's HolderGetter (not the real interface): entries of one registry looked up by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {
    Holder.Reference<T> m_255043_(ResourceKey<T> key); // getOrThrow
}
