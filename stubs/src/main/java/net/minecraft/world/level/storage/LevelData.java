// Stand-in for Minecraft's LevelData (not the real interface): only the type of a level's spawn, time and weather data.
package net.minecraft.world.level.storage;

public interface LevelData {
}
