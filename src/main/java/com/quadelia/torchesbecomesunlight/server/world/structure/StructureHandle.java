/*
 * Registers the stargate structure type with a deferred register. Worldgen data naming "stargate"
 * is decoded through StargateStructures.CODEC.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class StructureHandle {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(new ResourceLocation("worldgen/structure_type"), TorchesBecomeSunlight.MOD_ID);

    /**
     * As with placement types, the outer lambda supplies the entry and the inner lambda is the
     * StructureType, whose method returns the codec.
     */
    public static final RegistryObject<StructureType<StargateStructures>> STARGATE_STRUCTURE = STRUCTURE_TYPES.register("stargate", () -> () -> StargateStructures.CODEC);
}
