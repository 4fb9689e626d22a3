/*
 * Builds the English (en_us) language file for the torchesbecomesunlight namespace during Forge
 * data generation. The base LanguageProvider calls addTranslations once per run, and each add call
 * stores one key and text pair. Registered items, blocks, entities and effects are keyed by their
 * description id. Sounds are keyed by a subtitle key built from their registry id, and everything
 * else by a literal string. Registered objects are read through RegistryObject get(), so the
 * registries must already be populated. A repeated key makes the provider throw, so every key in
 * the method must be unique even where the display texts repeat.
 */
package com.quadelia.torchesbecomesunlight.server.init.generator.lang;

import com.quadelia.torchesbecomesunlight.server.init.BlockHandle;
import com.quadelia.torchesbecomesunlight.server.init.EffectHandle;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.init.ItemHandle;
import com.quadelia.torchesbecomesunlight.server.init.SoundHandle;

import net.minecraft.data.PackOutput;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.LanguageProvider;
import net.minecraftforge.registries.RegistryObject;

/**
 * Only fills the key-to-text map that Forge's LanguageProvider owns; the base class does the file
 * writing. The class keeps no state of its own, so every entry lives in the base class map until
 * the run writes it out.
 */
public class EnUsProvider extends LanguageProvider {

    /**
     * The mod id given to super only chooses the output location,
     * assets/torchesbecomesunlight/lang/en_us.json, and the locale names the file. Neither is
     * checked against the keys, so an entry for another namespace would still land in this file.
     */
    public EnUsProvider(PackOutput gen) {
        super(gen, "torchesbecomesunlight", "en_us");
    }

