// Stand-in for the global properties Forge's launcher keeps for Mixin (not the real class): a map.
package net.minecraftforge.fml.loading;

import java.util.HashMap;
import java.util.Map;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/** Found by Mixin through META-INF/services. */
public class MixinLaunchProperties implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {
    }

    /**
     * These properties live only in this map, not on the shared ModLauncher blackboard that
     * Mixin's ModLauncher service reads and writes.
     */
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    @Override
    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) {
        return (T) properties.get(key);
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        properties.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) properties.getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = properties.get(key);
        return value != null ? value.toString() : defaultValue;
    }
}
