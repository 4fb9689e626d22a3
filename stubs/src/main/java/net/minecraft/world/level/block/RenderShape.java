// Stand-in for Minecraft's RenderShape (not the real enum): how a block is drawn.
package net.minecraft.world.level.block;

public enum RenderShape {
    MODEL
}
