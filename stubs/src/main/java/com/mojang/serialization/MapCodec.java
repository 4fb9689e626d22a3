// Stand-in for DataFixerUpper's MapCodec (not the real class): a value kept under a name in a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    /** Adds the value's entries to the object. */
    public abstract void encode(A value, JsonObject into);

    public abstract A decode(JsonObject from);

    static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return new MapCodec<>() {
            public void encode(A value, JsonObject into) {
                into.add(name, codec.encode(value));
            }

            public A decode(JsonObject from) {
                JsonElement json = from.get(name);
                if (json == null) {
                    throw new IllegalArgumentException("No key " + name + " in " + from);
                }
                return codec.decode(json);
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** This as a codec of whole JSON objects. */
    public Codec<A> codec() {
        return Codec.of(value -> {
            JsonObject object = new JsonObject();
            encode(value, object);
            return object;
        }, json -> decode(json.getAsJsonObject()));
    }
}
