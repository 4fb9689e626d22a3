/*
 * Carries an entity id and an act index from server to client. The client looks the entity up in
 * its own level and sets that act. Only the index travels, so both sides must list getAnimations
 * in the same order.
 */
package com.quadelia.torchesbecomesunlight.server.event.packet.toclient;

import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells the client which act an entity plays, by its index in getAnimations(); -1 is NO_ANIMATION.
 */
public class AnimationActMessage {
    private final int entityId;
    private final int index;

    public AnimationActMessage(int entityId, int index) {
        this.entityId = entityId;
        this.index = index;
    }

    public static void serialize(AnimationActMessage message, FriendlyByteBuf buf) {
        buf.writeInt(message.entityId);
        // The id is written first and then the index; deserialize reads them in the same order.
        buf.writeInt(message.index);
    }

    public static AnimationActMessage deserialize(FriendlyByteBuf buf) {
        return new AnimationActMessage(buf.readInt(), buf.readInt());
    }

    public static class Handler implements BiConsumer<AnimationActMessage, Supplier<NetworkEvent.Context>> {
        @Override
        public void accept(AnimationActMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            context.enqueueWork(() -> {
                // The id is looked up in the client's level; if no entity has that id, or the
                // entity is not an IAnimatedEntity, the message does nothing.
                Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(message.entityId);
                if (entity instanceof IAnimatedEntity animated) {
                    // Example: for PreparationOp, index 2 sets DASHATTACK and -1 sets
                    // NO_ANIMATION.
                    animated.setAnimation(message.index == -1 ? IAnimatedEntity.NO_ANIMATION : animated.getAnimations()[message.index]);
                }
            });
            context.setPacketHandled(true);
        }
    }
}
