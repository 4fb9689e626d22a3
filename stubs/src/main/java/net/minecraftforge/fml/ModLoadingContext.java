// Stand-in for Forge's ModLoadingContext (not the real class): the mod being constructed now.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * One shared instance, where Forge keeps a context per thread; the active mod is whichever one
     * setActiveMod last named.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeModId;
    private IEventBus activeModBus;
    private final Map<String, Map<Class<?>, Supplier<?>>> extensionPoints = new HashMap<>();

    public static ModLoadingContext get() { return INSTANCE; }

    public void setActiveMod(String modId, IEventBus modBus) {
        this.activeModId = modId;
        this.activeModBus = modBus;
    }

    public IEventBus getActiveModBus() { return activeModBus; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ConfigTracker.INSTANCE.trackConfig(new ModConfig(type, spec, activeModId));
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensionPoints.computeIfAbsent(activeModId, id -> new HashMap<>()).put(point, extension);
    }

    /** What the mod registered for the extension point, if it did (the mod list asks this). */
    public <T> Optional<T> getExtensionPoint(String modId, Class<T> point) {
        return Optional.ofNullable(extensionPoints.getOrDefault(modId, Map.of()).get(point)).map(extension -> point.cast(extension.get()));
    }
}
