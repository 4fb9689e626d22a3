// Stand-in for Minecraft's BiomeManager (not the real class): only the type; the stand-in levels place no biomes.
package net.minecraft.world.level.biome;

public class BiomeManager {
}
