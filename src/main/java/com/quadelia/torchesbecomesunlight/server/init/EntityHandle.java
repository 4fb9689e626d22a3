package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.entity.demon.CollapsedConstruct;
import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonsBlade;
import com.quadelia.torchesbecomesunlight.server.entity.demon.DistortedCaster;
import com.quadelia.torchesbecomesunlight.server.entity.demon.FallenSnowpriest;
import com.quadelia.torchesbecomesunlight.server.entity.demon.ShatteredChampion;
import com.quadelia.torchesbecomesunlight.server.entity.demon.TaintedCarcass;
import com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon.CrazelyseonProxy;
import com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon.CrazelyseonTure;
import com.quadelia.torchesbecomesunlight.server.entity.effect.EntityMultiBlock;
import com.quadelia.torchesbecomesunlight.server.entity.gravestone.GraveStone;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.red.Red;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;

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
    public static final RegistryObject<EntityType<TaintedCarcass>> TAINTED_CARCASS = ENTITY_TYPE.register("tainted_carcass",
            () -> EntityType.Builder.m_20704_(TaintedCarcass::new, MobCategory.MONSTER).m_20699_(0.8F, 2.2F).m_20712_("tainted_carcass"));
    public static final RegistryObject<EntityType<DistortedCaster>> DISTORTED_CASTER = ENTITY_TYPE.register("distorted_caster",
            () -> EntityType.Builder.m_20704_(DistortedCaster::new, MobCategory.MONSTER).m_20699_(0.7F, 2.0F).m_20712_("distorted_caster"));
    public static final RegistryObject<EntityType<FallenSnowpriest>> FALLEN_SNOWPRIEST = ENTITY_TYPE.register("fallen_snowpriest",
            () -> EntityType.Builder.m_20704_(FallenSnowpriest::new, MobCategory.MONSTER).m_20699_(0.9F, 2.6F).m_20712_("fallen_snowpriest"));
    public static final RegistryObject<EntityType<ShatteredChampion>> SHATTERED_CHAMPION = ENTITY_TYPE.register("shattered_champion",
            () -> EntityType.Builder.m_20704_(ShatteredChampion::new, MobCategory.MONSTER).m_20699_(1.2F, 3.0F).m_20712_("shattered_champion"));
    public static final RegistryObject<EntityType<DemonsBlade>> DEMONS_BLADE = ENTITY_TYPE.register("demons_blade",
            () -> EntityType.Builder.m_20704_(DemonsBlade::new, MobCategory.MONSTER).m_20699_(0.8F, 2.2F).m_20712_("demons_blade"));
    public static final RegistryObject<EntityType<CollapsedConstruct>> COLLAPSED_CONSTRUCT = ENTITY_TYPE.register("collapsed_construct",
            () -> EntityType.Builder.m_20704_(CollapsedConstruct::new, MobCategory.MONSTER).m_20699_(1.0F, 2.0F).m_20712_("collapsed_construct"));
    public static final RegistryObject<EntityType<CrazelyseonProxy>> CRAZELYSEON_PROXY = ENTITY_TYPE.register("crazelyseon_proxy",
            () -> EntityType.Builder.m_20704_(CrazelyseonProxy::new, MobCategory.MONSTER).m_20699_(2.0F, 4.0F).m_20712_("crazelyseon_proxy"));
    public static final RegistryObject<EntityType<CrazelyseonTure>> CRAZELYSEON_TURE = ENTITY_TYPE.register("crazelyseon_ture",
            () -> EntityType.Builder.m_20704_(CrazelyseonTure::new, MobCategory.MONSTER).m_20699_(2.0F, 4.0F).m_20712_("crazelyseon_ture"));
    public static final RegistryObject<EntityType<Red>> RED = ENTITY_TYPE.register("red",
            () -> EntityType.Builder.m_20704_(Red::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("red"));
    public static final RegistryObject<EntityType<FallenSnowProjectile>> FALLEN_SNOW_PROJECTILE = ENTITY_TYPE.register("fallen_snow_projectile",
            () -> EntityType.Builder.<FallenSnowProjectile>m_20704_(FallenSnowProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("fallen_snow_projectile"));
    public static final RegistryObject<EntityType<EntityMultiBlock>> MULTI_BLOCK = ENTITY_TYPE.register("multi_block",
            () -> EntityType.Builder.<EntityMultiBlock>m_20704_(EntityMultiBlock::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("multi_block"));

    public static void onCreateAttributes(EntityAttributeCreationEvent event) {
        event.put(GRAVE_STONE.get(), GraveStone.createAttributes().m_22265_());
        event.put(TAINTED_CARCASS.get(), TaintedCarcass.createAttributes().m_22265_());
        event.put(DISTORTED_CASTER.get(), DistortedCaster.createAttributes().m_22265_());
        event.put(FALLEN_SNOWPRIEST.get(), FallenSnowpriest.createAttributes().m_22265_());
        event.put(SHATTERED_CHAMPION.get(), ShatteredChampion.createAttributes().m_22265_());
        event.put(DEMONS_BLADE.get(), DemonsBlade.createAttributes().m_22265_());
        event.put(COLLAPSED_CONSTRUCT.get(), CollapsedConstruct.createAttributes().m_22265_());
        event.put(CRAZELYSEON_PROXY.get(), CrazelyseonProxy.createAttributes().m_22265_());
        event.put(CRAZELYSEON_TURE.get(), CrazelyseonTure.createAttributes().m_22265_());
        event.put(RED.get(), Red.createAttributes().m_22265_());
    }
}
