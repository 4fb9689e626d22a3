/*
 * Block entity that, every 5 ticks on the server, looks for demons within 8 blocks of its centre
 * and counts the checks that find none; each time that count reaches 10 it recharges nearby
 * players. The recharge, fullEnergy, finds each player within 8 blocks and raises the energy of
 * the first portable instrument stack in their inventory. On the server it then writes the EVENT
 * synced value, and onSyncedDataUpdated reacts on the client by running fullEnergy there too, so
 * both sides apply the same increase. tick and fullEnergy share the two counter fields of the
 * instance.
 */
package com.quadelia.torchesbecomesunlight.server.block.blockentity;

import com.quadelia.torchesbecomesunlight.server.block.blockentity.sync.SynchedBlockEntityData;
import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonEntity;
import com.quadelia.torchesbecomesunlight.server.init.BlockEntityHandle;
import com.quadelia.torchesbecomesunlight.server.init.ItemHandle;
import com.quadelia.torchesbecomesunlight.server.item.weapon.PortableSpecificationInstrument;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class SpecificationInstrumentBlockEntity extends AutoSynTagBlockEntity {
    /**
     * Synced only as a signal: it always holds an empty tag, and writing it is what reaches the
     * client handler in onSyncedDataUpdated.
     */
    private static final EntityDataAccessor<CompoundTag> EVENT = SynchedBlockEntityData.defineId(SpecificationInstrumentBlockEntity.class, EntityDataSerializers.f_135042_);
    /**
     * Demon-free checks since the last recharge; it goes back to 0 when it reaches 10, and a check
     * that finds a demon leaves it unchanged rather than clearing it.
     */
    public int increaseCount;
    /**
     * Raised on each call to tick; only its value modulo 5 is used, to space out the demon checks.
     */
    public int tickCount;

    public SpecificationInstrumentBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityHandle.SPECIFICATION_INSTRUMENT.get(), pPos, pBlockState);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, SpecificationInstrumentBlockEntity blockEntity) {
        blockEntity.tickCount++;
        // Server side only, one check per 5 ticks, so 10 demon-free checks take at least 50 ticks.
        if(!level.f_46443_ && blockEntity.tickCount % 5 == 0){
            boolean  demonNear = false;
            // A unit box grown by 8 on each side and moved to the block's centre spans 17 blocks
            // per axis; the distance filter below trims it to a sphere of radius 8.
            AABB aabb = new AABB(-0.5, -0.5, -0.5, 0.5, 0.5, 0.5).m_82400_(8).m_82383_(pos.m_252807_());
            List<DemonEntity> entitiesOfClass = level.m_6443_(DemonEntity.class, aabb, demonEntity -> demonEntity.m_20182_().m_82554_(pos.m_252807_())<8.0D);
            if(!entitiesOfClass.isEmpty()) demonNear = true;
            if(!demonNear) blockEntity.increaseCount++;
            if(blockEntity.increaseCount >= 10){
                // fullEnergy runs before the reset and also sends the client signal.
                blockEntity.fullEnergy();
                blockEntity.increaseCount = 0;
            }
        }
        // Runs on every tick, not only every fifth, and only for a ServerLevel.
        if (level instanceof ServerLevel serverLevel)
            onServerTick(serverLevel, pos, blockEntity);

    }

    public void fullEnergy(){
        BlockPos pos = this.m_58899_();
        AABB aabb = new AABB(-0.5, -0.5, -0.5, 0.5, 0.5, 0.5).m_82400_(8).m_82383_(pos.m_252807_());
        // Same sphere of radius 8 as the demon search, here for players.
        List<Player> entitiesOfClass = f_58857_.m_6443_(Player.class, aabb, player -> player.m_20182_().m_82554_(pos.m_252807_())<8.0D);
        for(Player player : entitiesOfClass){
            Inventory inventory = player.m_150109_();
            for(ItemStack itemStack : inventory.f_35974_){
                if(itemStack.m_150930_(ItemHandle.PORTABLE_SPECIFICATION_INSTRUMENT.get())){
                    PortableSpecificationInstrument item = (PortableSpecificationInstrument) itemStack.m_41720_();
                    item.increaseEnergy(itemStack);
                    // Only the first matching stack per player is charged; other instruments in
                    // the same inventory are skipped.
                    break;
                }
            }
        }
        // On the client fullEnergy is reached through onSyncedDataUpdated; this guard stops it
        // from setting EVENT again there.
        if (!this.f_58857_.f_46443_)
            this.blockEntityData.set(EVENT, new CompoundTag(), true);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);

    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
    }

    @Override
    public <T> void onSyncedDataUpdated(EntityDataAccessor<T> pKey) {
        super.onSyncedDataUpdated(pKey);
        // Only the client reacts, and only to EVENT, repeating the recharge locally.
        if (this.f_58857_.f_46443_ && pKey == EVENT) {
            this.fullEnergy();
        }
    }


    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    private void markUpdated() {
        this.m_6596_();
        this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
    }

    /**
     * The update tag is always empty, so it carries no fields of this block entity.
     */
    @Override
    public CompoundTag m_5995_() {
        return new CompoundTag();
    }


    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        super.onDataPacket(net, pkt);
    }

    /**
     * Registers EVENT with an empty default; the set in fullEnergy depends on this entry existing.
     */
    @Override
    protected void defineSynchedData() {
        this.blockEntityData.define(EVENT, new CompoundTag());
    }

    @Override
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }

}
