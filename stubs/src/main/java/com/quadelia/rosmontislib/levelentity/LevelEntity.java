// Stand-in for rosmontislib's LevelEntity (not the real class): an object that lives in a level rather than in the world, one per type and level.
package com.quadelia.rosmontislib.levelentity;

import com.quadelia.rosmontislib.levelentity.sync.SynchedLevelEntityData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.level.Level;

public abstract class LevelEntity {
    private final LevelEntityType<?> type;
    /** Set by the manager that creates it. */
    public Level level;
    public final SynchedLevelEntityData levelEntityData;

    public LevelEntity(LevelEntityType<?> type) {
        this.type = type;
        this.levelEntityData = new SynchedLevelEntityData(this);
        defineSynchedData();
    }

    /** Called once a tick with its level. */
    public void tick() {
    }

    protected void defineSynchedData() {
    }

    /** A synched value changed: set on this side, or arrived from the server on the client. */
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
    }

    /** Writes its state into the tag; false leaves it out of the level's data. */
    public boolean save(CompoundTag tag) {
        return true;
    }

    public void load(CompoundTag tag) {
    }
}
