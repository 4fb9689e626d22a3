// Stand-in for Minecraft's ChunkSource (not the real class): only the type of what holds a level's chunks.
package net.minecraft.world.level.chunk;

public abstract class ChunkSource {
}
