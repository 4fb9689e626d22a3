/*
 * Registers the mod's items in one deferred register: two specification instrument items, a
 * shield, spawn eggs for EntityHandle's types, plain Item entries, dishes built on TBSFood, and
 * block items for BlockHandle's furniture. Four private helpers build the repeated kinds, and each
 * stores a supplier, so an item is created only when the register fires. Block items call get() on
 * a block's RegistryObject inside that supplier, while spawn eggs receive the entity type's
 * RegistryObject itself. Settings shared by many entries are kept in private constants that the
 * helpers read.
 */
package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.item.food.TBSFood;
import com.quadelia.torchesbecomesunlight.server.item.weapon.PortableSpecificationInstrument;
import com.quadelia.torchesbecomesunlight.server.item.weapon.RhodesShield;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's items, registered once ITEMS is attached to the mod event bus.
 */
public class ItemHandle {
    /**
     * Declared first because the helpers below all register into it while the class initializes,
     * in textual order; a later declaration would leave it null when they run.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, TorchesBecomeSunlight.MOD_ID);
    /**
     * A single FoodProperties instance, built once when the class initializes and handed to every
     * dish, so all nine dishes share the same food values.
     */
    private static final FoodProperties DISH_FOOD = new FoodProperties.Builder().m_38767_();
    /**
     * Read by dish inside its supplier; with 4, every dish stack starts with four servings under
     * the rule in dish's comment.
     */
    private static final int DISH_SERVINGS = 4;
    /** The spawn eggs' two colours. */
    private static final int EGG_BACKGROUND = 0x3C3C3C;
    private static final int EGG_HIGHLIGHT = 0xE0E0E0;

    public static final RegistryObject<Item> PORTABLE_SPECIFICATION_INSTRUMENT = ITEMS.register("portable_specification_instrument",
            () -> new PortableSpecificationInstrument(new Item.Properties()));
    /**
     * A BlockItem for BlockHandle's block with the same id. get() runs inside the supplier, so the
     * block must already be registered when ITEMS fires, and Forge's block-before-item order
     * provides that.
     */
    public static final RegistryObject<Item> SPECIFICATION_INSTRUMENT = ITEMS.register("specification_instrument",
            () -> new BlockItem(BlockHandle.SPECIFICATION_INSTRUMENT.get(), new Item.Properties()));

    /**
     * RhodesShield receives default Properties, and any behaviour beyond that comes from its own
     * class.
     */
    public static final RegistryObject<Item> RHODES_SHIELD = ITEMS.register("rhodes_shield", () -> new RhodesShield(new Item.Properties()));

    // Spawn eggs, each of the entity type its name names.
    public static final RegistryObject<Item> BURDENBEAST_EGG = spawnEgg("burdenbeast_egg", EntityHandle.BURDENBEAST);
    /**
     * CRAZELYSEON_EGG spawns CRAZELYSEON_TURE; CRAZELYSEON_PROXY has no egg in this list.
     */
    public static final RegistryObject<Item> CRAZELYSEON_EGG = spawnEgg("crazelyseon_egg", EntityHandle.CRAZELYSEON_TURE);
    public static final RegistryObject<Item> DISTORTED_CASTER_EGG = spawnEgg("distorted_caster_egg", EntityHandle.DISTORTED_CASTER);
    public static final RegistryObject<Item> FALLEN_SNOWPRIEST_EGG = spawnEgg("fallen_snowpriest_egg", EntityHandle.FALLEN_SNOWPRIEST);
    public static final RegistryObject<Item> FEMALE_VILLAGER_EGG = spawnEgg("female_villager_egg", EntityHandle.FEMALE);
    /**
     * GUN_PATRIOT_EGG points at GUN_KNIGHT_PATRIOT, while PATRIOT_EGG below points at the separate
     * PATRIOT type from nothing().
     */
    public static final RegistryObject<Item> GUN_PATRIOT_EGG = spawnEgg("gun_patriot_egg", EntityHandle.GUN_KNIGHT_PATRIOT);
    public static final RegistryObject<Item> MANGLER_EGG = spawnEgg("mangler_egg", EntityHandle.MANGLER);
    /**
     * MELA_VILLAGER_EGG spawns EntityHandle.MALE, and FEMALE_VILLAGER_EGG above spawns FEMALE.
     */
    public static final RegistryObject<Item> MELA_VILLAGER_EGG = spawnEgg("mela_villager_egg", EntityHandle.MALE);
    public static final RegistryObject<Item> PATHFINDER_BALL_EGG = spawnEgg("pathfinder_ball_egg", EntityHandle.PATHFINDER_BALL);
    public static final RegistryObject<Item> PATRIOT_EGG = spawnEgg("patriot_egg", EntityHandle.PATRIOT);
    public static final RegistryObject<Item> PATROL_CAPTAIN_EGG = spawnEgg("patrol_captain_egg", EntityHandle.PATROL_CAPTAIN);
    public static final RegistryObject<Item> PREPARATION_OP_EGG = spawnEgg("preparation_op_egg", EntityHandle.PREPARATION_OP);
    public static final RegistryObject<Item> PURSUER_EGG = spawnEgg("pursuer_egg", EntityHandle.PURSUER);
    public static final RegistryObject<Item> RED_EGG = spawnEgg("red_egg", EntityHandle.RED);
    public static final RegistryObject<Item> ROSMONTIS_EGG = spawnEgg("rosmontis_egg", EntityHandle.ROSMONTIS);
    public static final RegistryObject<Item> SHATTERED_CHAMPION_EGG = spawnEgg("shattered_champion_egg", EntityHandle.SHATTERED_CHAMPION);
    public static final RegistryObject<Item> SHIELD_GUARD_EGG = spawnEgg("shield_guard_egg", EntityHandle.SHIELD_GUARD);
    /**
     * SNOW_NOVA_EGG spawns FROST_NOVA, so the egg's id and the type's id differ.
     */
    public static final RegistryObject<Item> SNOW_NOVA_EGG = spawnEgg("snow_nova_egg", EntityHandle.FROST_NOVA);
    public static final RegistryObject<Item> TAINTED_CARCASS_EGG = spawnEgg("tainted_carcass_egg", EntityHandle.TAINTED_CARCASS);
    public static final RegistryObject<Item> YETI_ICE_LEAVER_EGG = spawnEgg("yeti_ice_leaver_egg", EntityHandle.YETI_ICE_LEAVER);

