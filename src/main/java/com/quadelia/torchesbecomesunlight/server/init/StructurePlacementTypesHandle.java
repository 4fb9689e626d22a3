/*
 * Registers one structure placement type under the mod's namespace through a Forge deferred
 * register, so worldgen data can name the placement "pos_locate" and have it read and written with
 * PositionPlacement.CODEC. PLACEMENT_TYPES has to be registered on the mod event bus before the
 * entry exists.
 */
package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.world.placement.PositionPlacement;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class StructurePlacementTypesHandle {
    public static final DeferredRegister<StructurePlacementType<?>> PLACEMENT_TYPES = DeferredRegister.create(new ResourceLocation("worldgen/structure_placement"), TorchesBecomeSunlight.MOD_ID);

    /**
     * The outer lambda is the supplier run at registration time. The inner lambda is the
     * StructurePlacementType itself, whose single method returns PositionPlacement.CODEC.
     */
    public static final RegistryObject<StructurePlacementType<PositionPlacement>> POS_LOCATE_PLACEMENT_TYPE = PLACEMENT_TYPES.register("pos_locate", () -> () -> PositionPlacement.CODEC);
}
