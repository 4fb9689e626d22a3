// Stand-in for Minecraft's BuiltInRegistries (not the real class): the game's own registries, seen through Forge's.
package net.minecraft.core.registries;

import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = new ForgeBacked<>(ForgeRegistries.BLOCKS); // BLOCK

    /** A registry whose entries are those of the Forge registry at the time asked, mod entries included. */
    private record ForgeBacked<T>(IForgeRegistry<T> registry) implements Registry<T> {
        @Override
        public T m_7745_(ResourceLocation id) { return registry.getValue(id); } // get

        @Override
        public Holder.Reference<T> m_246971_(ResourceKey<T> key) { // getHolderOrThrow
            T value = registry.getValue(key.m_135782_());
            if (value == null) {
                throw new IllegalStateException("Missing key in registry: " + key);
            }
            Holder.Reference<T> holder = new Holder.Reference<>(key);
            holder.bindValue(value);
            return holder;
        }

        @Override
        public ResourceLocation m_7981_(T value) { return registry.getKey(value); } // getKey

        @Override
        public Stream<T> m_123024_() { return registry.getValues().stream(); } // stream
    }
}
