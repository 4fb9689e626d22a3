package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.item.weapon.PortableSpecificationInstrument;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's items, registered once ITEMS is attached to the mod event bus.
 */
public class ItemHandle {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, TorchesBecomeSunlight.MOD_ID);

    public static final RegistryObject<Item> PORTABLE_SPECIFICATION_INSTRUMENT = ITEMS.register("portable_specification_instrument",
            () -> new PortableSpecificationInstrument(new Item.Properties()));
    public static final RegistryObject<Item> SPECIFICATION_INSTRUMENT = ITEMS.register("specification_instrument",
            () -> new BlockItem(BlockHandle.SPECIFICATION_INSTRUMENT.get(), new Item.Properties()));
}
