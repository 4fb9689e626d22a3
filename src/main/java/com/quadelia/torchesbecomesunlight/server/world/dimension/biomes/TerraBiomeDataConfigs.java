package com.quadelia.torchesbecomesunlight.server.world.dimension.biomes;

/**
 * The surface, layer and terrain-modifier settings the biome pools hand their entries. Nothing reads
 * them yet, so each kind is a plain type with no settings of its own.
 */
public class TerraBiomeDataConfigs {
    public static final Surface unknownAreaPlains = new Surface();
    public static final Surface grassPlains = new Surface();
    public static final Surface mountainSlope = new Surface();

    public static final Layers unknownAreaLayers = new Layers();
    public static final Layers stoneLayers = new Layers();
    public static final Layers mountainLayers = new Layers();

    public static final Modifier oceanModifier = new Modifier();
    public static final Modifier superFlatModifier = new Modifier();
    public static final Modifier landModifier = new Modifier();
    public static final Modifier mountainModifier = new Modifier();

    public static final class Surface {
    }

    public static final class Layers {
    }

    public static final class Modifier {
    }
}
