// Stand-in for Minecraft's BlockEntity (not the real class): the data a block keeps at its position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private final BlockState blockState;
    protected Level f_58857_; // level
    /** Forge's persistent data, kept under ForgeData. */
    private CompoundTag customPersistentData;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() { return type; } // getType

    public BlockPos m_58899_() { return worldPosition; } // getBlockPos

    public BlockState m_58900_() { return blockState; } // getBlockState

    public Level m_58904_() { return f_58857_; } // getLevel

    public void m_142339_(Level level) { f_58857_ = level; } // setLevel

    /** Marks the block entity's data as changed; the host saves no chunks, so nothing more happens. */
    public void m_6596_() { // setChanged
    }

    protected void m_183515_(CompoundTag tag) { // saveAdditional
    }

    /** Reads the block entity's data; Forge keeps what is under ForgeData. */
    public void m_142466_(CompoundTag tag) { // load
        if (tag.m_128441_("ForgeData")) {
            customPersistentData = tag.m_128469_("ForgeData").m_6426_();
        }
    }

    /** The block entity's own data and Forge's ForgeData, without its id and position. */
    public CompoundTag m_187480_() { // saveWithoutMetadata
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        if (customPersistentData != null) {
            tag.m_128365_("ForgeData", customPersistentData.m_6426_());
        }
        return tag;
    }

    public CompoundTag m_5995_() { return new CompoundTag(); } // getUpdateTag

    public Packet<ClientGamePacketListener> m_58483_() { return null; } // getUpdatePacket

    /** Forge's hook for the update packet arriving on the client: loads its tag. */
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        m_142466_(pkt.m_131708_());
    }
}
