// Stand-in for Minecraft's RegistrySetBuilder (not the real class): bootstraps run in the order added, each filling its registry.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {}

    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) { // add
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    /** Runs each bootstrap; returns the registries they filled, in the order added. A lookup of any other registry gives holders known only by key. */
    public Map<ResourceKey<?>, MappedRegistry<?>> build() {
        Map<ResourceKey<?>, MappedRegistry<?>> all = new LinkedHashMap<>();
        Map<ResourceKey<?>, MappedRegistry<?>> built = new LinkedHashMap<>();
        for (Entry<?> entry : entries) {
            built.put(entry.key(), run(entry, all));
        }
        return built;
    }

    @SuppressWarnings("unchecked")
    private static <T> MappedRegistry<T> run(Entry<T> entry, Map<ResourceKey<?>, MappedRegistry<?>> all) {
        MappedRegistry<T> registry = (MappedRegistry<T>) all.computeIfAbsent(entry.key(), k -> new MappedRegistry<>());
        entry.bootstrap().run(new BootstapContext<>() {
            public Holder.Reference<T> m_255272_(ResourceKey<T> key, T value) { // register
                return registry.register(key, value);
            }

            public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> key) { // lookup
                MappedRegistry<S> other = (MappedRegistry<S>) all.computeIfAbsent(key, k -> new MappedRegistry<>());
                return k -> Optional.of(other.getOrCreateHolder(k));
            }
        });
        return registry;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }
}