    // Items without a class of their own.
    public static final RegistryObject<Item> TEST_ITEM = plain("test_item");
    /**
     * Animation_ITEM keeps a mixed-case field name; only the registry id, animation_item, has to
     * be lowercase.
     */
    public static final RegistryObject<Item> Animation_ITEM = plain("animation_item");
    public static final RegistryObject<Item> URSUS_MACHETE = plain("ursus_machete");
    public static final RegistryObject<Item> GUN = plain("gun");
    public static final RegistryObject<Item> INFECTED_HALBERD = plain("infected_halberd");
    public static final RegistryObject<Item> INFECTED_SHIELD = plain("infected_shield");
    public static final RegistryObject<Item> WINTER_PASS = plain("winter_pass");
    public static final RegistryObject<Item> DEER_HELMET = plain("deer_helmet");
    public static final RegistryObject<Item> WINTER_SCRATCH = plain("winter_scratch");
    public static final RegistryObject<Item> BLESSING_OF_SAMI = plain("blessing_of_sami");
    public static final RegistryObject<Item> THORN_RING = plain("thorn_ring");
    public static final RegistryObject<Item> BRONZE_SKIN = plain("bronze_skin");
    public static final RegistryObject<Item> FROSTED_TALISMAN = plain("frosted_talisman");
    public static final RegistryObject<Item> TALISMAN = plain("talisman");
    /**
     * THIGH_MEAT and the other meats below are plain Items with no food properties set here,
     * unlike the dish entries further down.
     */
    public static final RegistryObject<Item> THIGH_MEAT = plain("thigh_meat");
    public static final RegistryObject<Item> BURDENBEAST_MEAT = plain("burdenbeast_meat");
    public static final RegistryObject<Item> COOKED_THIGH_MEAT = plain("cooked_thigh_meat");
    public static final RegistryObject<Item> COOKED_BURDENBEAST_MEAT = plain("cooked_burdenbeast_meat");
    public static final RegistryObject<Item> MACHETE = plain("machete");
    public static final RegistryObject<Item> SACRED_HALBERD = plain("sacred_halberd");
    public static final RegistryObject<Item> ROSMONTIS_EMBRACE = plain("rosmontis_embrace");
    public static final RegistryObject<Item> PHANTOM_GRASP = plain("phantom_grasp");
    public static final RegistryObject<Item> TIME = plain("time");
    public static final RegistryObject<Item> LIGHT = plain("light");
    public static final RegistryObject<Item> INFECTED_GUN = plain("infected_gun");
    public static final RegistryObject<Item> PATHFINDER_SHIELD = plain("pathfinder_shield");
    public static final RegistryObject<Item> SANKTA_RING = plain("sankta_ring");
    public static final RegistryObject<Item> RHODES_KNIFE = plain("rhodes_knife");
    public static final RegistryObject<Item> ROSMONTIS_IPAD = plain("rosmontis_ipad");
    public static final RegistryObject<Item> GUARD_SHIELD = plain("guard_shield");
    public static final RegistryObject<Item> ICE_BROADSWORD = plain("ice_broadsword");
    public static final RegistryObject<Item> DEMON_EYE = plain("demon_eye");
    public static final RegistryObject<Item> RHODESISLAND_EYE = plain("rhodesisland_eye");
    public static final RegistryObject<Item> SANKTA_STATUE_EYE = plain("sankta_statue_eye");
    public static final RegistryObject<Item> PREPARATION_OP_BOOTS = plain("preparation_op_boots");
    public static final RegistryObject<Item> PREPARATION_OP_LEGGINGS = plain("preparation_op_leggings");
    public static final RegistryObject<Item> PREPARATION_OP_CHESTPLATE = plain("preparation_op_chestplate");
    public static final RegistryObject<Item> PREPARATION_OP_HELMET = plain("preparation_op_helmet");
    public static final RegistryObject<Item> PATROL_CAPTAIN_BOOTS = plain("patrol_captain_boots");
    public static final RegistryObject<Item> PATROL_CAPTAIN_LEGGINGS = plain("patrol_captain_leggings");
    public static final RegistryObject<Item> PATROL_CAPTAIN_CHESTPLATE = plain("patrol_captain_chestplate");
    public static final RegistryObject<Item> PATROL_CAPTAIN_HELMET = plain("patrol_captain_helmet");
    /**
     * Nine consecutive entries go through dish, from borscht to burdenbeast_burger; DOUGH,
     * SOUR_CREAM and FIRE_STEEL after them are plain Items.
     */
    public static final RegistryObject<Item> BORSCHT = dish("borscht");
    public static final RegistryObject<Item> POLAR_STEW_MEAT = dish("polar_stew_meat");
    public static final RegistryObject<Item> BAKED_COD_POTATO = dish("baked_cod_potato");
    public static final RegistryObject<Item> OIL_SALAD = dish("oil_salad");
    public static final RegistryObject<Item> MASHED_POTATO_STEAK = dish("mashed_potato_steak");
    public static final RegistryObject<Item> APPLE_PIE = dish("apple_pie");
    public static final RegistryObject<Item> BEEF_BEET_DUMPLING = dish("beef_beet_dumpling");
    public static final RegistryObject<Item> URSUS_BREAD = dish("ursus_bread");
    public static final RegistryObject<Item> BURDENBEAST_BURGER = dish("burdenbeast_burger");
    public static final RegistryObject<Item> DOUGH = plain("dough");
    public static final RegistryObject<Item> SOUR_CREAM = plain("sour_cream");
    public static final RegistryObject<Item> FIRE_STEEL = plain("fire_steel");

