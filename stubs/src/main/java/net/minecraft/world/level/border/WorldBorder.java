// Stand-in for Minecraft's WorldBorder (not the real class): only the type.
package net.minecraft.world.level.border;

public class WorldBorder {
}
