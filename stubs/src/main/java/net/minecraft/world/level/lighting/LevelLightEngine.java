// Stand-in for Minecraft's LevelLightEngine (not the real class): only the type; nothing is lit.
package net.minecraft.world.level.lighting;

public class LevelLightEngine {
}