    // The furniture blocks' items.
    public static final RegistryObject<Item> CARTON = blockItem("carton", BlockHandle.CARTON);
    public static final RegistryObject<Item> BIG_CARTON = blockItem("big_carton", BlockHandle.BIG_CARTON);
    public static final RegistryObject<Item> CARGO_RACK = blockItem("cargo_rack", BlockHandle.CARGO_RACK);
    public static final RegistryObject<Item> THERMAL_KETTLE = blockItem("thermal_kettle", BlockHandle.THERMAL_KETTLE);
    /**
     * Each furniture item reuses its block's id, which is allowed because items and blocks are
     * separate registries.
     */
    public static final RegistryObject<Item> ELEVATOR_CONTROLLER = blockItem("elevator_controller", BlockHandle.ELEVATOR_CONTROLLER);

    /** A dish: food of one stack whose durability counts its servings. */
    private static RegistryObject<Item> dish(String name) {
        // The Properties chain sets DISH_FOOD first and DISH_SERVINGS second, so borscht, for
        // example, gets the shared food values and 4, and TBSFood receives the finished
        // Properties.
        return ITEMS.register(name, () -> new TBSFood(new Item.Properties().m_41489_(DISH_FOOD).m_41503_(DISH_SERVINGS)));
    }

    /**
     * Registers an Item with default Properties. The id must be a lowercase resource path that is
     * unique within ITEMS, because a repeated id makes register throw during class initialization.
     */
    private static RegistryObject<Item> plain(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    /**
     * Takes the block's RegistryObject rather than a Block, because the block does not exist yet
     * while this class initializes. Deferring get() into the supplier delays the lookup until
     * ITEMS fires.
     */
    private static RegistryObject<Item> blockItem(String name, RegistryObject<Block> block) {
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Passes the type on as its RegistryObject, which ForgeSpawnEggItem takes as a supplier and
     * resolves later. The wildcard bound accepts both the class-backed types and EntityHandle's
     * EntityType<Mob> entries. Every egg gets the same two colour constants.
     */
    private static RegistryObject<Item> spawnEgg(String name, RegistryObject<? extends EntityType<? extends Mob>> type) {
        return ITEMS.register(name, () -> new ForgeSpawnEggItem(type, EGG_BACKGROUND, EGG_HIGHLIGHT, new Item.Properties()));
    }
}
