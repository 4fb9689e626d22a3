/*
 * Typed, named configuration values, each with a default, a current value and optional callbacks
 * for change and save. The four nested subclasses fix the type, record its primitive or String
 * class as the category, store the value under the single tag key "value", and make copies.
 * setValue is the write path for deserializing and copying. Of these two, only deserializing can
 * fire onChange, because a fresh copy has no callbacks.
 */
package com.quadelia.torchesbecomesunlight.server.util.globleconfig;

import com.quadelia.rosmontislib.sync.ITagSerializable;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;

// 字段基类
public abstract class ConfigField<T> implements ITagSerializable<CompoundTag> {
    private final String id;
    private final Class<T> category;
    private final String name;
    private final T defaultValue;
    /**
     * Starts equal to defaultValue; the constructor assigns it directly, so onChange never fires
     * for the initial value.
     */
    private T value;
    private Consumer<T> onChange;
    private Runnable onSave;

    public ConfigField(String id, Class<T> category, String name, T defaultValue) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public void setValue(T value) {
        T oldValue = this.value;
        this.value = value;
        // Fires only when the new value differs by equals from the old one, so setting 5 over 5
        // runs nothing; equals is called on the old value, which must therefore be non-null once a
        // callback is set.
        if (onChange != null && !oldValue.equals(value)) {
            onChange.accept(value);
        }
    }

    /**
     * Runs the callback given to setOnSave and does nothing when none is set; no tag is written
     * here.
     */
    public void save() {
        if (onSave != null) {
            onSave.run();
        }
    }

    // 深拷贝方法，子类必须实现
    public abstract ConfigField<T> copy();

    // Getter methods
    public String getId() { return id; }
    public Class<T> getCategory() { return category; }
    public String getName() { return name; }
    public T getDefaultValue() { return defaultValue; }
    public T getValue() { return value; }

    public void setOnChange(Consumer<T> onChange) {
        this.onChange = onChange;
    }

    public void setOnSave(Runnable onSave) {
        this.onSave = onSave;
    }

    // 特定类型字段的实现
    public static class IntField  extends ConfigField<Integer>{
        private final int min;
        /**
         * min and max are only stored and read back through getMin and getMax; setValue and
         * deserializeNBT do not apply them.
         */
        private final int max;

        public IntField(String id, String name, int defaultValue, int min, int max) {
            // The category is int.class rather than Integer.class, so ConfigManager groups
            // IntFields under the primitive class.
            super(id, int.class, name, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag compoundTag = new CompoundTag();
            compoundTag.m_128405_("value", getValue());
            return compoundTag;
        }

        @Override
        public void deserializeNBT(CompoundTag data) {
            // Goes through setValue, so a loaded value that differs from the current one triggers
            // onChange.
            setValue(data.m_128451_("value"));
        }

        @Override
        public IntField copy() {
            // The copy starts from the same id, name, default and bounds, then receives the
            // current value; onChange and onSave are not carried over.
            IntField field = new IntField(getId(), getName(), getDefaultValue(), min, max);
            field.setValue(getValue());
            return field;
        }

        public int getMin() { return min; }
        public int getMax() { return max; }
    }

    public static class StringField extends ConfigField<String> {
        public StringField(String id, String name, String defaultValue) {
            super(id, String.class, name, defaultValue);
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag compoundTag = new CompoundTag();
            compoundTag.m_128359_("value", getValue());
            return compoundTag;
        }

        @Override
        public void deserializeNBT(CompoundTag data) {
            setValue(data.m_128461_("value"));
        }

        @Override
        public StringField copy() {
            StringField field = new StringField(getId(), getName(), getDefaultValue());
            field.setValue(getValue());
            return field;
        }
    }

    public static class BooleanField extends ConfigField<Boolean> {
        public BooleanField(String id, String name, boolean defaultValue) {
            super(id, boolean.class, name, defaultValue);
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag compoundTag = new CompoundTag();
            compoundTag.m_128379_("value", getValue());
            return compoundTag;
        }

        @Override
        public void deserializeNBT(CompoundTag data) {
            setValue(data.m_128471_("value"));
        }

        @Override
        public BooleanField copy() {
            BooleanField field = new BooleanField(getId(), getName(), getDefaultValue());
            field.setValue(getValue());
            return field;
        }
    }

    public static class FloatField extends ConfigField<Float> {
        private final float min;
        private final float max;

        public FloatField(String id, String name, float defaultValue, float min, float max) {
            super(id, float.class, name, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag compoundTag = new CompoundTag();
            compoundTag.m_128350_("value", getValue());
            return compoundTag;
        }

        @Override
        public void deserializeNBT(CompoundTag data) {
            setValue(data.m_128457_("value"));
        }

        @Override
        public FloatField copy() {
            // Same copy rule as IntField: bounds and current value are carried, callbacks are not.
            FloatField field = new FloatField(getId(), getName(), getDefaultValue(), min, max);
            field.setValue(getValue());
            return field;
        }

        public float getMin() { return min; }
        public float getMax() { return max; }
    }
}
