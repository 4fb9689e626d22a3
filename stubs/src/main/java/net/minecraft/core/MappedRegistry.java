// Stand-in for Minecraft's MappedRegistry (not the real class): entries in the order registered; a holder asked for before its entry is bound when it comes.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, T> byKey = new LinkedHashMap<>();
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        if (byId.putIfAbsent(key.m_135782_(), value) != null) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
        byKey.put(key, value);
        Holder.Reference<T> holder = getOrCreateHolder(key);
        holder.bindValue(value);
        return holder;
    }

    /** The holder of that key, bound or not yet. */
    public Holder.Reference<T> getOrCreateHolder(ResourceKey<T> key) {
        return holders.computeIfAbsent(key, Holder.Reference::new);
    }

    /** Every entry by key, in the order registered. */
    public Map<ResourceKey<T>, T> entries() { return byKey; }

    @Override
    public T m_7745_(ResourceLocation id) { return byId.get(id); } // get

    @Override
    public ResourceLocation m_7981_(T value) { // getKey
        return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public Stream<T> m_123024_() { return byId.values().stream(); } // stream

    @Override
    public Holder.Reference<T> m_246971_(ResourceKey<T> key) { // getHolderOrThrow
        if (!byId.containsKey(key.m_135782_())) {
            throw new IllegalStateException("Missing key in registry: " + key);
        }
        return getOrCreateHolder(key);
    }
}
