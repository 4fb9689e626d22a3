// Stand-in for Minecraft's RandomState (not the real class): only the type; the flat stand-in generator draws no noise.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
