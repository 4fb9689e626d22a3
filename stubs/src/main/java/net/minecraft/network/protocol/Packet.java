// Stand-in for Minecraft's Packet (not the real interface): a message from the server to a client.
package net.minecraft.network.protocol;

import net.minecraft.client.Minecraft;

public interface Packet<T> {
    /** The host delivers in-process: what the packet does on the client that gets it. */
    void handleOnClient(Minecraft client);
}
