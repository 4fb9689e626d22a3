// Stand-in for Forge's DatapackBuiltinEntriesProvider (not the real class): runs the bootstraps and writes each of the mods' entries through its registry's codec as JSON.
package net.minecraftforge.common.data;

import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = modIds;
    }

    /** Each entry goes to data/<namespace>/<registry path>/<path>.json. */
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) { // run
        // The lookup provider is awaited but its value is dropped, so only the builder's own
        // entries are written, whereas Forge's provider builds them on top of the given
        // registries.
        return registries.thenRun(() -> builder.build().forEach((key, registry) -> write(cache, key, registry)));
    }

    private <T> void write(CachedOutput cache, ResourceKey<?> registryKey, MappedRegistry<T> registry) {
        RegistryDataLoader.RegistryData<T> data = RegistryDataLoader.find(registryKey);
        registry.entries().forEach((key, value) -> {
            ResourceLocation id = key.m_135782_();
            if (!modIds.contains(id.m_135827_())) {
                return;
            }
            Path path = output.m_245114_().resolve("data").resolve(id.m_135827_())
                    .resolve(registryKey.m_135782_().m_135815_()).resolve(id.m_135815_() + ".json");
            String json = new GsonBuilder().setPrettyPrinting().create().toJson(data.elementCodec().encode(value));
            try {
                cache.write(path, json.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @Override
    public String m_6055_() { return "Registries"; } // getName
}
