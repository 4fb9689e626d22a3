// Stand-in for Forge's mod loader (not the real class): finds the mods by META-INF/mods.toml, builds them and posts the loading events.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger(ModLoader.class);
    private static final byte[] MOD_ANNOTATION = "Lnet/minecraftforge/fml/common/Mod".getBytes(StandardCharsets.UTF_8);
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static boolean loaded;

    /** Loads every mod on the class path once per process: construction, COMMON configs, registries, key mappings, setup. */
    public static synchronized void loadMods(Path gameDir) {
        if (loaded) {
            return;
        }
        loaded = true;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                loadModFile(url, loader);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ModLoadingContext.get().setActiveMod(null, null);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, gameDir.resolve("config"));
        ForgeRegistries.all().forEach(registry -> postToMods(new RegisterEvent(registry)));
        postToMods(new EntityAttributeCreationEvent());
        postToMods(new RegisterKeyMappingsEvent());
        postToMods(new FMLCommonSetupEvent());
    }

    public static void postToMods(Event event) {
        MOD_BUSES.values().forEach(bus -> bus.post(event));
    }

    private static void loadModFile(URL modsToml, ClassLoader loader) throws IOException {
        List<String> modIds = new ArrayList<>();
        try (InputStream in = modsToml.openStream()) {
            Config toml = new TomlParser().parse(in);
            List<UnmodifiableConfig> mods = toml.get("mods");
            mods.forEach(mod -> modIds.add(mod.get("modId")));
        }
        Path root;
        try {
            // Only mods.toml files under a class folder load here; Forge also loads mods packed in
            // jars.
            root = Path.of(modsToml.toURI()).getParent().getParent();
        } catch (URISyntaxException | IllegalArgumentException e) {
            throw new IOException("Mods must be loaded from a class folder: " + modsToml, e);
        }
        List<Class<?>> annotated = new ArrayList<>();
        // Forge finds annotated classes from its scan of the mod files; here a class counts when
        // its bytes hold the Mod descriptor prefix, which the nested EventBusSubscriber descriptor
        // also begins with.
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                if (contains(Files.readAllBytes(file), MOD_ANNOTATION)) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    annotated.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (String modId : modIds) {
            IEventBus modBus = new EventBus();
            MOD_BUSES.put(modId, modBus);
            ModLoadingContext.get().setActiveMod(modId, modBus);
            for (Class<?> clazz : annotated) {
                Mod mod = clazz.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    construct(clazz);
                    LOGGER.info("Loaded mod {} ({})", modId, clazz.getName());
                }
            }
            for (Class<?> clazz : annotated) {
                Mod.EventBusSubscriber subscriber = clazz.getAnnotation(Mod.EventBusSubscriber.class);
                boolean forThisMod = subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId));
                // Acts as a client: a subscriber listed only for the dedicated server is skipped,
                // where Forge checks the dist it really runs on.
                if (forThisMod && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(clazz);
                }
            }
        }
    }

    private static void construct(Class<?> clazz) {
        try {
            clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct mod " + clazz.getName(), e.getCause() != null ? e.getCause() : e);
        }
    }

    private static boolean contains(byte[] data, byte[] pattern) {
        outer:
        for (int i = 0; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
