package com.quadelia.torchesbecomesunlight.server.world.dimension.chunckgenerator.map;

import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.surface.MapBasedBiomePool;
import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.surface.MapBasedCustomBiome;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

/**
 * The Terra map: one pixel a block, the top-left pixel at block 0,0, each pixel in the colour of its
 * biome in MapBasedBiomePool.
 */
public class TerraHeightMap {
    private static final String MAP = "/data/torchesbecomesunlight/map/terra.png";
    private static BufferedImage image;

    private static synchronized BufferedImage image() {
        if (image == null) {
            try (InputStream in = TerraHeightMap.class.getResourceAsStream(MAP)) {
                if (in == null) {
                    throw new IllegalStateException("Missing map " + MAP);
                }
                image = ImageIO.read(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return image;
    }

    /**
     * The pool entry of the map pixel at the block; off the map, the entry of DEFAULT_COLOR.
     */
    public static MapBasedCustomBiome getBiomeFromMap(int x, int z) {
        BufferedImage map = image();
        boolean onMap = x >= 0 && z >= 0 && x < map.getWidth() && z < map.getHeight();
        return MapBasedBiomePool.getBiomeByColor(onMap ? map.getRGB(x, z) : MapBasedBiomePool.DEFAULT_COLOR.getRGB());
    }
}
