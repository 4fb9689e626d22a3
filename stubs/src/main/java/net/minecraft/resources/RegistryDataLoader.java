// Stand-in for Minecraft's RegistryDataLoader (not the real class): the worldgen registries read from data/<namespace>/<registry path>/**.json on the class path.
package net.minecraft.resources;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class RegistryDataLoader {
    public record RegistryData<T>(ResourceKey<? extends Registry<T>> key, Codec<T> elementCodec) {}

    /**
     * Only five registries are listed here; Minecraft's list also covers dimension types, noise
     * settings, placed features and more.
     */
    public static final List<RegistryData<?>> WORLDGEN_REGISTRIES = List.of(
            new RegistryData<>(Registries.f_256952_, Biome.DIRECT_CODEC),
            new RegistryData<>(Registries.f_256911_, ConfiguredFeature.DIRECT_CODEC),
            new RegistryData<>(Registries.f_256948_, StructureTemplatePool.DIRECT_CODEC),
            new RegistryData<>(Registries.f_256944_, Structure.DIRECT_CODEC),
            new RegistryData<>(Registries.f_256998_, StructureSet.DIRECT_CODEC));

    /** The registries being read, so that a reference to another entry finds its holder there. */
    private static final ThreadLocal<Map<ResourceKey<?>, MappedRegistry<?>>> LOADING = new ThreadLocal<>();

    @SuppressWarnings("unchecked")
    public static <T> RegistryData<T> find(ResourceKey<?> key) {
        return (RegistryData<T>) WORLDGEN_REGISTRIES.stream().filter(d -> d.key() == key).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No codec for registry " + key));
    }

    /** The registry of that key being read now, or null outside a load. */
    @SuppressWarnings("unchecked")
    static <T> MappedRegistry<T> loading(ResourceKey<? extends Registry<T>> key) {
        Map<ResourceKey<?>, MappedRegistry<?>> registries = LOADING.get();
        return registries == null ? null : (MappedRegistry<T>) registries.computeIfAbsent(key, k -> new MappedRegistry<>());
    }

    /** Reads every worldgen registry's files; each registry is empty when no pack has files for it. */
    public static RegistryAccess load() {
        Map<ResourceKey<?>, MappedRegistry<?>> registries = new LinkedHashMap<>();
        LOADING.set(registries);
        try {
            for (RegistryData<?> data : WORLDGEN_REGISTRIES) {
                loadRegistry(data);
            }
        } finally {
            LOADING.remove();
        }
        return new RegistryAccess.ImmutableRegistryAccess(new LinkedHashMap<>(registries));
    }

    private static <T> void loadRegistry(RegistryData<T> data) {
        MappedRegistry<T> registry = loading(data.key());
        String folder = data.key().m_135782_().m_135815_();
        try {
            for (URL url : Collections.list(RegistryDataLoader.class.getClassLoader().getResources("data"))) {
                // Only folders on the class path are read, so data inside jars is skipped;
                // Minecraft reads each pack through its resource manager.
                if (!url.getProtocol().equals("file")) {
                    continue;
                }
                Path root = Path.of(url.toURI());
                List<Path> files = new ArrayList<>();
                try (Stream<Path> walk = Files.walk(root)) {
                    walk.filter(p -> p.toString().endsWith(".json")).map(root::relativize)
                            .filter(p -> p.getNameCount() > 1 && p.subpath(1, p.getNameCount()).toString().replace('\\', '/').startsWith(folder + "/"))
                            .sorted().forEach(files::add);
                }
                for (Path file : files) {
                    String rest = file.subpath(1, file.getNameCount()).toString().replace('\\', '/').substring(folder.length() + 1);
                    ResourceLocation id = new ResourceLocation(file.getName(0).toString(), rest.substring(0, rest.length() - ".json".length()));
                    // A file that fails to decode throws at once here; Minecraft collects the
                    // errors of all entries and reports them together.
                    T value = data.elementCodec().decode(JsonParser.parseString(Files.readString(root.resolve(file))));
                    registry.register(ResourceKey.m_135785_(data.key(), id), value);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
