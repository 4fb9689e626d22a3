/*
 * Single shared registry of ConfigField objects, filled at construction by the public field
 * initializers below. Each register method builds a typed field, indexes it by id in fields and
 * appends it to the list for its category class, so callers can look fields up by id or group them
 * by type. sendToServer wraps a field in UIToServerMessage for the network channel.
 */
package com.quadelia.torchesbecomesunlight.server.util.globleconfig;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.event.packet.toserver.UIToServerMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// 配置管理器
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    /**
     * These map declarations must stay above the TEST fields, because instance initializers run in
     * textual order and registerField would otherwise meet null maps.
     */
    private final Map<String, ConfigField<?>> fields = new ConcurrentHashMap<>();
    private final Map<Class<?>, List<ConfigField<?>>> categories = new ConcurrentHashMap<>();

    private ConfigManager() {}

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * These five calls run once, when INSTANCE is created; the two FloatFields share the
     * float.class list, so categories ends up with four keys.
     */
    public final ConfigField.IntField TEST = registerInt("test", "TEST", 1, 0,100);
    public final ConfigField.BooleanField TEST1 = registerBoolean("test1", "TEST1", false);
    public final ConfigField.FloatField FLOAT_2 = registerFloat("float2", "FLOAT2", 1.0f, 0f, 10000f);
    public final ConfigField.FloatField FLOAT_1 = registerFloat("float1", "FLOAT1", 1.0f, 0f, 10000f);
    public final ConfigField.StringField TEST3 = registerString("test3", "TEST3", "test");

    // 注册字段的方法
    public ConfigField.IntField registerInt(String id, String name, int defaultValue, int min, int max) {
        ConfigField.IntField field = new ConfigField.IntField(id, name, defaultValue, min, max);
        registerField(field);
        return field;
    }

    public ConfigField.StringField registerString(String id, String name, String defaultValue) {
        ConfigField.StringField field = new ConfigField.StringField(id, name, defaultValue);
        registerField(field);
        return field;
    }

    public ConfigField.BooleanField registerBoolean(String id, String name, boolean defaultValue) {
        ConfigField.BooleanField field = new ConfigField.BooleanField(id, name, defaultValue);
        registerField(field);
        return field;
    }

    public ConfigField.FloatField registerFloat(String id, String name, float defaultValue, float min, float max) {
        ConfigField.FloatField field = new ConfigField.FloatField(id, name, defaultValue, min, max);
        registerField(field);
        return field;
    }

    private void registerField(ConfigField<?> field) {
        // A repeated id replaces the earlier entry in fields, while categories keeps both fields
        // in its list.
        fields.put(field.getId(), field);
        categories.computeIfAbsent(field.getCategory(), k -> new ArrayList<>()).add(field);
    }

    // 获取字段值
    @SuppressWarnings("unchecked")
    public <T> T getValue(String id) {
        // Unknown ids give null; the cast is unchecked, so asking for the wrong T fails only where
        // the caller uses the result.
        ConfigField<T> field = (ConfigField<T>) fields.get(id);
        return field != null ? field.getValue() : null;
    }

    @SuppressWarnings("unchecked")
    public <T> ConfigField<T> getField(String id) {
        return (ConfigField<T>) fields.get(id);
    }

    public Map<Class<?>, List<ConfigField<?>>> getCategories() {
        // Copies only the map; the lists inside are the same objects that registerField appends
        // to.
        return new HashMap<>(categories);
    }

    public Map<String, ConfigField<?>> getFields() {
        return new HashMap<>(fields);
    }

    public void resetToDefaults() {
        for (ConfigField field : fields.values()) {
            // Uses setValue, so each field whose value actually changes fires its onChange.
            field.setValue(field.getDefaultValue());
        }
    }

    public void init(){
        for (ConfigField configField : fields.values()) {
            configField.setValue(configField.getDefaultValue());
        }
    }

    // 发送配置到服务器
    public void sendToServer(ConfigField<?> configField) {
         TorchesBecomeSunlight.NETWORK.sendToServer(new UIToServerMessage(configField));
    }

}
