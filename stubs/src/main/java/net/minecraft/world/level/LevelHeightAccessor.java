// Stand-in for Minecraft's LevelHeightAccessor (not the real interface): only the type of what knows a level's height range.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
}
