// Stand-in for Forge's LanguageProvider (not the real class): collects a locale's translations by key and writes them as assets/<modid>/lang/<locale>.json.
package net.minecraftforge.common.data;

import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    /** Adds the translations, then writes them sorted by key in UTF-8. */
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) { // run
        addTranslations();
        if (data.isEmpty()) {
            return CompletableFuture.completedFuture(null);
        }
        String json = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(data);
        // The stub writes the file at once on the calling thread and returns a finished future,
        // unlike Forge, which hands the JSON to DataProvider.saveStable and gets back a future for
        // a background write.
        try {
            cache.write(output.m_245114_().resolve("assets").resolve(modid).resolve("lang").resolve(locale + ".json"), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String m_6055_() { return "Languages: " + locale; } // getName

    public void add(Item key, String name) { add(key.m_5524_(), name); }

    public void add(Block key, String name) { add(key.m_7705_(), name); }

    public void add(EntityType<?> key, String name) { add(key.m_20675_(), name); }

    public void add(MobEffect key, String name) { add(key.m_19481_(), name); }

    /** A key added twice throws. */
    public void add(String key, String value) {
        if (data.put(key, value) != null) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
    }
}
