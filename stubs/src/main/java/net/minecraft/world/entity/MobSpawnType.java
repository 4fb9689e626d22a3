// Stand-in for Minecraft's MobSpawnType (not the real enum): why a mob is being spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL,
    COMMAND,
    SPAWN_EGG
}
