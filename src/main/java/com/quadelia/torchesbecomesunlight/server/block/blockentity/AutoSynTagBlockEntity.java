package com.quadelia.torchesbecomesunlight.server.block.blockentity;

import com.quadelia.torchesbecomesunlight.server.block.blockentity.sync.SynchedBlockEntityData;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block entity whose synched data the server sends to its client copy each tick it changed.
 */
public abstract class AutoSynTagBlockEntity extends BlockEntity {
    protected final SynchedBlockEntityData blockEntityData = new SynchedBlockEntityData(this);

    public AutoSynTagBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        defineSynchedData();
    }

    protected abstract void defineSynchedData();

    public <T> void onSyncedDataUpdated(EntityDataAccessor<T> key) {
    }

    /**
     * Sends the changed values to the block entity's copy on the client of that level.
     */
    public static void onServerTick(ServerLevel level, BlockPos pos, AutoSynTagBlockEntity blockEntity) {
        Minecraft client = Minecraft.m_91087_();
        if (client != null && level == level.m_7654_().m_129783_() && client.f_91073_.m_7702_(pos) instanceof AutoSynTagBlockEntity copy) {
            blockEntity.blockEntityData.sendChanges(copy.blockEntityData);
        }
    }
}
