// Stand-in for Minecraft's ClientboundBlockEntityDataPacket (not the real class): a block entity's update tag for the client.
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) {
        this.pos = pos;
        this.tag = tag;
    }

    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) { // create
        return new ClientboundBlockEntityDataPacket(blockEntity.m_58899_(), blockEntity.m_5995_());
    }

    public CompoundTag m_131708_() { return tag; } // getTag

    public void handleOnClient(Minecraft client) {
        BlockEntity blockEntity = client.f_91073_.m_7702_(pos);
        if (blockEntity != null) {
            // The connection passed is null here; on Forge the client's packet listener passes its
            // own connection.
            blockEntity.onDataPacket(null, this);
        }
    }
}
