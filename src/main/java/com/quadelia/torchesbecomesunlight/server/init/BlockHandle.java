package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.block.SpecificationInstrumentBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's blocks, registered once BLOCKS is attached to the mod event bus.
 */
public class BlockHandle {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, TorchesBecomeSunlight.MOD_ID);

    public static final RegistryObject<Block> SPECIFICATION_INSTRUMENT = BLOCKS.register("specification_instrument",
            () -> new SpecificationInstrumentBlock(BlockBehaviour.Properties.m_284310_()));
}
