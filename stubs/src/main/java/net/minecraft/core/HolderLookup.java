// Stand-in for Minecraft's HolderLookup (not the real interface): only the provider type data generation is handed.
package net.minecraft.core;

public interface HolderLookup<T> {
    /** The registries a data run starts from; the stand-in game has no built-in worldgen entries to offer. */
    interface Provider {
    }
}
