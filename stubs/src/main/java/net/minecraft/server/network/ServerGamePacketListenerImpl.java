// Stand-in for Minecraft's ServerGamePacketListenerImpl (not the real class): a player's connection, delivered in-process.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public void m_9829_(Packet<?> packet) { // send
        packet.handleOnClient(Minecraft.m_91087_());
    }
}
