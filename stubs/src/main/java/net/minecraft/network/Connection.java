// Stand-in for Minecraft's Connection (not the real class): the link to the other side; the host delivers in-process.
package net.minecraft.network;

public class Connection {
}
