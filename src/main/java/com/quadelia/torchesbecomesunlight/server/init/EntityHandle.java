/*
 * Registers the mod's entity types in one deferred register and supplies attribute sets for some
 * of them. Most entries pass a class's constructor reference and a mob category to the builder,
 * then two floats, and then the id again as the final builder argument. Projectile and effect
 * classes use MISC, the villagers and Rhodes Island units use CREATURE, and the rest use MONSTER.
 * A helper registers eleven further types that have an id but no factory. Once onCreateAttributes
 * is subscribed to EntityAttributeCreationEvent, it maps sixteen of the types to finished
 * attribute sets.
 */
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
import com.quadelia.torchesbecomesunlight.server.entity.effect.BlackTuft;
import com.quadelia.torchesbecomesunlight.server.entity.effect.EntityMultiBlock;
import com.quadelia.torchesbecomesunlight.server.entity.effect.FXEntity;
import com.quadelia.torchesbecomesunlight.server.entity.gravestone.GraveStone;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.snowmonster.FrostNova;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.BigIceCrystal;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.red.Red;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.HalberdOTIEntity;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.LightingHalberd;
import com.quadelia.torchesbecomesunlight.server.entity.villager.FemaleVillager;
import com.quadelia.torchesbecomesunlight.server.entity.villager.MaleVillager;
import com.quadelia.torchesbecomesunlight.server.entity.dlc.GunKnightPatriot;
import com.quadelia.torchesbecomesunlight.server.entity.effect.SacredRealmEntity;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.Bullet;
import com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.PreparationOp;
import com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.rosmontis.Rosmontis;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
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
    /**
     * Declared first because every initializer below, including those that go through nothing(),
     * registers into it during class initialization in textual order.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPE = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TorchesBecomeSunlight.MOD_ID);

    /**
     * These entries let Java infer the builder's type parameter from the constructor reference,
     * while the MISC entries further down spell it out as Builder.<T>. Both forms produce the same
     * EntityType.
     */
    public static final RegistryObject<EntityType<GraveStone>> GRAVE_STONE = ENTITY_TYPE.register("grave_stone",
            () -> EntityType.Builder.m_20704_(GraveStone::new, MobCategory.MONSTER).m_20699_(1.2F, 2.2F).m_20712_("grave_stone"));
    /**
     * TAINTED_CARCASS and DEMONS_BLADE pass the same pair, 0.8F and 2.2F, so they differ only in
     * class and id.
     */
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
    /**
     * CRAZELYSEON_PROXY and CRAZELYSEON_TURE are registered with identical arguments, MONSTER with
     * 2.0F and 4.0F, which is the largest pair in this file.
     */
    public static final RegistryObject<EntityType<CrazelyseonProxy>> CRAZELYSEON_PROXY = ENTITY_TYPE.register("crazelyseon_proxy",
            () -> EntityType.Builder.m_20704_(CrazelyseonProxy::new, MobCategory.MONSTER).m_20699_(2.0F, 4.0F).m_20712_("crazelyseon_proxy"));
    public static final RegistryObject<EntityType<CrazelyseonTure>> CRAZELYSEON_TURE = ENTITY_TYPE.register("crazelyseon_ture",
            () -> EntityType.Builder.m_20704_(CrazelyseonTure::new, MobCategory.MONSTER).m_20699_(2.0F, 4.0F).m_20712_("crazelyseon_ture"));
    /**
     * RED uses 0.6F and 1.8F, the same pair as FROST_NOVA, PREPARATION_OP, ROSMONTIS and
     * GUN_KNIGHT_PATRIOT.
     */
    public static final RegistryObject<EntityType<Red>> RED = ENTITY_TYPE.register("red",
            () -> EntityType.Builder.m_20704_(Red::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("red"));
    /**
     * This is the first MISC entry. None of the MISC types gets an entry in onCreateAttributes.
     */
    public static final RegistryObject<EntityType<FallenSnowProjectile>> FALLEN_SNOW_PROJECTILE = ENTITY_TYPE.register("fallen_snow_projectile",
            () -> EntityType.Builder.<FallenSnowProjectile>m_20704_(FallenSnowProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("fallen_snow_projectile"));
    public static final RegistryObject<EntityType<EntityMultiBlock>> MULTI_BLOCK = ENTITY_TYPE.register("multi_block",
            () -> EntityType.Builder.<EntityMultiBlock>m_20704_(EntityMultiBlock::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("multi_block"));
    public static final RegistryObject<EntityType<FrostNova>> FROST_NOVA = ENTITY_TYPE.register("frost_nova",
            () -> EntityType.Builder.m_20704_(FrostNova::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("frost_nova"));
    /**
     * MALE and FEMALE share CREATURE and the pair 0.6F and 1.95F; they are the only entries that
     * use 1.95F.
     */
    public static final RegistryObject<EntityType<MaleVillager>> MALE = ENTITY_TYPE.register("male",
            () -> EntityType.Builder.m_20704_(MaleVillager::new, MobCategory.CREATURE).m_20699_(0.6F, 1.95F).m_20712_("male"));
    public static final RegistryObject<EntityType<FemaleVillager>> FEMALE = ENTITY_TYPE.register("female",
            () -> EntityType.Builder.m_20704_(FemaleVillager::new, MobCategory.CREATURE).m_20699_(0.6F, 1.95F).m_20712_("female"));
    public static final RegistryObject<EntityType<BigIceCrystal>> BIG_ICE_CRYSTAL = ENTITY_TYPE.register("big_ice_crystal",
            () -> EntityType.Builder.<BigIceCrystal>m_20704_(BigIceCrystal::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("big_ice_crystal"));
    public static final RegistryObject<EntityType<HalberdOTIEntity>> HALBERD_OTI = ENTITY_TYPE.register("halberd_oti",
            () -> EntityType.Builder.<HalberdOTIEntity>m_20704_(HalberdOTIEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("halberd_oti"));
    public static final RegistryObject<EntityType<LightingHalberd>> LIGHTING_HALBERD = ENTITY_TYPE.register("lighting_halberd",
            () -> EntityType.Builder.<LightingHalberd>m_20704_(LightingHalberd::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("lighting_halberd"));
    public static final RegistryObject<EntityType<BlackTuft>> BLACK_TUFT = ENTITY_TYPE.register("black_tuft",
            () -> EntityType.Builder.<BlackTuft>m_20704_(BlackTuft::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("black_tuft"));
    /**
     * FX_ENTITY passes 0.1F and 0.1F, the smallest pair in this file.
     */
    public static final RegistryObject<EntityType<FXEntity>> FX_ENTITY = ENTITY_TYPE.register("fx_entity",
            () -> EntityType.Builder.<FXEntity>m_20704_(FXEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20712_("fx_entity"));
    /**
     * PREPARATION_OP and ROSMONTIS are CREATURE like the villagers. Of the four CREATURE types,
     * only PREPARATION_OP gets its attributes from its own class in onCreateAttributes.
     */
    public static final RegistryObject<EntityType<PreparationOp>> PREPARATION_OP = ENTITY_TYPE.register("preparation_op",
            () -> EntityType.Builder.m_20704_(PreparationOp::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F).m_20712_("preparation_op"));
    public static final RegistryObject<EntityType<Rosmontis>> ROSMONTIS = ENTITY_TYPE.register("rosmontis",
            () -> EntityType.Builder.m_20704_(Rosmontis::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F).m_20712_("rosmontis"));
    public static final RegistryObject<EntityType<GunKnightPatriot>> GUN_KNIGHT_PATRIOT = ENTITY_TYPE.register("gun_knight_patriot",
            () -> EntityType.Builder.m_20704_(GunKnightPatriot::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("gun_knight_patriot"));
    public static final RegistryObject<EntityType<SacredRealmEntity>> SACRED_REALM = ENTITY_TYPE.register("sacred_realm",
            () -> EntityType.Builder.<SacredRealmEntity>m_20704_(SacredRealmEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("sacred_realm"));
    /**
     * BULLET is the last class-backed type, with the pair 0.25F and 0.25F.
     */
    public static final RegistryObject<EntityType<Bullet>> BULLET = ENTITY_TYPE.register("bullet",
            () -> EntityType.Builder.<Bullet>m_20704_(Bullet::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("bullet"));

    // Types without an entity class here: each has its id and name but creates nothing.
    public static final RegistryObject<EntityType<Mob>> PURSUER = nothing("pursuer");
    public static final RegistryObject<EntityType<Mob>> PATRIOT = nothing("patriot");
    public static final RegistryObject<EntityType<Mob>> SHIELD_GUARD = nothing("shield_guard");
    public static final RegistryObject<EntityType<Mob>> MANGLER = nothing("mangler");
    public static final RegistryObject<EntityType<Mob>> BURDENBEAST = nothing("burdenbeast");
    public static final RegistryObject<EntityType<Mob>> PATHFINDER_BALL = nothing("pathfinder_ball");
    public static final RegistryObject<EntityType<Mob>> TURRET = nothing("turret");
    public static final RegistryObject<EntityType<Mob>> YETI_ICE_LEAVER = nothing("yeti_ice_leaver");
    public static final RegistryObject<EntityType<Mob>> PATROL_CAPTAIN = nothing("patrol_captain");
    public static final RegistryObject<EntityType<Mob>> ROSMONTIS_INSTALLATION = nothing("rosmontis_installation");
    public static final RegistryObject<EntityType<Mob>> ROSMONTIS_LIVING_INSTALLATION = nothing("rosmontis_living_installation");

    /**
     * Uses the category-only builder form, always MISC, with no constructor reference. Declaring
     * the result as EntityType<Mob> satisfies the bound of ItemHandle's spawnEgg, where eight of
     * these eleven types get eggs.
     */
    private static RegistryObject<EntityType<Mob>> nothing(String name) {
        // The lambda captures name, so the same string serves both as the registry id and as the
        // builder's final argument; for example, "turret" is used for both.
        return ENTITY_TYPE.register(name, () -> EntityType.Builder.<Mob>m_20710_(MobCategory.MISC).m_20712_(name));
    }

    /**
     * Must be subscribed as a listener for EntityAttributeCreationEvent on the mod event bus. It
     * calls get() on each RegistryObject, which only works once the entity types are registered,
     * and the event fires after that. Each put pairs a type with the finished result of an
     * attribute builder. Types from nothing() and all MISC types are left out.
     */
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
        // FROST_NOVA, MALE, FEMALE, ROSMONTIS and GUN_KNIGHT_PATRIOT take Mob's static attribute
        // builder instead of a createAttributes from their own class.
        event.put(FROST_NOVA.get(), Mob.m_21552_().m_22265_());
        event.put(MALE.get(), Mob.m_21552_().m_22265_());
        event.put(FEMALE.get(), Mob.m_21552_().m_22265_());
        // PREPARATION_OP's attributes come from its own class, unlike the other three CREATURE
        // types.
        event.put(PREPARATION_OP.get(), PreparationOp.createAttributes().m_22265_());
        event.put(ROSMONTIS.get(), Mob.m_21552_().m_22265_());
        event.put(GUN_KNIGHT_PATRIOT.get(), Mob.m_21552_().m_22265_());
        // Each put is keyed on its own type, so the order of these lines does not affect the
        // result.
        event.put(RED.get(), Red.createAttributes().m_22265_());
    }
}
