// Stand-in for Forge's ForgeRegistries (not the real class): the game's registries.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

    private static <V> ForgeRegistry<V> create(String name, BiConsumer<ResourceLocation, V> onAdd) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(new ResourceLocation(name), onAdd);
        ALL.add(registry);
        return registry;
    }

    public static List<ForgeRegistry<?>> all() { return ALL; }
}
