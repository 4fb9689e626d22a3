// Stand-in for Minecraft's Rotation (not the real enum): structure pieces are placed unrotated.
package net.minecraft.world.level.block;

public enum Rotation {
    NONE
}
