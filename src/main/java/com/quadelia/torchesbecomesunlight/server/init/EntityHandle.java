package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.entity.gravestone.GraveStone;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's entity types, registered once ENTITY_TYPE is attached to the mod event bus, and their
 * attributes.
 */
public class EntityHandle {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPE = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TorchesBecomeSunlight.MOD_ID);

    public static final RegistryObject<EntityType<GraveStone>> GRAVE_STONE = ENTITY_TYPE.register("grave_stone",
            () -> EntityType.Builder.m_20704_(GraveStone::new, MobCategory.MONSTER).m_20699_(1.2F, 2.2F).m_20712_("grave_stone"));

    public static void onCreateAttributes(EntityAttributeCreationEvent event) {
        event.put(GRAVE_STONE.get(), GraveStone.createAttributes().m_22265_());
    }
}
