/*
 * Holds six colours of one biome, set once in the constructor and read directly through public
 * final fields.
 */
package com.quadelia.torchesbecomesunlight.server.world.dimension.biomes;

/**
 * A biome's six colours, each packed 0xRRGGBB.
 */
public class BiomeColorsDTO {
    public final int skyColor;
    public final int fogColor;
    public final int waterColor;
    public final int waterFogColor;
    public final int grassColor;
    public final int foliageColor;

    /**
     * The constructor stores values unchecked, so anything outside 0xRRGGBB is kept as given.
     */
    public BiomeColorsDTO(int skyColor, int fogColor, int waterColor, int waterFogColor, int grassColor, int foliageColor) {
        this.skyColor = skyColor;
        this.fogColor = fogColor;
        this.waterColor = waterColor;
        this.waterFogColor = waterFogColor;
        this.grassColor = grassColor;
        this.foliageColor = foliageColor;
    }
}
