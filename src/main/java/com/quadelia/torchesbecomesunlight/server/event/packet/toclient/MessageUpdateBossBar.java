/*
 * Sends a boss bar's UUID and an int render type to a client. On its main thread, the client keeps
 * the latest type for each bar in the static RENDER_TYPES map. A type of -1 removes that bar's
 * entry instead of storing it.
 */
package com.quadelia.torchesbecomesunlight.server.event.packet.toclient;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells a player's client how to show a boss bar, by the bar's id; -1 means it is no longer shown.
 */
public class MessageUpdateBossBar {
    /** The client's render type of each boss bar it shows. */
    public static final Map<UUID, Integer> RENDER_TYPES = new HashMap<>();

    private final UUID barId;
    private final int renderType;

    public MessageUpdateBossBar(UUID barId, int renderType) {
        this.barId = barId;
        this.renderType = renderType;
    }

    public static void serialize(MessageUpdateBossBar message, FriendlyByteBuf buf) {
        buf.m_130077_(message.barId);
        // The UUID is written first and then the int; deserialize reads them in the same order.
        buf.writeInt(message.renderType);
    }

    public static MessageUpdateBossBar deserialize(FriendlyByteBuf buf) {
        return new MessageUpdateBossBar(buf.m_130259_(), buf.readInt());
    }

    public static class Handler implements BiConsumer<MessageUpdateBossBar, Supplier<NetworkEvent.Context>> {
        @Override
        public void accept(MessageUpdateBossBar message, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // Runs on the client's main thread, so the unsynchronized HashMap is only touched
            // there.
            context.enqueueWork(() -> {
                // -1 removes the entry, and removing an id that is not present does nothing; any
                // other value replaces the bar's earlier type.
                if (message.renderType == -1) {
                    RENDER_TYPES.remove(message.barId);
                } else {
                    RENDER_TYPES.put(message.barId, message.renderType);
                }
            });
            context.setPacketHandled(true);
        }
    }
}