    /**
     * Called by the base class before it writes the file. Each add overload finds its key
     * differently. add(String, String) uses the literal string. The Item, Block, EntityType and
     * MobEffect overloads use that object's description id. The private RegistryObject overload
     * builds a subtitle key. The base add throws IllegalStateException on a key it already holds,
     * so one duplicated key stops the whole run rather than keeping one of the two texts.
     */
    @Override
    protected void addTranslations() {
        // Sound fields are passed without get(). A RegistryObject matches no inherited add
        // overload, so Java picks the private add(RegistryObject<SoundEvent>, String), which needs
        // only the registry id. Passing get() would hand over a SoundEvent, for which no overload
        // exists, and the code would not compile.
        add(SoundHandle.ICE_CRYSTAL, "Ice crystal");
        add(SoundHandle.ICE_WHIRLWIND, "Explosion");
        add(SoundHandle.ICE_WIND, "Whirlwind");
        add(SoundHandle.ICE_DASH, "Heavy strike");
        add(SoundHandle.ICE_GROUND, "Ground tremor");
        add(SoundHandle.GIANT_STEP, "Footsteps");
        // Several sounds share the text 'Heavy strike'. Texts may repeat freely, because only keys
        // must be unique, and each sound's key comes from its own registry id.
        add(SoundHandle.AXE_SWEPT, "Heavy strike");
        add(SoundHandle.AXE_HIT, "Heavy strike");
        add(SoundHandle.HIT, "Heavy strike");
        add(SoundHandle.GROUND, "Ground tremor");

        // The dot in 'Pursuer.breathing' is literal text; only keys are dot-separated, and a value
        // is shown exactly as written.
        add(SoundHandle.BREATH, "Pursuer.breathing");
        add(SoundHandle.BIG_BOOM, "Pursuer.collapse");
        add(SoundHandle.SHOOT, "Pursuer.collision");
        add(SoundHandle.SPACE, "Pursuer.spatial tear");
        add(SoundHandle.SWORD, "Swing");

        add(SoundHandle.GLOWING, "Gun Knight.Sacred Mark");
        add(SoundHandle.MACHINE_GUN, "Gun Knight.shooting");
        add(SoundHandle.SHOT_GUN, "Gun Knight.shooting");
        add(SoundHandle.ARTILLERY, "Gun Knight.shooting");
        // Fields such as BigLight are used as they stand. The key comes from getId(), not from the
        // Java field name, so the subtitle key follows whatever path the sound was registered
        // under.
        add(SoundHandle.BigLight, "Lightning");
        add(SoundHandle.ShotLight, "Lightning");
        add(SoundHandle.HolyLight, "Gun Knight.Sacred Mark");

        add(SoundHandle.CycleWind, "Whirlwind");

        add(SoundHandle.ROS_START, "Rosmontis.throwing");
        add(SoundHandle.ROS_END, "Rosmontis.hit");
        add(SoundHandle.ROS_BREAK_STONE, "Rosmontis.hit");
        add(SoundHandle.BEN, "Ben");
        add(SoundHandle.SNOWNOVA_PERMAFROST, "Permafrost");
        add(SoundHandle.PATRIOT_UNYIELDING, "Unyielding");

        //Record
        add(SoundHandle.PURSUER_1, "Shadowmoon of Ursus");
        // Like every SoundHandle entry, this line adds a subtitles.* key for the sound. It does
        // not add a display name for any record item.
        add(SoundHandle.PURSUER_2, "Chronicles of Rise and Fall");

        //剧情音效
        add("subtitles.torchesbecomesunlight.malihirmam_benevolentes", "Holy City Benevolence");
        // These two subtitle keys are spelled out by hand in the same subtitles.<namespace>.<path>
        // form the private helper builds. If a sound with the same id were also passed through
        // add(SoundHandle...), the base class would see the key twice and throw.
        add("subtitles.torchesbecomesunlight.rosmontis", "Challenger");

        // %s is replaced by the first argument passed with the key when the text is displayed. Any
        // other language's entry for these keys needs the same placeholder to show that argument.
        add("torchesbecomesunlight.skip", "Long press %s to skip cutscene");
        add("torchesbecomesunlight.skip1", "Scroll the wheel to select the dialogue");
        add("torchesbecomesunlight.skip2", "%s to select the conversation");

        // Plain keys like this one are tied to nothing here. They take effect only if the code
        // that builds the tab title asks for exactly this string. Minecraft shows the raw key when
        // a lookup finds no entry, so a mismatch shows up in game as the key text, not as an
        // error.
        add("creativegroup.torchesbecomesunlight", "Gathering Torches Become Sunlight");

        // A KeyMapping's name and category are themselves translation keys. When the mappings use
        // these strings, the general entry labels the category heading on the controls screen and
        // the others label single bindings.
        add("key.torchesbecomesunlight.general", "Gathering Torches Become Sunlight Keybinds");
        add("key.torchesbecomesunlight.skip_dialogue", "Skip Dialogue");
        add("key.torchesbecomesunlight.select_dialogue", "Select Dialogue");
        add("key.torchesbecomesunlight.open_partner_command_menu", "Open Partner Command Menu");

        // Items go through get() so that the Item overload can read the item's description id.
        // get() needs the item to be registered, and data generation runs after registration.
        add(ItemHandle.TEST_ITEM.get(), "Test Tool");
        add(ItemHandle.Animation_ITEM.get(), "Animation Player");

        //刷怪蛋
        add(ItemHandle.PATRIOT_EGG.get(), "Patriot Spawn Egg");
        add(ItemHandle.GUN_PATRIOT_EGG.get(), "Buldrokkas'tee, Holy Gun-Knight Spawn Egg");
        add(ItemHandle.CRAZELYSEON_EGG.get(), "Endless Resonance, Kreson Spawn Egg (WIP)");
        add(ItemHandle.SNOW_NOVA_EGG.get(), "FrostNova Spawn Egg");
        add(ItemHandle.ROSMONTIS_EGG.get(), "Rosmontis Spawn Egg");
        // The \" escapes put literal quote marks into the shown name. The JSON writer escapes them
        // again in the output, so nothing beyond the Java escape is needed.
        add(ItemHandle.PURSUER_EGG.get(), "\"Emperor's Blade\", Pursuer Spawn Egg");
        add(ItemHandle.SHIELD_GUARD_EGG.get(), "Shieldguard Spawn Egg");
        add(ItemHandle.MANGLER_EGG.get(), "Mangler Spawn Egg");
        add(ItemHandle.PREPARATION_OP_EGG.get(), "Rhodes Island Preparation Operator Spawn Egg");
        add(ItemHandle.PATHFINDER_BALL_EGG.get(), "Pathfinder Line Breaker Spawn Egg");
        add(ItemHandle.PATROL_CAPTAIN_EGG.get(), "Ursus Inspector Spawn Egg");

        add(ItemHandle.MELA_VILLAGER_EGG.get(), "Male Villager Spawn Egg");
        add(ItemHandle.FEMALE_VILLAGER_EGG.get(), "Female Villager Spawn Egg");
        add(ItemHandle.BURDENBEAST_EGG.get(), "Burdenbeast Spawn Egg");
        add(ItemHandle.YETI_ICE_LEAVER_EGG.get(), "Yeti Icebreaker Spawn Egg");

        add(ItemHandle.RED_EGG.get(), "Red Spawn Egg");

        // Weapons, gear and food here are ordinary items, each keyed by its own description id.
        // Their lore and usage texts are separate text.torchesbecomesunlight.* keys further down,
        // so changing an item's name here changes neither of them.
        add(ItemHandle.URSUS_MACHETE.get(), "Ursus Machete");
        add(ItemHandle.GUN.get(), "Heavy Rotary Pilgrim Gun");
        add(ItemHandle.INFECTED_HALBERD.get(), "Rusty Halberd");
        add(ItemHandle.INFECTED_SHIELD.get(), "Infected Shield");
        add(ItemHandle.WINTER_PASS.get(), "Winter Passing");
        add(ItemHandle.DEER_HELMET.get(), "Bone Antler Helmet");
        add(ItemHandle.WINTER_SCRATCH.get(), "Winter Scar");

        add(ItemHandle.BLESSING_OF_SAMI.get(), "Sami's Blessing");
        add(ItemHandle.THORN_RING.get(), "Bronze City Thorn Ring");
        add(ItemHandle.BRONZE_SKIN.get(), "Bronze Skin Coating");
        add(ItemHandle.FROSTED_TALISMAN.get(), "Frosted Talisman");
        add(ItemHandle.TALISMAN.get(), "Branching Talisman");
        add(ItemHandle.THIGH_MEAT.get(), "Mangler Thigh Meat");
        add(ItemHandle.BURDENBEAST_MEAT.get(), "Burdenbeast Meat");
        add(ItemHandle.COOKED_THIGH_MEAT.get(), "Cooked Mangler Meat");
        add(ItemHandle.COOKED_BURDENBEAST_MEAT.get(), "Cooked Burdenbeast Meat");

        add(ItemHandle.MACHETE.get(), "Inspector Machete");
        add(ItemHandle.SACRED_HALBERD.get(), "Pure White Halberd");
        add(ItemHandle.ROSMONTIS_EMBRACE.get(), "Rosmontis' Embrace");
        add(ItemHandle.PHANTOM_GRASP.get(), "Phantom Grasp");
        add(ItemHandle.TIME.get(), "\"Time\"");
        add(ItemHandle.LIGHT.get(), "\"Light\"");
        add(ItemHandle.INFECTED_GUN.get(), "Pathfinder Heavy Gun");
        add(ItemHandle.PATHFINDER_SHIELD.get(), "Pathfinder Position Defender");
        add(ItemHandle.SANKTA_RING.get(), "Sankta Halo");
        add(ItemHandle.RHODES_SHIELD.get(), "Rhodes Island Standard Shield");
        add(ItemHandle.RHODES_KNIFE.get(), "Rhodes Island Standard Knife");
        add(ItemHandle.ROSMONTIS_IPAD.get(), "Rhodes Tactical Protocol (Rosmontis)");

        add(ItemHandle.GUARD_SHIELD.get(), "Ursus Military Full Shield");
        add(ItemHandle.ICE_BROADSWORD.get(), "Giant Icebreaker");

        add(ItemHandle.DEMON_EYE.get(), "Demon Eye");
        add(ItemHandle.RHODESISLAND_EYE.get(), "Rhodes Island Eye");
        add(ItemHandle.SANKTA_STATUE_EYE.get(), "Sankta Eye");

        // Each armor piece is its own item with its own description id, so each needs its own
        // line. No helper groups armor sets the way addFurnitureBlock groups slabs and stairs.
        add(ItemHandle.PREPARATION_OP_BOOTS.get(), "Rhodes Reserve Operator Boots");
        add(ItemHandle.PREPARATION_OP_LEGGINGS.get(), "Rhodes Reserve Operator Leggings");
        add(ItemHandle.PREPARATION_OP_CHESTPLATE.get(), "Rhodes Reserve Operator Chestplate");
        add(ItemHandle.PREPARATION_OP_HELMET.get(), "Rhodes Reserve Operator Helmet");

        add(ItemHandle.PATROL_CAPTAIN_BOOTS.get(), "Ursus Inspector Boots");
        add(ItemHandle.PATROL_CAPTAIN_LEGGINGS.get(), "Ursus Inspector Leggings");
        add(ItemHandle.PATROL_CAPTAIN_CHESTPLATE.get(), "Ursus Inspector Chestplate");
        add(ItemHandle.PATROL_CAPTAIN_HELMET.get(), "Ursus Inspector Helmet");

        add(ItemHandle.BORSCHT.get(), "Borscht");
        add(ItemHandle.POLAR_STEW_MEAT.get(), "Polar Stew");
        add(ItemHandle.BAKED_COD_POTATO.get(), "Baked Cod with Potato");
        add(ItemHandle.OIL_SALAD.get(), "Vinaigrette Salad");
        add(ItemHandle.MASHED_POTATO_STEAK.get(), "Mashed Potato with Steak");
        add(ItemHandle.APPLE_PIE.get(), "Apple Pie");
        add(ItemHandle.BEEF_BEET_DUMPLING.get(), "Beef Beet Dumpling Soup");
        add(ItemHandle.URSUS_BREAD.get(), "Ursus Rye Bread");
        add(ItemHandle.BURDENBEAST_BURGER.get(), "Burdenbeast Burger");
        add(ItemHandle.DOUGH.get(), "Dough");
        add(ItemHandle.SOUR_CREAM.get(), "Sour Cream");

        // Blocks go through the Block overload, keyed by the block's description id. When a
        // block's item is a plain BlockItem, it takes its description id from the block, so this
        // entry also names that item. Naming that item again through the Item overload would
        // repeat the key and throw.
        add(BlockHandle.STEW_POT.get(), "Stew Pot");
        add(BlockHandle.STARGATE_FLAME.get(), "Stargate Frame");
        add(BlockHandle.STARGATE_CONTROLER.get(), "Stargate Controller");
        add(BlockHandle.CUTTING_BOARD.get(), "Cutting Board");
        add(BlockHandle.OVEN.get(), "Oven");
        add(BlockHandle.ELEVATOR_CONTROLLER.get(), "Elevator Controller");

        add(BlockHandle.ELEVATOR.get(), "Elevator");
        add(BlockHandle.ELEVATOR_DOOR.get(), "Elevator Door");
        add(BlockHandle.BIG_BEN.get(), "Big Ben");

        add(BlockHandle.PATH_SIGN.get(), "Path Sign 1");
        add(BlockHandle.PATH_SIGN_2.get(), "Path Sign 2");
        add(BlockHandle.ROUND_STOOL.get(), "Round Stool");
        add(BlockHandle.THERMAL_KETTLE.get(), "Thermal Kettle");
        add(BlockHandle.CARTON.get(), "Carton Box");
        add(BlockHandle.BIG_CARTON.get(), "Large Carton Box");
        add(BlockHandle.LIGHT_TUBE.get(), "Light Tube");
        add(BlockHandle.CARGO_RACK.get(), "Cargo Rack");

        // 水泥
        addFurnitureBlock(BlockHandle.GRAY_CONCRETE_VERTICAL_SLAB.get(), BlockHandle.GRAY_CONCRETE_SLAB.get(), BlockHandle.GRAY_CONCRETE_STAIRS.get(), "Gray Concrete");
        // Each call names three related blocks from one base text through addFurnitureBlock. For
        // example, 'White Concrete' yields 'White Concrete Vertical Slab', 'White Concrete Slab'
        // and 'White Concrete Stairs'. Keep the vertical slab, slab, stairs argument order. All
        // three parameters are Block, so a swap still compiles but attaches the wrong suffix.
        addFurnitureBlock(BlockHandle.WHITE_CONCRETE_VERTICAL_SLAB.get(), BlockHandle.WHITE_CONCRETE_SLAB.get(), BlockHandle.WHITE_CONCRETE_STAIRS.get(), "White Concrete");
        addFurnitureBlock(BlockHandle.YELLOW_CONCRETE_VERTICAL_SLAB.get(), BlockHandle.YELLOW_CONCRETE_SLAB.get(), BlockHandle.YELLOW_CONCRETE_STAIRS.get(), "Yellow Concrete");
        addFurnitureBlock(BlockHandle.LIGHT_GRAY_CONCRETE_VERTICAL_SLAB.get(), BlockHandle.LIGHT_GRAY_CONCRETE_SLAB.get(), BlockHandle.LIGHT_GRAY_CONCRETE_STAIRS.get(), "Light Gray Concrete");


        // Entity types use the EntityType overload, keyed by the type's description id. The game
        // uses this name for the entity when it has no custom name, including inside death
        // messages as %2$s.
        add(EntityHandle.FROST_NOVA.get(), "FrostNova");
        add(EntityHandle.ROSMONTIS.get(), "Rosmontis");
        add(EntityHandle.PATRIOT.get(), "Patriot");

        add(EntityHandle.SHIELD_GUARD.get(), "ShieldGuard");
        add(EntityHandle.MANGLER.get(), "Mangler");
        add(EntityHandle.BURDENBEAST.get(), "Burdenbeast");

        // The entity name and the spawn-egg name are separate keys with separate texts. The quoted
        // 'Emperor's Blade' title has to be kept in step in both places by hand.
        add(EntityHandle.PURSUER.get(), "\"Emperor's Blade\", Pursuer");
        add(EntityHandle.GUN_KNIGHT_PATRIOT.get(), "Buldrokkas'tee, Holy Gun-Knight");
        add(EntityHandle.PATHFINDER_BALL.get(), "Pathfinder Line Breaker");
        add(EntityHandle.TURRET.get(), "Holy City Turret");
        add(EntityHandle.YETI_ICE_LEAVER.get(), "Yeti Icebreaker");
        add(EntityHandle.RED.get(), "Red");
        add(EntityHandle.PREPARATION_OP.get(), "Rhodes Reserve Operator");
        add(EntityHandle.CRAZELYSEON_PROXY.get(), "Endless Resonance Kreson");
        add(EntityHandle.FEMALE.get(), "Ursus Villager");
        // MALE and FEMALE share one display text but are separate entity types with separate keys,
        // so both lines are needed and they do not clash.
        add(EntityHandle.MALE.get(), "Ursus Villager");
        add(EntityHandle.PATROL_CAPTAIN.get(), "Ursus Inspector");
        add(EntityHandle.ROSMONTIS_LIVING_INSTALLATION.get(), "Vector tactical equipment");
        add(EntityHandle.ROSMONTIS_INSTALLATION.get(), "Vector tactical equipment");

        // Effects use the MobEffect overload, keyed by the effect's description id, which the
        // inventory effect list shows.
        add(EffectHandle.COLLAPSAL.get(), "Collapsal");
        add(EffectHandle.SONG_OF_GUERRILLA.get(), "Song Of Guerrilla");
        add(EffectHandle.FULL_OF_ENERGY.get(), "Full Of Energy");

        // Advancement texts are plain keys in title and description pairs, and the advancement
        // definitions must reference the same strings. The root pair uses advancement.title and
        // advancement.desc while the rest use adv.title and adv.desc, so each must match its own
        // definition exactly.
        add("torchesbecomesunlight.advancement.desc.root", "Thank you for playing Gathering Torches Become Sunlight");
        add("torchesbecomesunlight.advancement.title.root", "Gathering Torches Become Sunlight");

        // Where the title and description are identical, the text is still stored twice, once per
        // key, because each key is looked up on its own.
        add("torchesbecomesunlight.adv.desc.main", "Mainline: Snowfield Guerrillas");
        add("torchesbecomesunlight.adv.title.main", "Mainline: Snowfield Guerrillas");

        add("torchesbecomesunlight.adv.desc.main_1_village", "Ursus Village");
        add("torchesbecomesunlight.adv.title.main_1_village", "Ursus Village");

        add("torchesbecomesunlight.adv.desc.main_2_villager", "Villager");
        add("torchesbecomesunlight.adv.title.main_2_villager", "Villager");

        add("torchesbecomesunlight.adv.desc.main_3_danger", "Crisis");
        add("torchesbecomesunlight.adv.title.main_3_danger", "Crisis");

        add("torchesbecomesunlight.adv.desc.main_4_ursus", "Tax Collection");
        add("torchesbecomesunlight.adv.title.main_4_ursus", "Tax Collection");

        add("torchesbecomesunlight.adv.desc.main_5_guerrillas", "Snowfield Guerrillas");
        add("torchesbecomesunlight.adv.title.main_5_guerrillas", "Snowfield Guerrillas");

        add("torchesbecomesunlight.adv.desc.main_6_guerrillas_villager", "Stationed Village");
        add("torchesbecomesunlight.adv.title.main_6_guerrillas_villager", "Stationed Village");

        add("torchesbecomesunlight.adv.desc.main_7_join_guerrillas", "Join Guerrillas");
        add("torchesbecomesunlight.adv.title.main_7_join_guerrillas", "Join Guerrillas");

        add("torchesbecomesunlight.adv.desc.main_8_1_frostnova", "\"Princess of Snow\"");
        add("torchesbecomesunlight.adv.title.main_8_1_frostnova", "\"Princess of Snow\"");

        add("torchesbecomesunlight.adv.desc.main_8_2_patriot", "Patriot");
        add("torchesbecomesunlight.adv.title.main_8_2_patriot", "Patriot");

        add("torchesbecomesunlight.adv.desc.talk", "Can Speak");
        add("torchesbecomesunlight.adv.title.talk", "Can Speak");

        add("torchesbecomesunlight.adv.desc.cook", "Start Cooking");
        add("torchesbecomesunlight.adv.title.cook", "Start Cooking");

        add("torchesbecomesunlight.adv.desc.cook_cutting", "Cutting Board");
        add("torchesbecomesunlight.adv.title.cook_cutting", "Cutting Board");

        add("torchesbecomesunlight.adv.desc.cook_stew", "Stew Pot");
        add("torchesbecomesunlight.adv.title.cook_stew", "Stew Pot");

        add("torchesbecomesunlight.adv.desc.cook_oven", "Oven");
        add("torchesbecomesunlight.adv.title.cook_oven", "Oven");

        add("torchesbecomesunlight.adv.desc.cook_meal", "Terra Cuisine!");
        add("torchesbecomesunlight.adv.title.cook_meal", "Terra Cuisine!");

        add("torchesbecomesunlight.adv.desc.partner", "Companion");
        add("torchesbecomesunlight.adv.title.partner", "Companion");

        add("torchesbecomesunlight.adv.desc.partner_frostnova", "FrostNova");
        add("torchesbecomesunlight.adv.title.partner_frostnova", "Companion: FrostNova");

        add("torchesbecomesunlight.adv.desc.partner_patriot", "Patriot");
        add("torchesbecomesunlight.adv.title.partner_patriot", "Companion: Patriot");

        add("torchesbecomesunlight.adv.desc.partner_pursuer", "Emperor's Blade, Pursuer");
        add("torchesbecomesunlight.adv.title.partner_pursuer", "Companion: \"Emperor's Blade\", Pursuer");

        add("torchesbecomesunlight.adv.desc.partner_rosmontis", "Rosmontis");
        add("torchesbecomesunlight.adv.title.partner_rosmontis", "Companion: Rosmontis");

        add("torchesbecomesunlight.adv.desc.partner_gun_patriot", "Gun Knight");
        add("torchesbecomesunlight.adv.title.partner_gun_patriot", "Companion: Gun Knight");

        add("torchesbecomesunlight.adv.desc.ursus", "Side: Ursus");
        add("torchesbecomesunlight.adv.title.ursus", "Side: Ursus");

        add("torchesbecomesunlight.adv.desc.ursus_1", "Interrogated by \"Emperor's Blade\", Pursuer");
        add("torchesbecomesunlight.adv.title.ursus_1", "Encounter");

        add("torchesbecomesunlight.adv.desc.ursus_2_run", "Remain Silent Before the Emperor's Blade");
        add("torchesbecomesunlight.adv.title.ursus_2_run", "Narrow Escape");

        add("torchesbecomesunlight.adv.desc.ursus_2_fight", "Defeat \"Emperor's Blade\", Pursuer");
        add("torchesbecomesunlight.adv.title.ursus_2_fight", "Shadow of Empire");

        add("torchesbecomesunlight.adv.desc.ursus_3_demon", "Learn About Demons from Emperor's Blade");
        add("torchesbecomesunlight.adv.title.ursus_3_demon", "Looming Crisis");

        add("torchesbecomesunlight.adv.desc.rhodes", "Side: Rhodes Island");
        add("torchesbecomesunlight.adv.title.rhodes", "Side: Rhodes Island");

        add("torchesbecomesunlight.adv.desc.rhodes_1", "Reach Rhodes Island Office");
        add("torchesbecomesunlight.adv.title.rhodes_1", "Rhodes Island Office");

        add("torchesbecomesunlight.adv.desc.rhodes_2_c", "Establish Temporary Cooperation with Rhodes");
        add("torchesbecomesunlight.adv.title.rhodes_2_c", "Rhodes Temporary Contract");

        add("torchesbecomesunlight.adv.desc.rhodes_3_rosmontis", "Defeat Rosmontis, \"Phantom Grasp\"");
        add("torchesbecomesunlight.adv.title.rhodes_3_rosmontis", "Phantom Grasp");

        add("torchesbecomesunlight.adv.desc.rhodes_4_trust", "Gain Rhodes Support");
        add("torchesbecomesunlight.adv.title.rhodes_4_trust", "Trust");

        add("torchesbecomesunlight.adv.desc.gunpatriot_0_time", "Obtain \"Time\" or \"Light\"");
        add("torchesbecomesunlight.adv.title.gunpatriot_0_time", "\"Time and Light\"");

        add("torchesbecomesunlight.adv.desc.gunpatriot_structure", "Reach Sankta Statue");
        add("torchesbecomesunlight.adv.title.gunpatriot_structure", "Sankta Statue");

        add("torchesbecomesunlight.adv.desc.gunpatriot_1_time", "Ring Bell with \"Time and Light\"");
        add("torchesbecomesunlight.adv.title.gunpatriot_1_time", "Triumph of Time");

        add("torchesbecomesunlight.adv.desc.gunpatriot_2_fight", "Defeat Buldrokkas'tee, Holy Gun-Knight Pilgrimage");
        add("torchesbecomesunlight.adv.title.gunpatriot_2_fight", "Pilgrimage");

        add("torchesbecomesunlight.adv.desc.gunpatriot_3_fight", "Defeat Buldrokkas'tee, Holy Gun-Knight Trial");
        add("torchesbecomesunlight.adv.title.gunpatriot_3_fight", "Trial");

        add("torchesbecomesunlight.adv.desc.gunpatriot_4_sakta", "Become Sankta After Prayer");
        add("torchesbecomesunlight.adv.title.gunpatriot_4_sakta", "Holy City Prayer");

        add("torchesbecomesunlight.adv.desc.gunpatriot_5_control", "Attempt Empathy with Any Entity");
        add("torchesbecomesunlight.adv.title.gunpatriot_5_control", "Empathy");

        add("torchesbecomesunlight.adv.desc.gunpatriot", "Side: Holy City");
        add("torchesbecomesunlight.adv.title.gunpatriot", "Side: Holy City");

        add("torchesbecomesunlight.adv.desc.gunpatriot_hide", "Challenge Gun Knight Pilgrimage & Trial");
        add("torchesbecomesunlight.adv.title.gunpatriot_hide", "The Strong");

        // Tooltip and message texts are keyed by plain strings under text.torchesbecomesunlight.
        // Suffixed keys such as gun_tool or halberd_tool1 are fully separate entries, each shown
        // only where some code asks for that exact key.
        add("text.torchesbecomesunlight.gun", "Holy City Kazdel's replica of ancient relics, standard weapon of Gun Knights. Features powerful sustained fire and adaptable forms. Requires rigorous training due to extreme recoil. Now used as ceremonial cannon.");
        add("text.torchesbecomesunlight.gun_tool", "Hold right-click to fire");
        add("text.torchesbecomesunlight.halberd", "Halberd wielded by last pureblood Wendigo. Shatters originium, blood, and demon fragments alike. Imposing weight limits users.");
        add("text.torchesbecomesunlight.halberd_tool", "Sneak + right-click to impale");
        add("text.torchesbecomesunlight.halberd_tool1", "Hold right-click to throw");
        add("text.torchesbecomesunlight.shield", "Legendary shield of Wendigo. Impervious to originium, blood, and demon shards. Immense weight requires exceptional strength.");
        add("text.torchesbecomesunlight.shield_tool", "Sneak + right-click to slam ground");
        add("text.torchesbecomesunlight.winter_pass", "Scepter of \"Snow Princess\" FrostNova. Channels cryogenic Arts. Unleashes deadly \"Black Ice\" at great cost.");
        add("text.torchesbecomesunlight.winter_pass_tool", "Right-click to imbue weapon with Arts");
        add("text.torchesbecomesunlight.deer_helmet", "Ursus military helmet modeled after Wendigo. Features full filtration and extreme environment protection.");
        add("text.torchesbecomesunlight.winter_scratch", "FrostNova's artifact. Generates defensive frost and counters \"Black Ice\" backlash.");
        // The 25% is plain text. This file holds no value it could be checked against, so a change
        // to the bonus elsewhere leaves this text unchanged.
        add("text.torchesbecomesunlight.winter_scratch_tool0", "Provide a 25% bonus to magic damage");
        add("text.torchesbecomesunlight.winter_scratch_tool", "Attacks generate homing ice crystals");
        add("text.torchesbecomesunlight.winter_scratch_tool1", "Right-click to barrage ice shards");
        add("text.torchesbecomesunlight.machete", "Standard issue for Emperor's Blades since 1053s. Industrial marvel symbolizing death.");
        add("text.torchesbecomesunlight.machete_tool", "Right-click to activate \"Nation\"");
        add("text.torchesbecomesunlight.machete_tool1", "Right-click again for dash attack");
        add("text.torchesbecomesunlight.blessing_of_sami", "Talisman blessed by \"Father of Ancestral Spirits\". Grants protection against corruption.");
        add("text.torchesbecomesunlight.blessing_of_sami_tool", "Immunity to freezing");
        add("text.torchesbecomesunlight.sacred_halberd", "Holy City relic of Gun Knight Buldrokkas'tee. White finish purges impurities with lightning.");
        add("text.torchesbecomesunlight.sacred_halberd_tool", "Increased damage when unharmed");
        add("text.torchesbecomesunlight.sacred_halberd_tool1", "Right-click to discharge lightning");
        add("text.torchesbecomesunlight.sacred_halberd_tool2", "Sneak + right-click for spin attack");
        add("text.torchesbecomesunlight.thorn_ring", "Ancient Wendigo artifact merging witchcraft and technology. Feeds on life force.");
        add("text.torchesbecomesunlight.machete1", "Standard Ursus Inspector weapon. Feared symbol of oppression among infected.");
        add("text.torchesbecomesunlight.bronze_skin", "Millennia-old Wendigo resin coating. Halts unnatural life decay.");
        add("text.torchesbecomesunlight.thigh_meat", "Mangler thigh meat. Scarce sustenance in northern wastes.");
        add("text.torchesbecomesunlight.cooked_thigh_meat", "Roasted mangler meat. Restores stamina in frozen lands.");
        add("text.torchesbecomesunlight.rosmontis_embrace", "Rosmontis' signal suppressor. Controls four massive swords at mental cost.");
        add("text.torchesbecomesunlight.rosmontis_embrace_tool", "Summons Vector Tactical Equipment");
        add("text.torchesbecomesunlight.phantom_grasp", "Rosmontis' Arts conduit. Lifts and hurls terrain with crushing force.");
        add("text.torchesbecomesunlight.phantom_grasp_tool", "Hold right-click to manipulate objects");
        add("text.torchesbecomesunlight.pathfinder_gun", "Pathfinder heavy cannon. Recoil requires bracing.");
        add("text.torchesbecomesunlight.pathfinder_gun_tool", "Hold right-click to fire shells");
        add("text.torchesbecomesunlight.pathfinder_shield", "Pathfinder bulwark. Absorbs kinetic impact.");
        add("text.torchesbecomesunlight.time", "Ancient guardian gun resting by Kazdel soul forge. Ringing it changes everything.");
        add("text.torchesbecomesunlight.light", "First saint's cry to the Law. Humble, selfish, yet grand wish for survival.");
        add("text.torchesbecomesunlight.sankta_ring", "PCS answered the first saint's prayer. An angelic mimic begins pilgrimage.");
        add("text.torchesbecomesunlight.sankta_ring_tool", "When right-clicking, the player will \"empathize\" with a target entity and fight together");
        add("text.torchesbecomesunlight.sankta_ring_toold", "Carry this item and die in the lava to exit Sankta");
        add("text.torchesbecomesunlight.sankta_ring_ctool", "Right-click in creative mode to join or exit Sankta");
        add("text.torchesbecomesunlight.rhodes_knife", "Rhodes standard issue. Durable and reliable for field ops.");
        add("text.torchesbecomesunlight.rhodes_shield", "Rhodes riot shield. Withstands originium blast shockwaves.");
        add("text.torchesbecomesunlight.rosmontis_ipad", "Request Rosmontis tactical support. Vector blades arrive instantly.");
        add("text.torchesbecomesunlight.rosmontis_ipad1", "Rosmontis is occupied");
        add("text.torchesbecomesunlight.rosmontis_ipad12", "Rosmontis hasn't acknowledged you");
        add("text.torchesbecomesunlight.burdenbeast_meat", "Massive cut from adult burdenbeast. Staple for many dishes.");
        add("text.torchesbecomesunlight.cooked_burdenbeast_meat", "Roasted burdenbeast. Simple yet flavorful across nations.");
        add("text.torchesbecomesunlight.patrol_captain_helmet", "Ursus Inspector helmet. Diamond-hard terror for infected.");
        add("text.torchesbecomesunlight.patrol_captain_leggings", "Ursus Inspector leggings. Reinforced against resistance.");
        add("text.torchesbecomesunlight.patrol_captain_chestplate", "Ursus Inspector coat-armor hybrid. Symbol of oppression.");
        add("text.torchesbecomesunlight.patrol_captain_boots", "Ursus Inspector boots. Spike-proof construction.");
        add("text.torchesbecomesunlight.preparation_op_helmet", "Rhodes combat helmet. Integrated air filtration system.");
        add("text.torchesbecomesunlight.preparation_op_leggings", "Rhodes combat leggings. Optimized mobility-protection balance.");
        add("text.torchesbecomesunlight.preparation_op_chestplate", "Rhodes combat vest. Last line against field threats.");
        add("text.torchesbecomesunlight.preparation_op_boots", "Rhodes combat boots. Reinforced against ground traps.");
        add("text.torchesbecomesunlight.guard_shield", "Ursus full shield with viewport. Impact force rivals blunt weapons.");
        add("text.torchesbecomesunlight.ice_broadsword", "Yeti Squad icebreaker blade. Shatters frozen defenses.");
        add("text.torchesbecomesunlight.ice_broadsword_tool", "Right-click for dash attack (extra vs frozen)");
        add("text.torchesbecomesunlight.borscht", "Traditional Ursus beet soup. Vegetarian yet hearty.");
        add("text.torchesbecomesunlight.polar_stew_meat", "Sami high-calorie meat stew. Essential for arctic survival.");
        add("text.torchesbecomesunlight.baked_cod_potato", "Victoria's edible exception. Simple baked cod and potatoes.");
        add("text.torchesbecomesunlight.oil_salad", "Core circle vinaigrette salad. Crisp counter to rich diets.");
        add("text.torchesbecomesunlight.mashed_potato_steak", "Core circle staple. Unusual but delicious pairing.");
        add("text.torchesbecomesunlight.apple_pie", "Classic Sankta dessert. Universally sweet-approved.");
        add("text.torchesbecomesunlight.beef_beet_dumpling", "Yan-Ursus fusion. Sweet-savory harmony in broth.");
        add("text.torchesbecomesunlight.ursus_bread", "Ursus military hardtack. Winter survival essential.");
        add("text.torchesbecomesunlight.burdenbeast_burger", "Yan street food. Greasy, savory, universally loved.");
        add("text.torchesbecomesunlight.demon_eye", "Fragment of demonic entity. Pursued by Emperor's Blades. DO NOT RELEASE.");
        add("text.torchesbecomesunlight.stew_pot", "You need to right-click on this block with three logs to heat the stew pot and start cooking");
        add("text.torchesbecomesunlight.frosted_talisman", "Summon FrostNova. Winter's protection always with you.");
        add("text.torchesbecomesunlight.frosted_talisman1", "FrostNova is occupied");
        add("text.torchesbecomesunlight.frosted_talisman12", "FrostNova hasn't acknowledged you");
        add("text.torchesbecomesunlight.talisman", "Summon Patriot. Wendigo prayers become your shield and spear.");
        // Unlike the FrostNova texts above, these talisman texts take the companion's name through
        // %s. One entry therefore serves whichever name is passed in when the text is displayed.
        add("text.torchesbecomesunlight.talisman1", "%s is occupied");
        add("text.torchesbecomesunlight.talisman12", "%s hasn't acknowledged you");
        add("text.torchesbecomesunlight.talisman13", "Please use this item again tomorrow");
        add("text.torchesbecomesunlight.talisman14", "You have requested partner support");
        add("text.torchesbecomesunlight.summonitem", "Right-click to enter companion mode, and right-click again to exit companion mode");
        // These keys have no torchesbecomesunlight segment. All loaded language files share one
        // flat key space, so any other entry with the same key competes with these.
        add("text.elevator.interaction", "Interact");
        add("text.elevator.selected", "Select");
        add("text.partner.attacktarget", "Select an entity as the partner's attack target");
        add("text.partner.movetopos", "Select a location for the partner to move to");
        add("text.partner.frostnova_skill1", "Select an entity, Frostnova will continuously fire a large number of ice crystals at them");
        add("text.partner.patriot_skill1", "Select a location, throw a halberd there to cause massive damage and immobilize hit entities");
        add("text.partner.rosmontis_skill1", "Select a location, deploy a Mind Field that provides high damage reduction to allies within it");
        add("text.partner.rosmontis_skill2", "Select an entity, Rosmontis will deal two instances of large area damage to them");
        add("text.partner.rosmontis_skill3", "Select an entity, Rosmontis will continuously deal small area damage to them");
        // The trailing space is part of the stored text, so anything appended directly after it is
        // set apart from the label.
        add("text.torchesbecomesunlight.foodhealth", "Health ");
        add("text.torchesbecomesunlight.foodact", "ATK ");
        add("text.torchesbecomesunlight.foodarmor", "DEF ");
        add("text.torchesbecomesunlight.foodfish", "SPD ");
        add("text.torchesbecomesunlight.foodbuff", "Buff ");


        // Death messages use the death.attack.<message id> key the game builds from a damage type.
        // %1$s is filled by the victim's name and %2$s by the attacker's. The part after
        // death.attack. must equal the damage type's message id for the line to be found.
        add("death.attack.snow_monster_frozen", "%1$s froze to death by %2$s");
        add("death.attack.pursuer_demon_attack", "%1$s kill to death by %2$s");
        add("death.attack.no_trigger_attack", "%1$s kill to death by %2$s");
        add("death.attack.no_trigger_no_armor_attack", "%1$s kill to death by %2$s");


        // Dialogue lines are plain keys grouped by scene. Each key is stored on its own, so gaps
        // or order in the trailing numbers mean nothing here. A key the dialogue code asks for
        // that is absent from this file shows as its raw key.
        add("dialogue.frostnova_firstmeet.main1", "Miss, may I have a moment of your time?");
        add("dialogue.frostnova_firstmeet.main2", "A stranger? Go on, let's hear it.");
        add("dialogue.frostnova_firstmeet.main3", "I've heard about the Snow Monster Squad's strength. Today, I'm here to join you.");
        add("dialogue.frostnova_firstmeet.main4", "Join us? For what reason?");
        add("dialogue.frostnova_firstmeet.main5", "I've suffered enough. This time, I want to shelter others.");
        add("dialogue.frostnova_firstmeet.main6", "Alright, but guerrilla life is tough. Let me test your endurance first.");
        add("dialogue.frostnova_firstmeet.main7", "Come and see me when you're ready.");

        add("dialogue.frostnova_fight.main1", "Before we fight, you'd better check your gear once again.");
        add("dialogue.frostnova_fight.main1_o1", "Not yet, please give me a moment.");
        add("dialogue.frostnova_fight.main1_o2", "I'm ready. Let's start now.");
        add("dialogue.frostnova_fight.main2", "Alright, that's straightforward of you.");

        add("dialogue.frostnova_win.main1", "Impressive. You've got the skills of those old-timers.");
        add("dialogue.frostnova_win.main2", "Of course, this is for you.");
        add("dialogue.frostnova_win.main3", "You're too modest.");
        add("dialogue.frostnova_win.main4", "Doesn't Ursus say, 'No fight, no friendship'?");
        add("dialogue.frostnova_win.main5", "We're all family now. No need to be so formal.");
        add("dialogue.frostnova_win.main6", "Then can I call you FrostNova directly?");

        add("dialogue.patriot_firstmeet.main1", "What is it?");
        add("dialogue.patriot_firstmeet.main2", "Sir, you must be the 'Shield of the Infected'?");
        add("dialogue.patriot_firstmeet.main3", "I wish to join your squad!");
        add("dialogue.patriot_firstmeet.main4", "Join? For what reason?");
        add("dialogue.patriot_firstmeet.main5", "I've suffered enough. Now, I want to shelter others.");
        add("dialogue.patriot_firstmeet.main6", "I see... Seems like you're a kind soul.");
        add("dialogue.patriot_firstmeet.main7", "Come and take the test with me when you're ready.");

        add("dialogue.patriot_fight.main1", "The march is taxing, and the battles are tough. If you want the blood-and-steel life, you'll need to pass my trial first.");
        add("dialogue.patriot_fight.main1_o1", "I'm still not strong enough. Better not.");
        add("dialogue.patriot_fight.main1_o2", "Of course. I am fairly confident in my strength.");
        add("dialogue.patriot_fight.main2", "But remember, injuries are inevitable on the battlefield. I won't go easy on you.");
        add("dialogue.patriot_fight.main3", "Soldiers, disperse! We have a new recruit among us!");
        add("dialogue.patriot_fight.main4", "As a rookie, I won't go all out against you.");

        add("dialogue.patriot_win.main1", "Very good. If only Ursus generals weren't so narrow-minded, you would be truly valued.");
        add("dialogue.patriot_win.main2", "Conditions here are harsh and we haven't much, but take this for now.");
        add("dialogue.patriot_win.main3", "Also, your agility is restricted here; you'd be more useful with Yelena.");

        add("dialogue.find_rosmontis.main1", "Excuse me, sir? Is there something you need?");
        add("dialogue.find_rosmontis.main1_o1", "Nothing in particular.");
        add("dialogue.find_rosmontis.main1_o2", "I heard you've been helping the villagers. Thank you on their behalf.");
        add("dialogue.find_rosmontis.main12", "Alright. Goodbye, sir.");
        add("dialogue.find_rosmontis.main4", "Ah... Thank you. It's just something small I can do.");
        add("dialogue.find_rosmontis.main5", "And though I'm just a girl, helping out isn't really tiring. Thank you for caring~");
        add("dialogue.find_rosmontis.main5_o1", "Alright then, goodbye Miss Rosmontis.");
        add("dialogue.find_rosmontis.main5_o2", "Oh? Not tired? Does your Originium Arts involve moving objects?");
        add("dialogue.find_rosmontis.main6", "Are you curious? I can tell you.");
        add("dialogue.find_rosmontis.main7", "My Originium Arts are of the psychokinesis type.");
        add("dialogue.find_rosmontis.main8", "Though I struggle with control, moving heavy loads is easy for me.");
        add("dialogue.find_rosmontis.main9", "Miss Rosmontis, please excuse me if I seem rude, but may I spar with you?");
        add("dialogue.find_rosmontis.main10", "For today's training, you'll be my opponent. I'll remember you.");
        add("dialogue.find_rosmontis.main11", "Alright, follow me to the training room.");

        // The lines are written out of numeric order, with main7 and main8 before main6. Order in
        // this method has no effect, since each call only stores its key.
        add("dialogue.op_find_rosmontis.main1", "Welcome, is there something you need from the office?");
        add("dialogue.op_find_rosmontis.main1_o1", "Oh, nothing really.");
        add("dialogue.op_find_rosmontis.main1_o2", "Nothing much. I just saw a Rhodes Island member and wanted to thank you for helping the villagers.");
        add("dialogue.op_find_rosmontis.main2", "Thank you, sir, but you should thank Miss Rosmontis most of all.");
        add("dialogue.op_find_rosmontis.main3", "An Elite Operator? Can I meet her? I'd like to thank her in person.");
        add("dialogue.op_find_rosmontis.main4", "Please wait, I'll see if Miss Rosmontis is available.");
        add("dialogue.op_find_rosmontis.main4_o1", "Something urgent came up; I have to go.");
        add("dialogue.op_find_rosmontis.main4_o2", "Alright.");
        add("dialogue.op_find_rosmontis.main7", "Miss Rosmontis is waiting for you in the office.");
        add("dialogue.op_find_rosmontis.main8", "Sir, the signal here is poor. Could you please go to the office on the surface for consultation?");
        add("dialogue.op_find_rosmontis.main6", "Miss Rosmontis is on a mission. Please come back another time.");


        add("dialogue.rosmontis_fight.main11", "Sir, my Arts are not fully controlled, so I might go a bit hard. Please be careful not to get hurt.");
        add("dialogue.rosmontis_fight.main1", "By the way, do you have any last preparations?");
        add("dialogue.rosmontis_fight.main1_o1", "Please wait, I need to check my gear.");
        add("dialogue.rosmontis_fight.main1_o2", "No, I'm all set. Let's begin.");
        add("dialogue.rosmontis_fight.main2", "For the first round, I'll test your abilities. Feel free to attack; we won't be hurt anyway.");

        add("dialogue.rosmontis_win.main1", "Sir, you're amazing! If I had complete control over my weapon, I'd still lose to you.");
        add("dialogue.rosmontis_win.main3", "You are too modest, Miss Rosmontis. I just barely won since you were holding back.");
        add("dialogue.rosmontis_win.main4", "No need to be polite, I'll remember you.");
        add("dialogue.rosmontis_win.main5", "Here, these are a reward for accompanying me in training.");

        add("dialogue.gunknight_fight.main1", "Are you ready?");
        add("dialogue.gunknight_fight.main1_o1", "Not yet, let me check my gear once more.");
        add("dialogue.gunknight_fight.main1_o2", "Of course, I've been ready for a while.");
        add("dialogue.gunknight_fight.main2", "Good, let the trial begin.");

        add("dialogue.gunknight_fight_final.main1", "You handled melee combat well. You're qualified.");
        add("dialogue.gunknight_fight_final.main11", "Here, take this.");
        add("dialogue.gunknight_fight_final.main3", "As a guardian, the standards are naturally strict.");
        add("dialogue.gunknight_fight_final.main4", "Are you ready to become a Sarkota now?");
        add("dialogue.gunknight_fight_final.main4_o1", "No, I think I still need to train more.");
        add("dialogue.gunknight_fight_final.main4_o2", "Yes, please bestow the halo upon me.");
        add("dialogue.gunknight_fight_final.main2", "If so, prepare for the ceremony. The saint will crown you with the halo.");

        // gunknight_finalfight and gunknight_fight_final are different keys despite their similar
        // names, and a lookup must use the exact spelling.
        add("dialogue.gunknight_finalfight.main1", "You can handle heavy gunfire well. That makes you a qualified 'traitor hunter.'");
        add("dialogue.gunknight_finalfight.main3", "Here, take this.");
        add("dialogue.gunknight_finalfight.main4", "Next, do you want to start the second test?");
        add("dialogue.gunknight_finalfight.main4_o1", "There's a second test? I really wasn't expecting that.");
        add("dialogue.gunknight_finalfight.main4_o2", "Of course. Bring on every challenge! I'm ready.");
        add("dialogue.gunknight_finalfight.main2", "Great. Let's get started!");

        add("dialogue.gunknight_firstmeet.main1", "Sir Gun Knight, is this where I take the trial?");
        add("dialogue.gunknight_firstmeet.main1_o1", "I'm not ready yet, just asking.");
        add("dialogue.gunknight_firstmeet.main1_o2", "Yes, what are the standards?");
        add("dialogue.gunknight_firstmeet.main2", "In that case, you may need more training first. To avoid getting hurt, go defeat that nearby Pathfinder first.");

        // gunknight_firstmeet1 repeats the first three texts of gunknight_firstmeet under another
        // prefix. Values may repeat, but a copied block needs renamed keys, or the base class
        // throws on the duplicate.
        add("dialogue.gunknight_firstmeet1.main1", "Sir Gun Knight, is this where I take the trial?");
        add("dialogue.gunknight_firstmeet1.main1_o1", "I'm not ready yet, just asking.");
        add("dialogue.gunknight_firstmeet1.main1_o2", "Yes, what are the standards?");
        add("dialogue.gunknight_firstmeet1.main2", "Good! You can start the trial right here.");
        add("dialogue.gunknight_firstmeet1.main4", "So you've defeated the Last Land's dragon already.");

        add("dialogue.pathfinder_fight.main1", "Hello, can I help you?");
        add("dialogue.pathfinder_fight.main1_o1", "Please wait, I need to arrange my equipment.");
        add("dialogue.pathfinder_fight.main1_o2", "I'm ready. Please begin.");
        add("dialogue.pathfinder_fight.main3", "Alright, let me test your strength.");
        add("dialogue.pathfinder_fight.main4", "I've spoken to him; he sent me to challenge you.");

        add("dialogue.pathfinder_findgun.main1", "Hello, can I help you?");
        add("dialogue.pathfinder_findgun.main1_o1", "I have nothing to ask.");
        add("dialogue.pathfinder_findgun.main1_o2", "What are the requirements to join the Holy City as a Sarkota Gun Knight?");
        add("dialogue.pathfinder_findgun.main2", "Do you see the Gun Knight by the gate? Go speak with him.");
        add("dialogue.pathfinder_findgun.main3", "Sir, I'm just the examiner.");

        add("dialogue.pathfinder_firstmeet.main1", "Hello, can I help you?");
        add("dialogue.pathfinder_firstmeet.main1_o1", "I have nothing to ask.");
        add("dialogue.pathfinder_firstmeet.main1_o2", "What are the requirements to join the Holy City as a Sarkota Gun Knight?");
        add("dialogue.pathfinder_firstmeet.main2", "Do you see the Gun Knight by the gate? Go speak with him.");
        add("dialogue.pathfinder_firstmeet.main3", "Sir, I'm just the examiner.");

        add("dialogue.pathfinder_win.main1", "Hello, can I help you?");
        add("dialogue.pathfinder_win.main3_o1", "Please wait, I need to arrange my equipment.");
        add("dialogue.pathfinder_win.main3_o2", "I'm ready. Please begin.");
        add("dialogue.pathfinder_win.main3", "Alright, let me test your strength.");
        add("dialogue.pathfinder_win.main4", "I've spoken to him; he sent me to challenge you.");

        // This is a plain key, so it takes effect only if the attribute was created with exactly
        // this description id.
        add("attribute.name.generic.magic_armor", "Magic resistance");

        // Sound entries placed after the plain keys use the same private helper. Their position in
        // the method does not matter, only that no subtitle key repeats.
        add(SoundHandle.RED_FIRE, "Fire");
        add(SoundHandle.RED_HONG, "Wind");
        add(SoundHandle.RED_DING, "Metal collision");
        add(SoundHandle.RED_SWORD, "Swing");
        add(SoundHandle.SHATTERED_MAGIC_M, "Magic");
        add(SoundHandle.LASER_AIMING, "Laser Aiming");

        // The item's name and its tooltip are separate keys. The Item overload keys the name by
        // description id, while the tooltip uses the literal text.torchesbecomesunlight.fire_steel
        // key.
        add(ItemHandle.FIRE_STEEL.get(), "\"Fire And Steel\"");
        add("text.torchesbecomesunlight.fire_steel", "When the player's health is less than half and they hold \"Fire and Steel\", they will deal twice the damage");
        add(EntityHandle.COLLAPSED_CONSTRUCT.get(), "Collapsed Construct");
        add(EntityHandle.DISTORTED_CASTER.get(), "Distorted Caster");
        add(EntityHandle.TAINTED_CARCASS.get(), "Tainted Carcass");
        add(EntityHandle.SHATTERED_CHAMPION.get(), "Shattered Champion");
        add(EntityHandle.FALLEN_SNOWPRIEST.get(), "Fallen Snowpriest");
        add(EntityHandle.DEMONS_BLADE.get(), "\"Demons Blade\"");
        // Spawn eggs need their own entries because an egg is an item with its own description id,
        // separate from the entity type it spawns.
        add(ItemHandle.DISTORTED_CASTER_EGG.get(), "Distorted Caster Spawn Egg");
        add(ItemHandle.TAINTED_CARCASS_EGG.get(), "Tainted Carcass Spawn Egg");
        add(ItemHandle.SHATTERED_CHAMPION_EGG.get(), "Shattered Champion Spawn Egg");
        add(ItemHandle.FALLEN_SNOWPRIEST_EGG.get(), "Fallen Snowpriest Spawn Egg");
    }

    /**
     * Names three shape variants of one material from a single base text by appending a fixed
     * suffix to each. It adds nothing else, so a material that also has a full block needs its own
     * add call.
     */
    private void addFurnitureBlock(Block vSlab, Block slab, Block stairs, String name) {
        add(vSlab, name + " Vertical Slab");
        add(slab, name + " Slab");
        add(stairs, name + " Stairs");
    }

    // Subtitle key is "subtitles.<namespace>.<path>" of the sound's registry id
    private void add(RegistryObject<SoundEvent> soundEvent, String translation) {
        // getId() returns the id the RegistryObject was created with, so no SoundEvent instance is
        // needed. toString gives namespace:path, and a resource location holds exactly one ':',
        // which replace turns into '.'. Any '/' or '.' inside the path is kept. For example, an id
        // written mymod:boss/roar gives subtitles.mymod.boss/roar.
        add("subtitles." + soundEvent.getId().toString().replace(":", "."), translation);
    }
}
