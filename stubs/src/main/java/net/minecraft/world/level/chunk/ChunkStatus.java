// Stand-in for Minecraft's ChunkStatus (not the real class): every chunk of the stand-in levels is full.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
    public static final ChunkStatus f_62326_ = new ChunkStatus(); // FULL
}
