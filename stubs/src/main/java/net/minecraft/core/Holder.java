// Stand-in for Minecraft's Holder (not the real interface): a registry entry, held directly or by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_(); // value

    /** Whether this is the entry of that key; a direct holder has no key. */
    boolean m_203565_(ResourceKey<T> key); // is

    static <T> Holder<T> m_205709_(T value) { // direct
        return new Direct<>(value);
    }

    class Direct<T> implements Holder<T> {
        private final T value;

        Direct(T value) {
            this.value = value;
        }

        public T m_203334_() { return value; } // value

        public boolean m_203565_(ResourceKey<T> key) { return false; } // is
    }

    /** An entry known by its key; its value is bound when the entry is registered. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;

        public Reference(ResourceKey<T> key) {
            this.key = key;
        }

        public ResourceKey<T> m_205785_() { return key; } // key

        public void bindValue(T value) { this.value = value; }

        public T m_203334_() { // value
            if (value == null) {
                throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry");
            }
            return value;
        }

        public boolean m_203565_(ResourceKey<T> key) { return this.key == key; } // is
    }
}
