// Stand-in for Minecraft's Registry (not the real interface): only the type a registry key names.
package net.minecraft.core;

public interface Registry<T> {
}
