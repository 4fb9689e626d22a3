// Stand-in for Minecraft's ConfiguredWorldCarver (not the real class): only the type; biomes name carvers by id.
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<WC> {
}
