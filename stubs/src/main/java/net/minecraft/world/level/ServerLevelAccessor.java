// Stand-in for Minecraft's ServerLevelAccessor (not the real interface): a server-side level.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
