// Stand-in for Minecraft's Registry (not the real interface): entries by id, each with its holder.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    /** The entry of that id, or null. */
    T m_7745_(ResourceLocation id); // get

    Holder.Reference<T> m_246971_(ResourceKey<T> key); // getHolderOrThrow

    /** The id of the entry, or null when it is not in this registry. */
    ResourceLocation m_7981_(T value); // getKey

    /** Every entry, in the order registered. */
    Stream<T> m_123024_(); // stream

    /** The entries as holders by key; an id not registered has none. */
    default HolderGetter<T> m_255303_() { // asLookup
        return key -> Optional.ofNullable(m_7745_(key.m_135782_())).map(value -> m_246971_(key));
    }
}
