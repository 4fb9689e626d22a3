/*
 * Registers one mod attribute, magic_armor, through a Forge DeferredRegister under the
 * torchesbecomesunlight namespace; the entry only becomes live once ATTRIBUTES is attached to a
 * mod event bus.
 */
package com.quadelia.torchesbecomesunlight.server.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AttributeHandle {

    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "torchesbecomesunlight");

    /**
     * RangedAttribute takes a translation key, default 0, minimum 0 and maximum 100, so stored
     * values are kept within 0..100; the supplier runs only at registration, before which
     * MAGIC_ARMOR.get() cannot resolve.
     */
    public static final RegistryObject<Attribute> MAGIC_ARMOR = ATTRIBUTES.register("magic_armor", () -> (new RangedAttribute("attribute.name.generic.magic_armor", 0, 0, 100)).m_22084_(true));
}
