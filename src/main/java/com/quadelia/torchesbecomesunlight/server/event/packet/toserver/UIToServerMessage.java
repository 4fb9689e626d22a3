/*
 * Sends one config field from the client to the server as its id string and an NBT snapshot. On
 * the server's main thread, the handler finds the field with that id in ConfigManager and loads
 * the snapshot into it. The public constructor takes the snapshot when the message is built, so
 * later edits to the field are not carried by this message.
 */
package com.quadelia.torchesbecomesunlight.server.event.packet.toserver;

import com.quadelia.torchesbecomesunlight.server.util.globleconfig.ConfigField;
import com.quadelia.torchesbecomesunlight.server.util.globleconfig.ConfigManager;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries one config field, as its id and serializeNBT(), from the config screen to the server,
 * which loads it into its own field with that id.
 */
public class UIToServerMessage {
    private final String id;
    private final CompoundTag data;

    public UIToServerMessage(ConfigField<?> configField) {
        this(configField.getId(), configField.serializeNBT());
    }

    /**
     * Used by deserialize, which has only the raw id and data.
     */
    private UIToServerMessage(String id, CompoundTag data) {
        this.id = id;
        this.data = data;
    }

    public static void serialize(UIToServerMessage message, FriendlyByteBuf buf) {
        buf.m_130070_(message.id);
        // The id is written first and then the tag; deserialize reads them in the same order.
        buf.m_130079_(message.data);
    }

    public static UIToServerMessage deserialize(FriendlyByteBuf buf) {
        return new UIToServerMessage(buf.m_130277_(), buf.m_130260_());
    }

    public static class Handler implements BiConsumer<UIToServerMessage, Supplier<NetworkEvent.Context>> {
        @Override
        public void accept(UIToServerMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // Looks the field up by id in the server's own ConfigManager and loads the received
            // tag into that field.
            context.enqueueWork(() -> ConfigManager.getInstance().getField(message.id).deserializeNBT(message.data));
            context.setPacketHandled(true);
        }
    }
}
