// Stand-in for Minecraft's LevelTickAccess (not the real interface): only the type of a level's scheduled ticks; none are scheduled.
package net.minecraft.world.ticks;

public interface LevelTickAccess<T> {
}
