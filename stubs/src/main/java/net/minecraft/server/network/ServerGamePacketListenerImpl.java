// Stand-in for Minecraft's ServerGamePacketListenerImpl (not the real class): a player's connection, delivered in-process.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_ = new Connection(); // connection

    public void m_9829_(Packet<?> packet) { // send
        packet.handleOnClient(Minecraft.m_91087_());
    }
}
