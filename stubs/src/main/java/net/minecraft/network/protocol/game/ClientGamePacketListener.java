// Stand-in for Minecraft's ClientGamePacketListener (not the real interface): the client side of the game connection.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
