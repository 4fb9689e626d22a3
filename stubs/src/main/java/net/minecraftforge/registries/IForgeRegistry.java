// Stand-in for Forge's IForgeRegistry (not the real interface): ids mapped to objects.
package net.minecraftforge.registries;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import java.util.Collection;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    /** An entry written as its id. */
    default Codec<V> getCodec() {
        return Codec.of(value -> new JsonPrimitive(getKey(value).toString()), json -> {
            V value = getValue(new ResourceLocation(json.getAsString()));
            if (value == null) {
                throw new IllegalArgumentException("Unknown registry key: " + json.getAsString());
            }
            return value;
        });
    }
}
