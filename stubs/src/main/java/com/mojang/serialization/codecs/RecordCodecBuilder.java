// Stand-in for DataFixerUpper's RecordCodecBuilder (not the real class): an object written as its fields, each read through a getter and all passed to a constructor.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec.codec();
    }

    private void encodeField(O object, JsonObject into) {
        codec.encode(getter.apply(object), into);
    }

    /**
     * A missing field throws here through MapCodec.field, where DataFixerUpper returns a
     * DataResult error instead.
     */
    private F decodeField(JsonObject from) {
        return codec.decode(from);
    }

    private static <O> RecordCodecBuilder<O, O> record(BiConsumer<O, JsonObject> encoder, Function<JsonObject, O> decoder) {
        return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
            public void encode(O value, JsonObject into) { encoder.accept(value, into); }

            public O decode(JsonObject from) { return decoder.apply(from); }
        });
    }

    public static final class Instance<O> {
        /**
         * This stub groups only one or two fields; DataFixerUpper's Instance.group takes up to
         * sixteen.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return record((o, json) -> f1.encodeField(o, json), json -> constructor.apply(f1.decodeField(json)));
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return record((o, json) -> {
                f1.encodeField(o, json);
                f2.encodeField(o, json);
            }, json -> constructor.apply(f1.decodeField(json), f2.decodeField(json)));
        }
    }
}
