// Stand-in for Minecraft's RegistryFileCodec (not the real class): a holder written as its entry's id and read back as the holder of that id.
package net.minecraft.resources;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;

public class RegistryFileCodec {
    /** While the server reads its registries the holder is that registry's, bound once its entry is read; otherwise it stands alone. */
    public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registry) {
        return Codec.of(holder -> new JsonPrimitive(((Holder.Reference<E>) holder).m_205785_().m_135782_().toString()), json -> {
            ResourceKey<E> key = ResourceKey.m_135785_(registry, new ResourceLocation(json.getAsString()));
            MappedRegistry<E> loading = RegistryDataLoader.loading(registry);
            return loading != null ? loading.getOrCreateHolder(key) : new Holder.Reference<>(key);
        });
    }
}
