/*
 * Holds the resource key by which the Terra level is looked up, named modId("terra") in the
 * registry of levels.
 */
package com.quadelia.torchesbecomesunlight.server.world.dimension;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * The Terra dimension; its level comes from data/torchesbecomesunlight/dimension/terra.json.
 */
public class TerraDimension {
    public static final ResourceKey<Level> TERRA_DIMENSION_LEVEL_KEY = ResourceKey.m_135785_(Registries.f_256858_, TorchesBecomeSunlight.modId("terra"));
}
