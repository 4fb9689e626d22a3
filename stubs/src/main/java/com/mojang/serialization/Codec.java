// Stand-in for DataFixerUpper's Codec (not the real interface): a value written as JSON and read back from it.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

    /**
     * Unlike DataFixerUpper, which encodes through any DynamicOps into a DataResult, this stub
     * handles Gson JSON only and throws on bad input.
     */
    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<? super A, ? extends JsonElement> encoder, Function<JsonElement, ? extends A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }

            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    /** An enum written by its lower-cased name. */
    static <E extends Enum<E>> Codec<E> byName(Class<E> type) {
        return of(e -> new JsonPrimitive(e.name().toLowerCase()), json -> Enum.valueOf(type, json.getAsString().toUpperCase()));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this);
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(v -> array.add(encode(v)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(decode(e)));
            return list;
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
    }

    /** Values of many kinds: the kind is written under the type key, then the value's own fields beside it. */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        return of(value -> {
            A kind = type.apply(value);
            JsonObject object = new JsonObject();
            object.add(typeKey, encode(kind));
            JsonElement body = ((Codec<E>) codec.apply(kind)).encode(value);
            // Here the body's JSON shape picks merging or a "value" entry; DataFixerUpper picks by
            // whether the kind's codec comes from a MapCodec.
            if (body.isJsonObject()) {
                body.getAsJsonObject().entrySet().forEach(e -> object.add(e.getKey(), e.getValue()));
            } else {
                object.add("value", body);
            }
            return object;
        }, json -> {
            JsonObject object = json.getAsJsonObject();
            Codec<? extends E> kindCodec = codec.apply(decode(object.get(typeKey)));
            return kindCodec.decode(object.has("value") ? object.get("value") : object);
        });
    }
}
