// Stand-in for Minecraft's StructureManager (not the real class): only the level's handle that structure pieces are given when they place.
package net.minecraft.world.level;

public class StructureManager {
}
