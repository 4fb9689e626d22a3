/*
 * Declares a deferred register for block entity types under the mod id, with one entry that binds
 * SpecificationInstrumentBlockEntity's constructor to the block in
 * BlockHandle.SPECIFICATION_INSTRUMENT. The supplier runs only when the register fires, and it
 * calls get() on that block, so the block must be registered by then.
 */
package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.block.blockentity.SpecificationInstrumentBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's block entity types, registered once BLOCK_ENTITY_TYPES is attached to the mod event bus.
 */
public class BlockEntityHandle {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, TorchesBecomeSunlight.MOD_ID);

    /**
     * The id is the same as the block's id in BlockHandle, which is allowed because block entity
     * types and blocks are separate registries.
     */
    public static final RegistryObject<BlockEntityType<SpecificationInstrumentBlockEntity>> SPECIFICATION_INSTRUMENT = BLOCK_ENTITY_TYPES.register("specification_instrument",
            () -> BlockEntityType.Builder.m_155273_(SpecificationInstrumentBlockEntity::new, BlockHandle.SPECIFICATION_INSTRUMENT.get()).m_58966_(null));
}
