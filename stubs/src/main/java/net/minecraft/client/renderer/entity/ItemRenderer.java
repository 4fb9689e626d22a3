// Stand-in for Minecraft's ItemRenderer (not the real class): the client's item renderer; nothing is drawn.
package net.minecraft.client.renderer.entity;

public class ItemRenderer {
}
