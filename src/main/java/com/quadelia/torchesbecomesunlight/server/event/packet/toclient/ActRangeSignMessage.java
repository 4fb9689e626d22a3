/*
 * Sends one block position from the server to a single player; that player's client stores it in
 * the static rangeSign on its main thread. showBlockInter does nothing when called on a client
 * level or for a player that is not a ServerPlayer.
 */
package com.quadelia.torchesbecomesunlight.server.event.packet.toclient;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Marks a position for one player's client, which keeps it as its range sign.
 */
public class ActRangeSignMessage {
    /** The client's range sign: the last position it was sent. */
    public static BlockPos rangeSign;

    private final BlockPos pos;

    public ActRangeSignMessage(BlockPos pos) {
        this.pos = pos;
    }

    public static void showBlockInter(Player player, BlockPos pos, Level level) {
        // Both checks must pass; otherwise no packet is sent.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            TorchesBecomeSunlight.NETWORK.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ActRangeSignMessage(pos));
        }
    }

    public static void serialize(ActRangeSignMessage message, FriendlyByteBuf buf) {
        // The position is the only payload, and deserialize reads it back with the matching
        // block-position read.
        buf.m_130064_(message.pos);
    }

    public static ActRangeSignMessage deserialize(FriendlyByteBuf buf) {
        return new ActRangeSignMessage(buf.m_130135_());
    }

    public static class Handler implements BiConsumer<ActRangeSignMessage, Supplier<NetworkEvent.Context>> {
        @Override
        public void accept(ActRangeSignMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // Written through enqueueWork so the static field is set on the client's main thread
            // rather than the network thread; each new message overwrites the previous sign.
            context.enqueueWork(() -> rangeSign = message.pos);
            context.setPacketHandled(true);
        }
    }
}
