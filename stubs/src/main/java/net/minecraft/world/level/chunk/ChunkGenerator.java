// Stand-in for Minecraft's ChunkGenerator (not the real class): the flat generator of the stand-in levels, a floor one block thick.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final BiomeSource biomeSource = new BiomeSource();
    private final int floorY;

    public ChunkGenerator(int floorY) {
        this.floorY = floorY;
    }

    public BiomeSource m_62218_() { return biomeSource; } // getBiomeSource

    /** The first free y the generator makes in the column: just above its floor, whatever the heightmap. */
    public int m_223221_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) { // getFirstFreeHeight
        return floorY + 1;
    }
}
