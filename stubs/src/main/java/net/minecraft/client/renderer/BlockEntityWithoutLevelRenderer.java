// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer (not the real class): draws an item with its own renderer; nothing is drawn.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
