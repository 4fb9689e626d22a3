package com.quadelia.torchesbecomesunlight.server.util;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class PlaceUtils {
    /**
     * Places the structure template of that id (data/<namespace>/structures/<path>.nbt) with its origin at the
     * position, unrotated; a missing template is logged and nothing is placed.
     */
    public static void placeTemplate(ServerLevel serverLevel, ResourceLocation id, BlockPos pos) {
        Optional<StructureTemplate> template = serverLevel.m_215082_().m_230359_(id);
        if (template.isPresent()) {
            template.get().m_230328_(serverLevel, pos, pos, new StructurePlaceSettings(), serverLevel.f_46441_, 2);
        } else {
            TorchesBecomeSunlight.LOGGER.warn("No structure template {}", id);
        }
    }
}
