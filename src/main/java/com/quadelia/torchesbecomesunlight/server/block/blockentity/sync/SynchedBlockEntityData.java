package com.quadelia.torchesbecomesunlight.server.block.blockentity.sync;

import com.quadelia.torchesbecomesunlight.server.block.blockentity.AutoSynTagBlockEntity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * A block entity's values kept alike on the server and its client copy: each change, or forced
 * set, is marked until the server sends it, and the side it reaches hears of it.
 */
public class SynchedBlockEntityData {
    /** The last id each block entity class handed out; a class counts on from its nearest ancestor's. */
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

    private final AutoSynTagBlockEntity blockEntity;
    private final Map<Integer, DataItem<?>> items = new LinkedHashMap<>();

    public SynchedBlockEntityData(AutoSynTagBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends BlockEntity> clazz, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            if (LAST_ID.containsKey(c)) {
                id = LAST_ID.get(c) + 1;
                break;
            }
        }
        LAST_ID.put(clazz, id);
        return serializer.m_135021_(id);
    }

    public <T> void define(EntityDataAccessor<T> accessor, T value) {
        items.put(accessor.m_135015_(), new DataItem<>(accessor, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        return ((DataItem<T>) items.get(accessor.m_135015_())).value;
    }

    @SuppressWarnings("unchecked")
    public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
        DataItem<T> item = (DataItem<T>) items.get(accessor.m_135015_());
        if (force || !Objects.equals(item.value, value)) {
            item.value = value;
            item.dirty = true;
            blockEntity.onSyncedDataUpdated(accessor);
        }
    }

    /** Hands each marked value to the other side's copy, which hears of it, and clears the marks. */
    public void sendChanges(SynchedBlockEntityData target) {
        for (DataItem<?> item : items.values()) {
            if (item.dirty) {
                send(item, target);
                item.dirty = false;
            }
        }
    }

    private static <T> void send(DataItem<T> item, SynchedBlockEntityData target) {
        target.set(item.accessor, item.accessor.m_135016_().m_7020_(item.value), true);
    }
}
