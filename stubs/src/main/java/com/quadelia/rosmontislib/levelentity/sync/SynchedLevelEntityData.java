// Stand-in for rosmontislib's SynchedLevelEntityData (not the real class): a level entity's values kept alike on server and client.
package com.quadelia.rosmontislib.levelentity.sync;

import com.quadelia.rosmontislib.levelentity.LevelEntity;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializer;

public class SynchedLevelEntityData {
    /** The last id each class handed out; a class counts on from its nearest ancestor's last id. */
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();

    private static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }

    private final LevelEntity entity;
    private final Map<Integer, DataItem<?>> items = new LinkedHashMap<>();

    public SynchedLevelEntityData(LevelEntity entity) {
        this.entity = entity;
    }

    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends LevelEntity> clazz, EntityDataSerializer<T> serializer) {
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
        LAST_ID.put(clazz, id);
        return serializer.m_135021_(id);
    }

    public <T> void define(EntityDataAccessor<T> accessor, T value) {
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

    public <T> T get(EntityDataAccessor<T> accessor) { return item(accessor).value; }

    public <T> void set(EntityDataAccessor<T> accessor, T value) { set(accessor, value, false); }

    /** A forced set reaches the client even when the value is unchanged. */
    public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
        DataItem<T> item = item(accessor);
        if (force || !Objects.equals(item.value, value)) {
            item.value = value;
            item.dirty = true;
            entity.onSyncedDataUpdated(accessor);
        }
    }

    /**
     * Copies the values to the client copy's data: all of them quietly (as its spawn carries them), or those set since
     * the last copy, each announced to the copy's onSyncedDataUpdated.
     */
    public void copyTo(SynchedLevelEntityData target, boolean all) {
        for (DataItem<?> item : items.values()) {
            if (all || item.dirty) {
                copyItem(item, target, !all);
                item.dirty = false;
            }
        }
    }

    private static <T> void copyItem(DataItem<T> item, SynchedLevelEntityData target, boolean announce) {
        DataItem<T> into = target.item(item.accessor);
        into.value = item.accessor.m_135016_().m_7020_(item.value);
        if (announce) {
            target.entity.onSyncedDataUpdated(item.accessor);
        }
    }
}
