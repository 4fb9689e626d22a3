// Stand-in for Minecraft's DifficultyInstance (not the real class): the local difficulty a mob spawns with.
package net.minecraft.world;

public class DifficultyInstance {
}
