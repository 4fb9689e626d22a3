package com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.surface;

/**
 * Sub-biomes added to the biome pools. None is named yet, so loading adds none.
 */
public class SubBiomes {
    public static void loadSubBiomes() {
    }
}
