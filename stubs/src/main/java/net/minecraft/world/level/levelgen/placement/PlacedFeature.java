// Stand-in for Minecraft's PlacedFeature (not the real class): only the type; biomes name placed features by id.
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
