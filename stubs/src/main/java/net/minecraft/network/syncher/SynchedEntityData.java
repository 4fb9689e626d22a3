// Stand-in for Minecraft's SynchedEntityData (not the real class): an entity's values kept alike on server and client.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    /** The last id each entity class handed out; a class counts on from its nearest ancestor's last id. */
    private static final Map<Class<? extends Entity>, Integer> LAST_ID = new HashMap<>();

    private static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        final T initial;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.initial = value;
            this.value = value;
        }
    }

    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) { // defineId
        int id = 0;
        if (LAST_ID.containsKey(clazz)) {
            id = LAST_ID.get(clazz) + 1;
        } else {
            for (Class<?> c = clazz.getSuperclass(); c != null && c != Object.class; c = c.getSuperclass()) {
                if (LAST_ID.containsKey(c)) {
                    id = LAST_ID.get(c) + 1;
                    break;
                }
            }
        }
        if (id > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        }
        LAST_ID.put(clazz, id);
        return serializer.m_135021_(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) { // define
        if (items.containsKey(accessor.m_135015_())) {
            throw new IllegalArgumentException("Duplicate id value for " + accessor.m_135015_() + "!");
        }
        items.put(accessor.m_135015_(), new DataItem<>(accessor, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
        DataItem<T> item = (DataItem<T>) items.get(accessor.m_135015_());
        if (item == null) {
            throw new IllegalArgumentException("Unknown data id " + accessor.m_135015_() + " for " + entity.getClass().getSimpleName());
        }
        return item;
    }

    public <T> T m_135370_(EntityDataAccessor<T> accessor) { return item(accessor).value; } // get

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) { // set
        DataItem<T> item = item(accessor);
        if (!Objects.equals(item.value, value)) {
            item.value = value;
            item.dirty = true;
            entity.m_7350_(accessor);
        }
    }

    /** Sets the value; with force, a value equal to the old one counts as a change too. */
    public <T> void m_276349_(EntityDataAccessor<T> accessor, T value, boolean force) { // set
        DataItem<T> item = item(accessor);
        if (force || !Objects.equals(item.value, value)) {
            item.value = value;
            item.dirty = true;
            entity.m_7350_(accessor);
        }
    }

    /**
     * Copies values to the other side's entity, which hears of each: at spawn those that differ
     * from their defaults, later those set since the last copy.
     */
    public void copyTo(SynchedEntityData target, boolean spawn) {
        for (DataItem<?> item : items.values()) {
            if (spawn ? !Objects.equals(item.value, item.initial) : item.dirty) {
                copyItem(item, target);
            }
            item.dirty = false;
        }
    }

    private static <T> void copyItem(DataItem<T> item, SynchedEntityData target) {
        target.m_276349_(item.accessor, item.accessor.m_135016_().m_7020_(item.value), true);
    }
}
