// Stand-in for Minecraft's VegetationPlacements (not the real class): keys of vanilla placed features.
package net.minecraft.data.worldgen.placement;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class VegetationPlacements {
    public static final ResourceKey<PlacedFeature> f_195421_ = ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("trees_plains")); // TREES_PLAINS
}
