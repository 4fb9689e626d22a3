// Stand-in for Forge's ForgeRegistry (not the real class).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final BiConsumer<ResourceLocation, V> onAdd;

    public ForgeRegistry(ResourceLocation name, BiConsumer<ResourceLocation, V> onAdd) {
        this.name = name;
        this.onAdd = onAdd;
    }

    public ResourceLocation getRegistryName() { return name; }

    @Override
    public void register(ResourceLocation key, V value) {
        if (byKey.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        }
        onAdd.accept(key, value);
    }

    @Override
    public V getValue(ResourceLocation key) { return byKey.get(key); }

    @Override
    public ResourceLocation getKey(V value) {
        // This scans the entries and takes the first key with an equal value, whereas Forge's
        // registry keeps a two-way map and rejects registering one object twice.
        return byKey.entrySet().stream().filter(e -> Objects.equals(e.getValue(), value)).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }

    @Override
    public Collection<V> getValues() { return List.copyOf(byKey.values()); }
}
