// Stand-in for Minecraft's BootstapContext (not the real interface): where a data-generation bootstrap registers its entries and looks up others by key.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    Holder.Reference<T> m_255272_(ResourceKey<T> key, T value); // register

    <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry); // lookup
}
