// Stand-in for Minecraft's DimensionType (not the real class): only the type.
package net.minecraft.world.level.dimension;

public class DimensionType {
}
