/*
 * Builds the simplified Chinese language table that Forge data generation writes as a JSON
 * resource for the torchesbecomesunlight namespace. LanguageProvider calls addTranslations when
 * the provider runs. Each add call there puts one key and its text into the provider's shared map.
 * The key is either a raw string or the description id of a registered item, block, entity type or
 * effect. Sound events go through a private overload that turns the registry id into a subtitle
 * key, and three-block families go through a helper that appends fixed suffixes to one base name.
 * The map rejects a repeated key, so every key in the method must be unique.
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
 * Holds no state of its own: every entry lives in the map inherited from LanguageProvider, which
 * is kept sorted by key. The order of the add calls below therefore has no effect on the order of
 * lines in the written file.
 */
public class ZhCnProvider extends LanguageProvider {
    /**
     * The second argument is the namespace and the third is the locale. Together they set where
     * the generated file goes: assets/torchesbecomesunlight/lang/zh_cn.json. No registry object is
     * read here; they are only resolved inside addTranslations.
     */
    public ZhCnProvider(PackOutput output) {
        super(output, "torchesbecomesunlight", "zh_cn");
    }

    /**
     * Runs when the provider runs, before the collected map is saved. Every RegistryObject.get()
     * below needs its registry entry to exist; that holds during data generation, but a get() on
     * an absent entry throws instead of adding a line. If a key is added twice, whether as a raw
     * string or through two objects with the same description id, the base add throws
     * IllegalStateException and the run stops.
     */
    @Override
    protected void addTranslations() {

        //声音
        this.add(SoundHandle.ICE_CRYSTAL,"冰晶");
        // These sound calls resolve to the private RegistryObject<SoundEvent> overload at the
        // bottom of the class, because LanguageProvider's own overloads take blocks, items, entity
        // types and effects. So each key becomes the sound's id rewritten as
        // subtitles.<namespace>.<path>.
        this.add(SoundHandle.ICE_WHIRLWIND,"爆炸声");
        this.add(SoundHandle.ICE_WIND,"旋风");
        this.add(SoundHandle.ICE_DASH,"重击");
        this.add(SoundHandle.ICE_GROUND,"撼地");
        this.add(SoundHandle.GIANT_STEP,"脚步声");
        // AXE_SWEPT, AXE_HIT and HIT all get the same subtitle text. That is allowed because only
        // keys must differ; values may repeat any number of times.
        this.add(SoundHandle.AXE_SWEPT,"重击");
        this.add(SoundHandle.AXE_HIT,"重击");
        this.add(SoundHandle.HIT,"重击");
        this.add(SoundHandle.GROUND,"撼地");
        // The dot inside this value is plain subtitle text shown to the player. Only keys use dots
        // as separators, so it has no lookup meaning and may be changed freely.
        this.add(SoundHandle.BREATH,"追猎者.呼吸声");
        this.add(SoundHandle.BIG_BOOM,"追猎者.坍缩");
        this.add(SoundHandle.SHOOT,"追猎者.碰撞");
        this.add(SoundHandle.SPACE,"追猎者.撕裂空间");
        this.add(SoundHandle.SWORD,"挥砍");
        this.add(SoundHandle.GLOWING,"圣卫铳骑.圣痕");
        this.add(SoundHandle.MACHINE_GUN,"圣卫铳骑.射击");
        this.add(SoundHandle.SHOT_GUN,"圣卫铳骑.射击");
        this.add(SoundHandle.ARTILLERY,"圣卫铳骑.射击");
        // The key comes from the sound's registry id, not from the Java field name. Fields in
        // mixed case such as BigLight still yield the lowercase path they were registered under,
        // since resource paths may not contain uppercase letters.
        this.add(SoundHandle.BigLight,"闪电");
        this.add(SoundHandle.ShotLight,"闪电");
        this.add(SoundHandle.HolyLight,"圣卫铳骑.圣痕");
        this.add(SoundHandle.CycleWind,"旋风");
        this.add(SoundHandle.ROS_START,"迷迭香.投掷");
        this.add(SoundHandle.ROS_END,"迷迭香.击中");
        this.add(SoundHandle.ROS_BREAK_STONE,"迷迭香.击中");
        this.add(SoundHandle.BEN,"钟声");
        this.add(SoundHandle.SNOWNOVA_PERMAFROST,"永冻症");
        this.add(SoundHandle.PATRIOT_UNYIELDING,"不屈");
        this.add(SoundHandle.PURSUER_1,"乌萨斯的影月");
        this.add(SoundHandle.PURSUER_2,"兴衰旧篇");
        // Raw subtitle keys written by hand in the same subtitles.<namespace>.<path> shape the
        // private helper builds. Because they are plain strings, a typo compiles fine and the game
        // then shows the bare key instead of this text.
        this.add("subtitles.torchesbecomesunlight.malihirmam_benevolentes","圣城仁祷");
        this.add("subtitles.torchesbecomesunlight.rosmontis","Challenger");
        // The %s slot is filled with the first argument of the translatable component at display
        // time, so whoever shows this text must pass one argument. The skip2 entry has the same
        // single slot, while skip1 has none.
        this.add("torchesbecomesunlight.skip","长按%s跳过剧情");
        this.add("torchesbecomesunlight.skip1","滚动滚轮选择对话");
        this.add("torchesbecomesunlight.skip2","按住%s选中对话");

        // ------ key ------
        this.add("creativegroup.torchesbecomesunlight", "薪火 造炬成阳");
        // Key-binding names and their category are looked up by the exact strings given when each
        // KeyMapping is built. So these keys, like the creative tab title key above them, can only
        // be renamed together with the code that uses them.
        this.add("key.torchesbecomesunlight.general", "薪火 造炬成阳键位");
        this.add("key.torchesbecomesunlight.skip_dialogue", "跳过剧情");
        this.add("key.torchesbecomesunlight.select_dialogue","选择剧情");
        this.add("key.torchesbecomesunlight.open_partner_command_menu", "伙伴指令轮盘");


//物品
        this.add(ItemHandle.TEST_ITEM.get() ,"测试工具");
        // Items are passed as the resolved Item, so LanguageProvider keys the entry by
        // item.getDescriptionId(), normally item.torchesbecomesunlight.<path>. The Java field
        // name, including mixed case such as Animation_ITEM, plays no part in the key.
        this.add(ItemHandle.Animation_ITEM.get() ,"动画播放器");
        this.add(ItemHandle.PATRIOT_EGG.get() ,"爱国者刷怪蛋");
        this.add(ItemHandle.GUN_PATRIOT_EGG.get() ,"博卓卡斯替，圣卫铳骑刷怪蛋");
        this.add(ItemHandle.CRAZELYSEON_EGG.get() ,"无垢回荡，克雷松刷怪蛋(wip)");
        this.add(ItemHandle.SNOW_NOVA_EGG.get() ,"霜星刷怪蛋");
        this.add(ItemHandle.ROSMONTIS_EGG.get() ,"迷迭香刷怪蛋");
        this.add(ItemHandle.PURSUER_EGG.get() ,"“皇帝的利刃”，追猎者刷怪蛋");
        this.add(ItemHandle.SHIELD_GUARD_EGG.get(), "盾卫刷怪蛋");
        this.add(ItemHandle.MANGLER_EGG.get(), "裂兽刷怪蛋");
        this.add(ItemHandle.PREPARATION_OP_EGG.get(), "罗德岛预备干员刷怪蛋");
        this.add(ItemHandle.PATHFINDER_BALL_EGG.get(), "寻路者阵线破坏者刷怪蛋");
        this.add(ItemHandle.PATROL_CAPTAIN_EGG.get(), "乌萨斯纠察官刷怪蛋");
        // Spawn-egg items and the entities they create are separate registry entries with separate
        // description ids. Each therefore needs its own line, and the egg names here do not change
        // the entity names given further down.
        this.add(ItemHandle.MELA_VILLAGER_EGG.get(), "男村民刷怪蛋");
        this.add(ItemHandle.FEMALE_VILLAGER_EGG.get(), "女村民刷怪蛋");
        this.add(ItemHandle.BURDENBEAST_EGG.get(), "驮兽刷怪蛋");
        this.add(ItemHandle.YETI_ICE_LEAVER_EGG.get(), "雪怪小队凿冰人刷怪蛋");
        this.add(ItemHandle.RED_EGG.get(), "雷德刷怪蛋");

        // Equipment, accessories and meats follow. Every ItemHandle object passed must be a
        // different item: two entries resolving to the same description id would make the map
        // throw.
        this.add(ItemHandle.URSUS_MACHETE.get(), "乌萨斯军刀");
        this.add(ItemHandle.GUN.get(), "重型转轮巡礼铳");
        this.add(ItemHandle.INFECTED_HALBERD.get(), "锈刃的巨戟");
        this.add(ItemHandle.INFECTED_SHIELD.get(), "感染者之盾");
        this.add(ItemHandle.WINTER_PASS.get(), "冬逝");
        this.add(ItemHandle.DEER_HELMET.get(), "骸骨锋盔");
        this.add(ItemHandle.WINTER_SCRATCH.get(), "冬痕");
        this.add(ItemHandle.BLESSING_OF_SAMI.get(), "萨米之佑");
        this.add(ItemHandle.THORN_RING.get(), "青铜城的荆棘环");
        this.add(ItemHandle.BRONZE_SKIN.get(), "青铜之肤涂料");
        this.add(ItemHandle.FROSTED_TALISMAN.get(), "挂霜护身符");
        this.add(ItemHandle.TALISMAN.get(), "长满枝条的护身符");
        this.add(ItemHandle.THIGH_MEAT.get(), "裂兽肉");
        this.add(ItemHandle.BURDENBEAST_MEAT.get(), "驮兽肉");
        this.add(ItemHandle.COOKED_THIGH_MEAT.get(), "熟裂兽肉");
        this.add(ItemHandle.COOKED_BURDENBEAST_MEAT.get(), "熟驮兽肉");
        this.add(ItemHandle.MACHETE.get(), "纠察队弯刀");
        this.add(ItemHandle.SACRED_HALBERD.get(), "纯白的巨戟");
        this.add(ItemHandle.ROSMONTIS_EMBRACE.get(), "迷迭香之拥");
        this.add(ItemHandle.PHANTOM_GRASP.get(), "虚实之握");
        // The quotation marks in TIME and LIGHT are part of the displayed name, not delimiters.
        // Removing them changes what the player sees.
        this.add(ItemHandle.TIME.get(), "“时刻”");
        this.add(ItemHandle.LIGHT.get(), "“光阴”");
        this.add(ItemHandle.INFECTED_GUN.get(), "先导重型铳");
        this.add(ItemHandle.PATHFINDER_SHIELD.get(),"先导阵地防卫者");
        this.add(ItemHandle.SANKTA_RING.get(), "萨科塔光环");
        this.add(ItemHandle.RHODES_SHIELD.get(), "罗德岛制式盾");
        this.add(ItemHandle.RHODES_KNIFE.get(), "罗德岛制式刀");
        this.add(ItemHandle.ROSMONTIS_IPAD.get(),"罗德岛战术协同协议（迷迭香）");
        this.add(ItemHandle.GUARD_SHIELD.get(),"乌萨斯军用全防护盾");
        this.add(ItemHandle.ICE_BROADSWORD.get(),"巨型破冰刃");
        this.add(ItemHandle.DEMON_EYE.get(), "邪魔之眼");
        this.add(ItemHandle.RHODESISLAND_EYE.get(), "罗德岛之眼");
        this.add(ItemHandle.SANKTA_STATUE_EYE.get(), "萨科塔之眼");


        // Each armor piece is its own item, so every slot of a set needs its own key. The four
        // lines for one set are independent, and a new piece needs a new line here.
        this.add(ItemHandle.PREPARATION_OP_BOOTS.get(),"罗德岛预备干员靴");
        this.add(ItemHandle.PREPARATION_OP_LEGGINGS.get(),"罗德岛预备干员下装");
        this.add(ItemHandle.PREPARATION_OP_CHESTPLATE.get(),"罗德岛预备干员上装");
        this.add(ItemHandle.PREPARATION_OP_HELMET.get(),"罗德岛预备干员头盔");

        this.add(ItemHandle.PATROL_CAPTAIN_BOOTS.get(),"乌萨斯纠察队靴子");
        this.add(ItemHandle.PATROL_CAPTAIN_LEGGINGS.get(),"乌萨斯纠察队护腿");
        this.add(ItemHandle.PATROL_CAPTAIN_CHESTPLATE.get(),"乌萨斯纠察队胸甲");
        this.add(ItemHandle.PATROL_CAPTAIN_HELMET.get(),"乌萨斯纠察队头盔");

        // Food items take their names from this group. The longer flavor text for each dish is
        // added further down under raw text.torchesbecomesunlight keys, which are not derived from
        // these items.
        this.add(ItemHandle.BORSCHT.get(), "罗宋汤");
        this.add(ItemHandle.POLAR_STEW_MEAT.get(),"极地炖肉");
        this.add(ItemHandle.BAKED_COD_POTATO.get(),"土豆烤鳕鳞");
        this.add(ItemHandle.OIL_SALAD.get(),"油醋汁沙拉");
        this.add(ItemHandle.MASHED_POTATO_STEAK.get(),"土豆泥瘤兽排");
        this.add(ItemHandle.APPLE_PIE.get(),"苹果甜派");
        this.add(ItemHandle.BEEF_BEET_DUMPLING.get(),"瘤兽肉甜菜汤饺");
        this.add(ItemHandle.URSUS_BREAD.get(),"大列巴");
        this.add(ItemHandle.BURDENBEAST_BURGER.get(),"驮兽肉火烧");

        // Intermediate ingredients are keyed the same way as the dishes, by the resolved item's
        // description id.
        this.add(ItemHandle.DOUGH.get(), "面团");
        this.add(ItemHandle.SOUR_CREAM.get(), "酸奶油");

        //方块
        this.add(BlockHandle.STEW_POT.get(),"炖锅");
        // Blocks are keyed by block.getDescriptionId(). A BlockItem reports its block's
        // description id as its own, so this one entry also names the block's item form in
        // inventories.
        this.add(BlockHandle.STARGATE_FLAME.get(),"星门框架");
        this.add(BlockHandle.STARGATE_CONTROLER.get(),"星门控制器");
        this.add(BlockHandle.CUTTING_BOARD.get(),"菜板");
        this.add(BlockHandle.OVEN.get(),"烤炉");
        this.add(BlockHandle.ELEVATOR_CONTROLLER.get(), "电梯控制器");
        this.add(BlockHandle.ELEVATOR.get(), "电梯");
        this.add(BlockHandle.ELEVATOR_DOOR.get(), "电梯门");
        this.add(BlockHandle.BIG_BEN.get(), "大钟");
        // PATH_SIGN and PATH_SIGN_2 are two distinct blocks with two distinct keys. Their names
        // differ only in the trailing digit of the text.
        this.add(BlockHandle.PATH_SIGN.get(), "路标1");
        this.add(BlockHandle.PATH_SIGN_2.get(), "路标2");
        this.add(BlockHandle.ROUND_STOOL.get(), "圆凳");
        this.add(BlockHandle.THERMAL_KETTLE.get(), "热水壶");
        this.add(BlockHandle.CARTON.get(), "纸箱");
        this.add(BlockHandle.BIG_CARTON.get(), "大纸箱");
        this.add(BlockHandle.LIGHT_TUBE.get(), "灯管");
        this.add(BlockHandle.CARGO_RACK.get(), "货物架");

        // Each call emits three entries from one base name. For the gray family, the vertical
        // slab, the slab and the stairs each get the gray base followed by their own fixed suffix.
        // The argument order must match the helper's parameters (vertical slab, slab, stairs);
        // swapping two blocks would not fail, it would only mislabel them.
        addFurnitureBlock(BlockHandle.GRAY_CONCRETE_VERTICAL_SLAB.get(), BlockHandle.GRAY_CONCRETE_SLAB.get(),BlockHandle.GRAY_CONCRETE_STAIRS.get(),"灰色混凝土");
        addFurnitureBlock(BlockHandle.WHITE_CONCRETE_VERTICAL_SLAB.get(), BlockHandle.WHITE_CONCRETE_SLAB.get(),BlockHandle.WHITE_CONCRETE_STAIRS.get(),"白色混凝土");
        addFurnitureBlock(BlockHandle.YELLOW_CONCRETE_VERTICAL_SLAB.get(), BlockHandle.YELLOW_CONCRETE_SLAB.get(),BlockHandle.YELLOW_CONCRETE_STAIRS.get(),"黄色混凝土");
        addFurnitureBlock(BlockHandle.LIGHT_GRAY_CONCRETE_VERTICAL_SLAB.get(), BlockHandle.LIGHT_GRAY_CONCRETE_SLAB.get(),BlockHandle.LIGHT_GRAY_CONCRETE_STAIRS.get(),"淡灰色混凝土");


        //实体
        this.add(EntityHandle.FROST_NOVA.get(), "霜星");
        // Entity types are keyed by EntityType.getDescriptionId(), which gives
        // entity.<namespace>.<path>. That is the name shown for the entity itself, independent of
        // the spawn-egg item names given above.
        this.add(EntityHandle.ROSMONTIS.get(), "迷迭香");
        this.add(EntityHandle.PATRIOT.get(), "爱国者");
        this.add(EntityHandle.SHIELD_GUARD.get(), "盾卫");
        this.add(EntityHandle.MANGLER.get(), "裂兽");
        this.add(EntityHandle.BURDENBEAST.get(), "大型驮兽");
        this.add(EntityHandle.PURSUER.get(), "“皇帝的利刃”,追猎者");
        this.add(EntityHandle.GUN_KNIGHT_PATRIOT.get(), "博卓卡斯替,圣卫铳骑");
        this.add(EntityHandle.PATHFINDER_BALL.get(), "寻路者阵线破坏者");
        this.add(EntityHandle.TURRET.get(), "圣城炮塔");
        this.add(EntityHandle.YETI_ICE_LEAVER.get(), "雪怪小队凿冰人");
        this.add(EntityHandle.RED.get(), "雷德");

        this.add(EntityHandle.PREPARATION_OP.get(), "罗德岛预备干员");

        this.add(EntityHandle.CRAZELYSEON_PROXY.get(), "无垢回荡克雷松");
        // FEMALE and MALE are two entity types sharing one displayed name. Only their keys have to
        // differ.
        this.add(EntityHandle.FEMALE.get(), "乌萨斯村民");
        this.add(EntityHandle.MALE.get(), "乌萨斯村民");
        this.add(EntityHandle.PATROL_CAPTAIN.get(), "乌萨斯纠察官");

        // The living and non-living installation entity types likewise share one name under two
        // different keys.
        this.add(EntityHandle.ROSMONTIS_LIVING_INSTALLATION.get(),"矢量战术装备");
        this.add(EntityHandle.ROSMONTIS_INSTALLATION.get(),"矢量战术装备");

        //状态效果
        this.add(EffectHandle.COLLAPSAL.get(),"坍缩");
        // Effects are keyed by MobEffect.getDescriptionId(), which gives
        // effect.<namespace>.<path>. That is the name used when the effect is listed on an entity.
        this.add(EffectHandle.SONG_OF_GUERRILLA.get(),"游击队之歌");
        this.add(EffectHandle.FULL_OF_ENERGY.get(),"精力充沛");

        // ------ 进度 ------
        this.add("torchesbecomesunlight.advancement.desc.root", "感谢游玩薪火，造炬成阳");
        // The root keys use the longer advancement segment, while every other advancement key
        // below uses adv. Each key has to equal the title or description key written in the
        // advancement definitions, so neither prefix can be changed on this side alone.
        this.add("torchesbecomesunlight.advancement.title.root", "薪火，造炬成阳");

        // Each advancement has a desc key and a title key that differ only in that segment.
        // Several pairs below carry identical text for both, which is valid since only keys have
        // to be unique.
        this.add("torchesbecomesunlight.adv.desc.main", "前往雪原寻找游荡的游击队");
        this.add("torchesbecomesunlight.adv.title.main","主线:雪原游击队");

        this.add("torchesbecomesunlight.adv.desc.main_1_village", "乌萨斯村庄");
        this.add("torchesbecomesunlight.adv.title.main_1_village", "乌萨斯村庄");
        this.add("torchesbecomesunlight.adv.desc.main_2_villager", "村民");
        this.add("torchesbecomesunlight.adv.title.main_2_villager", "村民");

        this.add("torchesbecomesunlight.adv.desc.main_3_danger", "危机");
        this.add("torchesbecomesunlight.adv.title.main_3_danger", "危机");
        this.add("torchesbecomesunlight.adv.desc.main_4_ursus", "收税");
        this.add("torchesbecomesunlight.adv.title.main_4_ursus","收税");
        this.add("torchesbecomesunlight.adv.desc.main_5_guerrillas", "雪原游击队");
        this.add("torchesbecomesunlight.adv.title.main_5_guerrillas","雪原游击队");
        this.add("torchesbecomesunlight.adv.desc.main_6_guerrillas_villager", "进驻村庄");
        this.add("torchesbecomesunlight.adv.title.main_6_guerrillas_villager","进驻村庄");
        this.add("torchesbecomesunlight.adv.desc.main_7_join_guerrillas", "加入游击队");
        this.add("torchesbecomesunlight.adv.title.main_7_join_guerrillas","加入游击队");

        // Numbers such as 8_1 and 8_2 are just characters in the key strings. Nothing here parses
        // them or uses them to order anything.
        this.add("torchesbecomesunlight.adv.desc.main_8_1_frostnova", "击败霜星");
        this.add("torchesbecomesunlight.adv.title.main_8_1_frostnova", "“雪怪公主”");
        this.add("torchesbecomesunlight.adv.desc.main_8_2_patriot", "击败爱国者");
        this.add("torchesbecomesunlight.adv.title.main_8_2_patriot","爱国者");

        this.add("torchesbecomesunlight.adv.desc.talk", "与一名可对话生物对视并展开对话");
        this.add("torchesbecomesunlight.adv.title.talk","谈话");

        // The cooking branch is written as one parent pair followed by one pair for each cooking
        // block and one for a finished meal.
        this.add("torchesbecomesunlight.adv.desc.cook", "制作任意厨用方块并进行烹饪");
        this.add("torchesbecomesunlight.adv.title.cook","开始烹饪");
        this.add("torchesbecomesunlight.adv.desc.cook_cutting", "制作菜板");
        this.add("torchesbecomesunlight.adv.title.cook_cutting","菜板");
        this.add("torchesbecomesunlight.adv.desc.cook_stew", "制作炖锅");
        this.add("torchesbecomesunlight.adv.title.cook_stew","炖锅");
        this.add("torchesbecomesunlight.adv.desc.cook_oven", "制作烤炉");
        this.add("torchesbecomesunlight.adv.title.cook_oven","烤炉");
        this.add("torchesbecomesunlight.adv.desc.cook_meal", "制作极地炖肉");
        this.add("torchesbecomesunlight.adv.title.cook_meal","泰拉饭！");

        this.add("torchesbecomesunlight.adv.desc.partner", "同伴");
        this.add("torchesbecomesunlight.adv.title.partner","同伴");
        this.add("torchesbecomesunlight.adv.desc.partner_frostnova", "召唤霜星");
        this.add("torchesbecomesunlight.adv.title.partner_frostnova","同伴:霜星");
        this.add("torchesbecomesunlight.adv.desc.partner_patriot", "召唤爱国者");
        this.add("torchesbecomesunlight.adv.title.partner_patriot","同伴:爱国者");
        this.add("torchesbecomesunlight.adv.desc.partner_pursuer", "皇帝的利刃，追猎者");
        this.add("torchesbecomesunlight.adv.title.partner_pursuer","同伴:“皇帝的利刃”，追猎者");
        this.add("torchesbecomesunlight.adv.desc.partner_rosmontis", "召唤迷迭香");
        this.add("torchesbecomesunlight.adv.title.partner_rosmontis","同伴:迷迭香");
        this.add("torchesbecomesunlight.adv.desc.partner_gun_patriot", "圣卫铳骑");
        this.add("torchesbecomesunlight.adv.title.partner_gun_patriot","同伴:圣卫铳骑");

        // The ursus branch has two pairs at step 2, 2_run and 2_fight, under separate keys,
        // followed by step 3.
        this.add("torchesbecomesunlight.adv.desc.ursus", "前往下届获取与邪魔相关的物品");
        this.add("torchesbecomesunlight.adv.title.ursus","支线:乌萨斯");
        this.add("torchesbecomesunlight.adv.desc.ursus_1", "使用与邪魔相关的物品，吸引内卫的注意");
        this.add("torchesbecomesunlight.adv.title.ursus_1","偶遇");
        this.add("torchesbecomesunlight.adv.desc.ursus_2_run", "在“皇帝的利刃”面前保证沉默");
        this.add("torchesbecomesunlight.adv.title.ursus_2_run","逃过一劫");
        this.add("torchesbecomesunlight.adv.desc.ursus_2_fight", "击败“皇帝的利刃”，追猎者");
        this.add("torchesbecomesunlight.adv.title.ursus_2_fight","帝国之影");
        this.add("torchesbecomesunlight.adv.desc.ursus_3_demon", "从“皇帝的利刃”，追猎者中了解邪魔的存在");
        this.add("torchesbecomesunlight.adv.title.ursus_3_demon","危机重重");

        this.add("torchesbecomesunlight.adv.desc.rhodes", "制作罗德岛之眼定位罗德岛办事处");
        this.add("torchesbecomesunlight.adv.title.rhodes","支线:罗德岛");
        this.add("torchesbecomesunlight.adv.desc.rhodes_1", "到达罗德岛办事处");
        this.add("torchesbecomesunlight.adv.title.rhodes_1","罗德岛办事处");
        this.add("torchesbecomesunlight.adv.desc.rhodes_2_c", "和迷迭香对话，并前往地下室");
        this.add("torchesbecomesunlight.adv.title.rhodes_2_c","罗德岛临时合作合约");
        this.add("torchesbecomesunlight.adv.desc.rhodes_3_rosmontis", "击败迷迭香，“虚实之握”");
        this.add("torchesbecomesunlight.adv.title.rhodes_3_rosmontis","虚实之握");
        this.add("torchesbecomesunlight.adv.desc.rhodes_4_trust", "获得罗德岛的支援");
        this.add("torchesbecomesunlight.adv.title.rhodes_4_trust","信任");

        // The unnumbered gunpatriot pair is added after 5_control and gunpatriot_hide comes last.
        // Since the map sorts keys as strings, their position among these calls does not matter
        // for the output.
        this.add("torchesbecomesunlight.adv.desc.gunpatriot_0_time", "前往末地船，获得“时刻”或者“光阴”");
        this.add("torchesbecomesunlight.adv.title.gunpatriot_0_time","“时与光”");
        this.add("torchesbecomesunlight.adv.desc.gunpatriot_structure", "到达萨科塔雕像");
        this.add("torchesbecomesunlight.adv.title.gunpatriot_structure","萨科塔雕像");
        this.add("torchesbecomesunlight.adv.desc.gunpatriot_1_time", "共持“时刻”或者“光阴”，右键敲响钟声");
        this.add("torchesbecomesunlight.adv.title.gunpatriot_1_time","时光凯旋");
        this.add("torchesbecomesunlight.adv.desc.gunpatriot_2_fight", "击败博卓卡斯替，圣卫铳骑·巡礼");
        this.add("torchesbecomesunlight.adv.title.gunpatriot_2_fight","巡礼");
        this.add("torchesbecomesunlight.adv.desc.gunpatriot_3_fight", "击败博卓卡斯替，圣卫铳骑·考验");
        this.add("torchesbecomesunlight.adv.title.gunpatriot_3_fight","考验");
        this.add("torchesbecomesunlight.adv.desc.gunpatriot_4_sakta", "在完成所有考验后，接受圣卫铳骑的祷告，化身萨科塔");
        this.add("torchesbecomesunlight.adv.title.gunpatriot_4_sakta","圣城祷告");
        this.add("torchesbecomesunlight.adv.desc.gunpatriot_5_control", "尝试与任意一个实体共感");
        this.add("torchesbecomesunlight.adv.title.gunpatriot_5_control","共感");
        this.add("torchesbecomesunlight.adv.desc.gunpatriot", "制作萨科塔之眼定位圣城");
        this.add("torchesbecomesunlight.adv.title.gunpatriot","支线:圣城");
        this.add("torchesbecomesunlight.adv.desc.gunpatriot_hide", "连续挑战圣卫铳骑的巡礼与考验");
        this.add("torchesbecomesunlight.adv.title.gunpatriot_hide","强者");

        // ------ 文本 ------
        // 圣卫铳
        this.add("text.torchesbecomesunlight.gun", "圣城卡兹戴尔仿照先古文明遗产制造出的仿制品，圣卫铳骑的制式武器之一，拥有强大而不间断的火力与多变的形态，能够适应多种作战环境。不过由于后坐力是常规铳械的数倍，使用它需要经过严格的训练与考核。在圣城的敌人基本消失后，作为巡礼过程中使用的礼炮重新活跃于军队内。");
        // Item flavor texts pair with _tool entries that hold usage hints. The suffix after tool
        // (none, 0, 1 or 2, and forms such as ringtoold or ringctool further down) is simply part
        // of the key. Each one must be spelled exactly as it is requested when the text is looked
        // up.
        this.add("text.torchesbecomesunlight.gun_tool","长按右键进行射击");
        this.add("text.torchesbecomesunlight.halberd", "伴随最后的纯血温迪戈走过漫长岁月的长戟,不论是源石的碎屑,敌人的鲜血又或者是邪魔的碎片,无不在它的碰撞下尽数粉碎,尽管有些锋蚀刃锈,恐怖的破坏力却依旧摄人心魄,唯一的缺憾是巨大的重量使帝国中能自如使用它的人只有寥寥数人.");
        this.add("text.torchesbecomesunlight.halberd_tool","潜行右键刺穿前方敌人");
        this.add("text.torchesbecomesunlight.halberd_tool1","长按右键投出长戟");
        this.add("text.torchesbecomesunlight.shield", "伴随最后的纯血温迪戈走过漫长岁月的巨盾,不论是源石的碎屑,敌人的鲜血又或者是邪魔的碎片.都在它的铁壁前不得寸进,尽管盾面看似沧桑,强韧的硬度却依旧坚不可摧,唯一的缺憾是巨大的重量使帝国中能自如使用它的人只有寥寥数人.");
        this.add("text.torchesbecomesunlight.shield_tool","潜行右键举起盾牌砸向地面");
        // The backslash escapes in these values exist only for Java string syntax. The JSON writer
        // escapes the quotes again in the generated file, and the player sees plain double quotes.
        this.add("text.torchesbecomesunlight.winter_pass", "雪原的孑遗,雪怪们的公主\"霜星\"的法杖,寄宿着强大的冰系源石技艺能力.尽管匕首形的法杖在近战中拥有着不输下界合金装备的破坏力,但其最为恐怖的依旧是释放\"黑色冰晶\"的能力,不过对于使用者而言,这将是极大的负荷.");
        this.add("text.torchesbecomesunlight.winter_pass_tool","右键为武器赋予源石技艺，每次攻击将发射一枚冰晶");
        this.add("text.torchesbecomesunlight.deer_helmet","仿照成年纯血温迪戈头部,用乌萨斯先进的军工技术制作的厚重头盔,具有全过滤的辅助呼吸系统,在防御力惊人的同时能有效辅助穿戴者在极端环境下的生存.尽管初衷是遮挡爱国者的骇人头骨,但着如同头骨的头盔却依旧极具震慑力.");
        this.add("text.torchesbecomesunlight.winter_scratch", "雪怪们的公主\"霜星\"的法术道具,外表看上去是黑色的源石冰晶,实质上却是由萨米雪祀法术所特质的法杖.在能通过特殊法术形成的寒气提供大量防御的同时,这件道具还能够能有效的抵消\"黑色冰晶\"法术对身体的巨大负荷.");
        this.add("text.torchesbecomesunlight.winter_scratch_tool0","提供25%的法术伤害加成");
        this.add("text.torchesbecomesunlight.winter_scratch_tool","任意攻击击中目标时，将会在玩家身边生成一枚冰晶锁定目标并发射");
        this.add("text.torchesbecomesunlight.winter_scratch_tool1","空手右键向前方发射大量的冰晶");
        this.add("text.torchesbecomesunlight.machete","自十一世纪三十年代后\"皇帝的利刃\"所列装的制式军刀，长而近乎平直，重量夸张，常人难以自如使用，但是却拥有着恐怖的威力，是乌萨斯工业的结晶，拥有着天然矿粗制武器难以比拟的破坏力，当他出现在你面前时，往往便意味着你的生命进入了倒计时。");
        this.add("text.torchesbecomesunlight.machete_tool","右键释放\"国度\"并获得速度加成和一段无敌时间");
        this.add("text.torchesbecomesunlight.machete_tool1","再次右键向前方发动斩击并位移，对该直线上的敌人造成大量伤害");
        this.add("text.torchesbecomesunlight.blessing_of_sami","与\"冬痕\"一同被萨米雪祀交付霜星的奇特护符，被\"祖灵之父\"的伟力加持，拥有异乎寻常的奇特功效.尽管这仅仅是祖灵之父的一瞥，效果却依旧非凡，持有此物，生灵长驻，诸恶不侵.凡现萨米赐福之地，若祖灵之父亲临.");
        this.add("text.torchesbecomesunlight.blessing_of_sami_tool","持有者将免疫冰冻");
        this.add("text.torchesbecomesunlight.sacred_halberd","在圣城的钟声传遍这片大地之后，唯一留下的圣卫铳骑博卓卡斯替曾经使用过的武器，尽管已经历经多年岁月，但是得益于圣城良好的保养依旧保持着极高的性能。白色的涂装蕴藏着圣城的雷火与温迪戈古老的巫术，能让任何不纯净之物无法发挥作用。");
        this.add("text.torchesbecomesunlight.sacred_halberd_tool","在不受到伤害的情况下将造成更高的伤害");
        this.add("text.torchesbecomesunlight.sacred_halberd_tool1","右键向前释放闪电");
        this.add("text.torchesbecomesunlight.sacred_halberd_tool2","潜行右键回旋斩击，造成大范围高额伤害，在不受伤的情况下将造成更高的伤害");
        this.add("text.torchesbecomesunlight.thorn_ring","数千年前温迪戈王庭用迷宫归乡者们带回的技术所制造的护符，融合了巫术与科技的荆棘环，尽管这并非正品，但是依旧效用非凡，持有此物，凡生灵者，皆为饵食，而持有者的力量也会暴涨。当荆棘环浮现于头顶之时，温迪戈吞噬生灵的恐怖将再临世间。");
        this.add("text.torchesbecomesunlight.machete1","乌萨斯纠察官人手一把的制式武器，由于这份工作油水相丰厚得到了相当好的保养和更新，在耐久性相当不错的情况下有着相对于工艺粗糙的钻石剑也毫不逊色的威力，是感染者眼中实实在在的恶魔象征。");
        this.add("text.torchesbecomesunlight.bronze_skin","温迪戈王庭祖传的特殊涂料，至今已有数千年历史，相当古老，但至今依旧有效。暗红色的涂料质地类似树脂，对人体和盔甲都无害，对物理与法术攻击几乎无用，但只要披挂上这青铜之肤，你便再也不用担心生命无端流逝");
        this.add("text.torchesbecomesunlight.thigh_meat","带着鲜血大块兽肉，乌萨斯北境雪原给予勇敢者的奖励。由于裂兽的习性，肉的味道算得上相当糟糕，但是依旧可以一块就让食用者饱腹，在北境雪原这荒芜之地算得上不可多得的肉食。");
        this.add("text.torchesbecomesunlight.cooked_thigh_meat","完全熟透的大块兽肉，火与人共同的杰作。由于条件简陋，简单的放血和炙烤并不能给予兽肉什么独特的风味，但是味道依旧比生肉好上太多，一块就足矣完全饱腹，肉中蕴含的某些物质还能令食用者更加有力，是雪原上不错的补给品。");
        this.add("text.torchesbecomesunlight.rosmontis_embrace","罗德岛精英干员\"迷迭香\"的信号抑制器，其中被存储了她强大的源石技艺，用它便可操纵四柄威力巨大的巨剑进行作战。不过切记，念动力十分消耗精神力，请不要过度使用，以免产生精神分裂，幻肢痛等症状。");
        this.add("text.torchesbecomesunlight.rosmontis_embrace_tool","装备时将在玩家身后召唤两台\"矢量战术装备\"，辅助玩家的攻击");
        this.add("text.torchesbecomesunlight.phantom_grasp","罗德岛精英干员\"迷迭香\"的手套，其中寄宿着她强大的源石技艺。迷迭香可以如同捏碎黏土般碾碎金属，这手套虽然没有这种威力，但是把地上的物质拉起来再丢出去却也是绰绰有余了。");
        this.add("text.torchesbecomesunlight.phantom_grasp_tool","向某一地点长按右键以吸引该地点一定范围内的物品，蓄力时间过长时将抬起该地点的方块，并砸向玩家前方");
        this.add("text.torchesbecomesunlight.pathfinder_gun","寻路者阵地破坏者所使用的制式铳械，虽然被称为\"铳\"，但是口径与威力已经接近\"炮\"的范畴。一般人需要双手使用，否则其巨大的后坐力足以让使用者直接翻到在地。");
        this.add("text.torchesbecomesunlight.pathfinder_gun_tool","长按右键发射大型炮弹");
        this.add("text.torchesbecomesunlight.pathfinder_shield","寻路者阵地破坏者所使用的制式大盾，虽然比不上乌萨斯闪盾所使用的超重型合金盾牌，但是其极大的重量依旧赋予了其极高的防御能力，能大幅度减小自身受到的动能冲击。");
        this.add("text.torchesbecomesunlight.time","卡兹戴尔魂灵熔炉边，躺着一把古老的守护铳。你有一种预感，如果鸣响这支守护铳，便会发生翻天覆地的变化。");
        this.add("text.torchesbecomesunlight.light","那是圣徒对律法发出的第一声嚎哭，为了生存而许下的，最卑微，最自私，也最宏伟的愿望。");
        this.add("text.torchesbecomesunlight.sankta_ring","PCS回应了最初的圣徒那朴素又宏大的愿望，一个天使的模仿者自此开始它漫长又短暂的朝圣之旅，而在它身后，是无数尚在天国襁褓中的\"圣婴\"。");
        this.add("text.torchesbecomesunlight.sankta_ring_tool","右键时，玩家将与一名目标实体\"共感\"，共同作战");
        this.add("text.torchesbecomesunlight.sankta_ringtoold","携带此物在岩浆中死亡以退出萨科塔");
        this.add("text.torchesbecomesunlight.sankta_ringctool","在创造模式下右键以加入或退出萨科塔");
        this.add("text.torchesbecomesunlight.rhodes_knife","罗德岛工程部自主研发生产的制式武器，虽然比不上各国正规军的武装，但 是相对军警装备而言却是的确好上许多。坚固耐用，不易生锈，足矣陪伴大部分预备干员和基础干员数年时间。");
        this.add("text.torchesbecomesunlight.rhodes_shield","罗德岛工程部自主研发生产的制式盾装，虽然比不上各国正规军的盾装，但相对军警装备而言却更为出色。其坚韧的强度和特殊缓震结构足以让大部分干员抵挡住小型源石炸弹的近距离爆炸。");
        this.add("text.torchesbecomesunlight.rosmontis_ipad","持有此物，可以向罗德岛精英干员\"迷迭香\"远程申请支援。无须担心距离，无须担心时间，迷迭香和她的巨剑会在第一时间赶到并保护您的安全。");
        // The 1 and 12 suffixes recur for three summoning items: rosmontis_ipad, frosted_talisman
        // and talisman. Of these, only the talisman pair has a %s slot to receive a name argument.
        this.add("text.torchesbecomesunlight.rosmontis_ipad1","迷迭香在忙");
        this.add("text.torchesbecomesunlight.rosmontis_ipad12","你还没有得到迷迭香的认可");
        this.add("text.torchesbecomesunlight.burdenbeast_meat","成年草原驮兽身上卸下的巨大肉块，体积庞大，营养丰富，是多种料理的重要原材料。草原驮兽是驮兽家族中体型中等的品种，但已经称得上相当庞大，纵使性格温顺也绝不是一般猎人敢于招惹的对象。");
        this.add("text.torchesbecomesunlight.cooked_burdenbeast_meat","被简单烤熟的草原驮兽肉，具有鲜美的味道和想当丰富的营养，几乎不需要加入什么佐料就相当美味，是多国盛行的家常料理。");
        this.add("text.torchesbecomesunlight.patrol_captain_helmet","乌萨斯纠察官人手一顶的制式头盔，由于这份工作油水相丰厚得到了相当好的保养和更新，在硬度堪比钻石的同时有着相当高的韧性，是感染者眼中实实在在的恶魔象征。");
        this.add("text.torchesbecomesunlight.patrol_captain_leggings","乌萨斯纠察官人手一件的制式护腿，由于这份工作油水相丰厚得到了相当好的保养和更新，在硬度堪比钻石的同时有着相当高的韧性，是感染者眼中实实在在的恶魔象征。");
        this.add("text.torchesbecomesunlight.patrol_captain_chestplate","乌萨斯纠察官人手一件的制式大衣，虽然名为大衣但实际上和胸甲为一体化制作，由于这份工作油水相丰厚得到了相当好的保养和更新，在硬度堪比钻石的同时有着相当高的韧性，是感染者眼中实实在在的恶魔象征。");
        this.add("text.torchesbecomesunlight.patrol_captain_boots","乌萨斯纠察官人手一双的制式军靴，由于这份工作油水相丰厚得到了相当好的保养和更新，在硬度堪比钻石的同时有着相当高的韧性，是感染者眼中实实在在的恶魔象征。");
        this.add("text.torchesbecomesunlight.preparation_op_helmet","主色调为黑的战斗制服，通常是要直接上战场的干员佩戴的头盔，看似轻薄，实则具有相当的抗冲击与切割能力，内部配备有简单的空气过滤装置，大大提高了近战干员的战场生存率。");
        this.add("text.torchesbecomesunlight.preparation_op_leggings","主色调为黑的战斗制服，通常是要直接上战场的干员穿戴的服饰，将护腿与软制人造材料结合，有这极佳的舒适度与出色的防护，能最大幅度的保证普通干员在战场上的机动性。");
        this.add("text.torchesbecomesunlight.preparation_op_chestplate","主色调为黑的战斗制服，通常是要直接上战场的干员穿戴的服饰，看似轻薄，实则具有相当的抗冲击与切割能力，是战场上干员们生命安全的最后一层保障。");
        this.add("text.torchesbecomesunlight.preparation_op_boots","主色调为黑的战斗制服，通常是要直接上战场的干员穿戴的靴子，由于为了防止被地面陷阱类的物品轻易割破，做了加厚处理，能有效的保证干员们不被未能注意到地面陷阱伤害。");
        this.add("text.torchesbecomesunlight.guard_shield","有射灯和小型视窗的重型全防护盾，非常人的力气可以抬起，具有与厚度相符的强的防御力与几乎无懈可击的防御面，同时，它仅仅是冲撞都有着堪比普通钝器重击的破坏力。");
        this.add("text.torchesbecomesunlight.ice_broadsword","雪怪小队中精英成员所用的巨型长刀，虽然纯粹的挥砍可能因为伤害不足而威力有限，但坚固的结构让其能一击劈开被冻结起来的坚固寒冰，在破冰的同时给予对手极大的伤害。");
        this.add("text.torchesbecomesunlight.ice_broadsword_tool","右键向前方斩击并移动，当攻击目标处于冰冻状态时造成额外伤害");
        this.add("text.torchesbecomesunlight.borscht","乌萨斯传统美食，呈现出红色的汤品。主材料常用甜菜等素食，但味道切意外的相当不错。");
        this.add("text.torchesbecomesunlight.polar_stew_meat","萨米的严寒让萨米人们不得不从食物中获取大量的热量，因而用各种富含丰富能量的肉类做成的乱炖便成了萨米的传统美食。尽管对于减肥人士来说不是很友好，但总的来说确实是一道不怎么挑人的家常菜。");
        this.add("text.torchesbecomesunlight.baked_cod_potato","维多利亚的传统美食素来以难以下咽而闻名于世，土豆烤鳕鳞倒算是里面为数不多还算可口的。毕竟就算厨艺再差，能把土豆和鳕鳞做的难以下咽也算是一种本事。");
        this.add("text.torchesbecomesunlight.oil_salad","核心圈风靡的果蔬凉菜，虽然加了橄榄油但依旧清脆爽口，是搭配核心圈大鱼大肉饮食的关键菜肴，尤其符合近来风靡的\"健康饮食\"观念。");
        this.add("text.torchesbecomesunlight.mashed_potato_steak","由于核心圈实在是不喜欢在午餐与晚餐食用热的面食作为主食，同样富含碳水的土豆泥自然便与传统的瘤兽排一起被端上餐桌。虽然组合看上去有点奇怪，如同饺子配面条一般，但相信我，味道真的不错。");
        this.add("text.torchesbecomesunlight.apple_pie","水果制作的熟甜品在拉特兰向来很受欢迎，苹果甜派便是其中最为经典的之一。虽然甜派与咸派的争端素来不熄，但起码在苹果派的原产地，爱好甜食的萨科塔们总是一致支持甜口，哪怕它是无糖的。");
        this.add("text.torchesbecomesunlight.beef_beet_dumpling","甜菜汤和瘤兽肉饺子，咋一听是异端的做法，实际上却是在炎北部与乌萨斯东部地区颇受欢迎的传统美食。甜咸相衬相生，风味颇为独特。");
        this.add("text.torchesbecomesunlight.ursus_bread","作为在硬度上与高卢棍面包齐名的坚硬面食，大列巴是乌萨斯人在冬季不可或缺的储备粮。而在现代，它往往被作为乌萨斯的应急军粮使用，虽然压缩程度不如压缩饼干，但制作工艺也相对简单许多。");
        this.add("text.torchesbecomesunlight.burdenbeast_burger","炎国传统美食，在百灶尤其受欢迎，曾被\"行箸散人\"给过极高的评价，以饱含油脂的咸香口味俘获无数炎国百姓的心，由此而流传开来。");

        this.add("text.torchesbecomesunlight.demon_eye","无法用视觉感受，无法用语言形容，超越一切理性与认知的残片，那是邪魔在此世的投影，帝国的利刃正在追踪它的行迹，切忌万不可放它出来。");
        // This is raw text under a text.torchesbecomesunlight key. It is separate from the stew
        // pot block's name, which comes from the block's description id earlier in the method.
        this.add("text.torchesbecomesunlight.stew_pot","你需要使用三个原木右键该方块以加热炖锅并进行烹饪");

        this.add("text.torchesbecomesunlight.frosted_talisman","被霜星赋予力量护符，持有它可以呼叫霜星协助作战。你是冰雪的挚友，它将庇护你，无论何时何地。");
        this.add("text.torchesbecomesunlight.frosted_talisman1", "霜星在忙");
        this.add("text.torchesbecomesunlight.frosted_talisman12", "你还没有得到霜星的认可");
        this.add("text.torchesbecomesunlight.talisman","枯枝蔓延出长刺，持有它可以呼叫爱国者协助作战。青铜城的高墙之下，归乡的温迪戈为你祈祷，骇人的精怪将化作你的盾与矛。");
        // Each %s here takes the first argument of the translatable component. Callers using
        // talisman1 or talisman12 must supply one value, while talisman13 and talisman14 take
        // none.
        this.add("text.torchesbecomesunlight.talisman1", "%s 在忙");
        this.add("text.torchesbecomesunlight.talisman12", "你还没有得到 %s 的认可");
        this.add("text.torchesbecomesunlight.talisman13", "请明天再使用该物品");
        this.add("text.torchesbecomesunlight.talisman14", "您已请求过支援");

        // This raw key has no tool suffix and is not tied to any single item. It is resolved only
        // by the string text.torchesbecomesunlight.summonitem.
        this.add("text.torchesbecomesunlight.summonitem","右键进入同伴模式，再次右键退出同伴模式");

        // 电梯
        this.add("text.elevator.interaction", "交互");
        // Unlike most keys in this method, the elevator and partner keys carry no
        // torchesbecomesunlight segment. Language files from every namespace are merged into one
        // key space, so these short keys must stay distinct from keys defined anywhere else.
        this.add("text.elevator.selected", "选中");

        // 同伴
        this.add("text.partner.attacktarget", "选择一名实体作为同伴的攻击目标");
        // Partner command hints follow the pattern text.partner.<partner>_skillN. The rosmontis
        // entries run from skill1 to skill3; each key stands alone and is looked up by its full
        // string.
        this.add("text.partner.movetopos", "选择一处地点，使伙伴移动到此处");
        this.add("text.partner.frostnova_skill1", "选择一名实体，霜星将对其持续发射大量冰晶");
        this.add("text.partner.patriot_skill1","选择一处地点，对此处投掷长戟造成大量伤害并固定被击中的实体");
        this.add("text.partner.rosmontis_skill1","选择一处地点，释放心绪立场，在心绪立场内的友方单位将获得高额减伤");
        this.add("text.partner.rosmontis_skill2","选择一名实体，迷迭香将对其造成两次大范围伤害");
        this.add("text.partner.rosmontis_skill3","选择一名实体，迷迭香将对其持续造成小范围伤害");


        //食物效果
        this.add("text.torchesbecomesunlight.foodhealth","生命 ");
        // These food stat labels end with a space that is kept in the generated JSON. Trimming it
        // changes the rendered text wherever these keys are shown.
        this.add("text.torchesbecomesunlight.foodact","攻击 ");
        this.add("text.torchesbecomesunlight.foodarmor","防御 ");
        this.add("text.torchesbecomesunlight.foodfish","移速 ");
        this.add("text.torchesbecomesunlight.foodbuff","状态 ");

        //死亡信息
        this.add("death.attack.snow_monster_frozen", "%1$s 被 %2$s 冻死了");
        // Death-message keys follow death.attack.<message id>. %1$s receives the dead entity's
        // display name and %2$s the killer's. Each key ending must equal the message id of the
        // damage type it describes, and three of them share the same text.
        this.add("death.attack.pursuer_demon_attack","%1$s 被 %2$s 杀死了");
        this.add("death.attack.no_trigger_attack","%1$s 被 %2$s 杀死了");
        this.add("death.attack.no_trigger_no_armor_attack","%1$s 被 %2$s 杀死了");

        //剧情
        this.add("dialogue.frostnova_firstmeet.main1","这位小姐，请问可以占用您一点时间吗？");
        // Dialogue lines are keyed as dialogue.<scene>.mainN. Entries ending in _o1 and _o2 hold
        // two alternative replies offered after the line with the same number. The numbers are
        // part of the keys, so they must not be renumbered here alone.
        this.add("dialogue.frostnova_firstmeet.main2","陌生人？有什么事说来听听。");
        this.add("dialogue.frostnova_firstmeet.main3","我早听闻雪怪小队实力不俗，今天是过来投奔的。");
        this.add("dialogue.frostnova_firstmeet.main4","投奔？这又是为何？");
        this.add("dialogue.frostnova_firstmeet.main5","我经历的苦厄太多，也想为别人撑伞。");
        this.add("dialogue.frostnova_firstmeet.main6","好吧，不过持续高强度的游击很累，我得先测试下你的耐力。");
        this.add("dialogue.frostnova_firstmeet.main7","准备好了再来找我吧。");


        this.add("dialogue.frostnova_fight.main1","不过战斗之前，你最好再检查一下身上的装备。");
        this.add("dialogue.frostnova_fight.main1_o1","还没，请等我再检查一遍。");
        this.add("dialogue.frostnova_fight.main1_o2","已经准备好了，请现在就开始吧。（战斗）");
        this.add("dialogue.frostnova_fight.main2","好啊，你倒算是爽快。");

        this.add("dialogue.frostnova_win.main1","真不错，感觉像是老顽固遴选出来的水平呢。");
        this.add("dialogue.frostnova_win.main2","当然可以啦，另外这个给你。");
        this.add("dialogue.frostnova_win.main3","您也太谦虚了。");
        this.add("dialogue.frostnova_win.main4","炎国有句话怎么说来着？不打不相识？");
        this.add("dialogue.frostnova_win.main5","大家都是家人了，没必要再这么客气了。");
        this.add("dialogue.frostnova_win.main6","那我直接叫你霜星了？");

        this.add("dialogue.patriot_firstmeet.main1","有事？");
        this.add("dialogue.patriot_firstmeet.main2","老先生，想必您就是\"感染者之盾\"吧？");
        this.add("dialogue.patriot_firstmeet.main3","我想加入您的队伍！");
        this.add("dialogue.patriot_firstmeet.main4","加入？为什么？");
        // This value repeats the frostnova_firstmeet.main5 text under a different scene key.
        // Repeated values are fine; only the keys must stay unique.
        this.add("dialogue.patriot_firstmeet.main5","我经历的苦厄太多，也想为别人撑伞。");
        this.add("dialogue.patriot_firstmeet.main6","原来如此……倒算得上是个善良的人。");
        this.add("dialogue.patriot_firstmeet.main7","准备好了就来找我参加测试吧。");

        this.add("dialogue.patriot_fight.main1", "行军困苦，战事严峻，你要是想过这刀剑舔血的生活，得先经过我的测试才行。");
        this.add("dialogue.patriot_fight.main1_o1", "我现在实力不足，还是算了。");
        this.add("dialogue.patriot_fight.main1_o2", "当然，不过我对自己的实力还是有些信心的。（战斗）");
        this.add("dialogue.patriot_fight.main2", "但你要明白，战场上受伤是难免的，我不会太过迁就你。");
        this.add("dialogue.patriot_fight.main3", "战士们，都散开，有新的成员想要加入我们！");
        this.add("dialogue.patriot_fight.main4", "想要成为战士，你是新人，我不会用多大力气。");

        this.add("dialogue.patriot_win.main1", "很不错，如果乌萨斯的将军们眼界能稍微不那么狭隘一点，你都将受到重用。");
        this.add("dialogue.patriot_win.main2", "不过我们毕竟条件艰苦，也没什么能给你的，就先拿着它吧。");
        this.add("dialogue.patriot_win.main3", "另外，你的身手灵活，在我这里反而受限，不如去找叶莲娜吧，她那边更适合你发挥。");

        this.add("dialogue.find_rosmontis.main1", "这位先生，请问找我事有什么事吗？");
		// Keys in this scene jump from main1 and its options to main12 and then main4, with no
		// main2 or main3. In the sorted output, main10, main11 and main12 come before main4
		// because keys are compared as strings, character by character.
		this.add("dialogue.find_rosmontis.main1_o1", "没什么事。");
		this.add("dialogue.find_rosmontis.main1_o2", "听说您一直在帮助村民们，真是替各位村民谢谢您的帮助了。");
        this.add("dialogue.find_rosmontis.main12", "好的，先生再见。");
        this.add("dialogue.find_rosmontis.main4", "啊……谢谢您……我也只是帮些小忙而已。");
        this.add("dialogue.find_rosmontis.main5", "另外我虽然是少女，但是办这些事并不累，谢谢您的关心了～");
        this.add("dialogue.find_rosmontis.main5_o1", "好的，那么再见，迷迭香小姐。");
        this.add("dialogue.find_rosmontis.main5_o2", "哦？并不累？难道迷迭香小姐的源石技艺是操纵物品的运动？");
        this.add("dialogue.find_rosmontis.main6", "先生感兴趣吗？那我就说说吧。");
        this.add("dialogue.find_rosmontis.main7", "我本身的源石技艺是念力类型的。");
        this.add("dialogue.find_rosmontis.main8", "虽然我自己控制不太好，但是搬运些重物什么的还是很轻松的哦。");
        this.add("dialogue.find_rosmontis.main9", "迷迭香小姐，我先为我接下来可能很失礼的话向您道歉，但还请您务必和我切磋一二！");
        this.add("dialogue.find_rosmontis.main10", "今天的训练就由您来当我的对手吧，我会记住您的。");
        this.add("dialogue.find_rosmontis.main11", "那么请跟我来吧，到地下训练室里面去。");

        // The operator scene skips main5 and adds main6 after main8. The file order follows key
        // order, not the order of these calls.
        this.add("dialogue.op_find_rosmontis.main1", "请问来办事处是有什么事吗？");
        this.add("dialogue.op_find_rosmontis.main1_o1", "哦，没什么。");
        this.add("dialogue.op_find_rosmontis.main1_o2", "没什么，刚好发现有罗德岛的人，想来替村民们感谢一下你们的帮助。");
        this.add("dialogue.op_find_rosmontis.main2", "那还真是谢谢先生了，不过您最该感谢的应该是精英干员迷迭香小姐吧。");
        this.add("dialogue.op_find_rosmontis.main3", "哦？精英干员？请问能和她见见吗？我要当面感谢一下这位小姐。");
        this.add("dialogue.op_find_rosmontis.main4", "您稍等，我去问问迷迭香小姐是否有空余时间。");
        this.add("dialogue.op_find_rosmontis.main4_o1", "突然有急事，我先走了。");
        this.add("dialogue.op_find_rosmontis.main4_o2", "好的。");
        this.add("dialogue.op_find_rosmontis.main7", "迷迭香小姐正在办事处内等您。");
        this.add("dialogue.op_find_rosmontis.main8", "先生，这里信号差，麻烦您到地表的办事处咨询一下吧。");
        this.add("dialogue.op_find_rosmontis.main6", "迷迭香小姐在执行任务中，请改段时间再来吧。");

        // main11 is added before main1 in this scene. Like every key here, both are independent
        // strings, and which one is shown first is decided where the dialogue is driven, not by
        // this list.
        this.add("dialogue.rosmontis_fight.main11", "先生，我的源石技艺操控有些不纯熟，所以下手可能会有点重，还请您注意别受伤。");
        this.add("dialogue.rosmontis_fight.main1", "另外，您还有什么要准备的吗？");
		this.add("dialogue.rosmontis_fight.main1_o1", "请稍等，我还需要整理些装备。");
        this.add("dialogue.rosmontis_fight.main1_o2", "没有需要准备的了，请现在开始吧。（战斗）");
        this.add("dialogue.rosmontis_fight.main2", "先生，第一回合我会先对您进行实力方面的测试，您可以放心攻击，不用担心我们双方受伤。");
        this.add("dialogue.rosmontis_win.main1", "先生真是厉害，如果要维持武器完全可控的话我不是您的对手。");
        this.add("dialogue.rosmontis_win.main3", "迷迭香小姐真是谦虚，我只是借着您不敢下重手险胜罢了。");
        this.add("dialogue.rosmontis_win.main4", "不必客气，我记住先生您了。");
        this.add("dialogue.rosmontis_win.main5", "另外，作为陪我训练的报酬，这几样东西给你吧。");

        this.add("dialogue.gunknight_fight.main1", "请问您准备好了吗？");
		this.add("dialogue.gunknight_fight.main1_o1", "还没，请在等我整理下装备。");
        this.add("dialogue.gunknight_fight.main1_o2", "当然，我早就准备许久。");
        this.add("dialogue.gunknight_fight.main2", "好，那么测试现在开始。");
        // The gunknight_fight_final and gunknight_finalfight scenes both have main1 to main4 plus
        // options under different scene names. Their keys cannot collide, and each line is edited
        // separately.
        this.add("dialogue.gunknight_fight_final.main1", "在应付近战对手时候的表现也相当不错，您合格了。");
        this.add("dialogue.gunknight_fight_final.main11", "这个东西你先拿好。");
        this.add("dialogue.gunknight_fight_final.main3", "作为主的卫士，挑选条件自然要严苛一些。");
        this.add("dialogue.gunknight_fight_final.main4", "所以您现在就要成为萨科塔吗？");
        this.add("dialogue.gunknight_fight_final.main4_o1", "不了，我觉得我还需要再锻炼锻炼。");
		this.add("dialogue.gunknight_fight_final.main4_o2", "好的，请为我佩戴光环吧。");
        this.add("dialogue.gunknight_fight_final.main2", "既然如此，那么请阁下领受洗礼，圣卫将为您加冕光环。");

        this.add("dialogue.gunknight_finalfight.main1", "有办法应付重型铳械的火力压制，看来在\"应对叛徒\"这方面您是合格的。");
        this.add("dialogue.gunknight_finalfight.main3", "这个东西你先拿好。");
        this.add("dialogue.gunknight_finalfight.main4", "那么接下来，您是否要开启第二项测试？");
        this.add("dialogue.gunknight_finalfight.main4_o1", "原来还有第二项吗？是我孤陋寡闻了。");
        this.add("dialogue.gunknight_finalfight.main4_o2", "当然，有什么挑战都一次性拿出来吧，我准备好了。（战斗）");
        this.add("dialogue.gunknight_finalfight.main2", "好，今天也算是尽兴了，那么现在开始吧！");

        // gunknight_firstmeet and gunknight_firstmeet1 open with identical lines and options but
        // differ in main2. gunknight_firstmeet1 also has a main4 that the first scene lacks.
        this.add("dialogue.gunknight_firstmeet.main1", "圣卫铳骑先生，请问测试实力是在您这边吗？");
        this.add("dialogue.gunknight_firstmeet.main1_o1", "我还没准备好，就只是问问。");
        this.add("dialogue.gunknight_firstmeet.main1_o2", "是的，请问标准怎么定的呢？");
        this.add("dialogue.gunknight_firstmeet.main2", "如此说来，您的实力可能还差些，为了避免受伤，请您先去击败那边的寻路者吧。");
        this.add("dialogue.gunknight_firstmeet1.main1", "圣卫铳骑先生，请问测试实力是在您这边吗？");
        this.add("dialogue.gunknight_firstmeet1.main1_o1", "我还没准备好，就只是问问。");
        this.add("dialogue.gunknight_firstmeet1.main1_o2", "是的，请问标准怎么定的呢？");
        this.add("dialogue.gunknight_firstmeet1.main2", "很好，那么您可以直接在我这里开始测试了。");
        this.add("dialogue.gunknight_firstmeet1.main4", "看来您已击败终末之地的那条恶龙。");

        this.add("dialogue.pathfinder_fight.main1", "您好，请问有什么事吗？");
        this.add("dialogue.pathfinder_fight.main1_o1", "请稍等，我还需要整理下装备。");
        this.add("dialogue.pathfinder_fight.main1_o2", "我没有没有什么需要准备的了，请开始吧。（战斗）");
        this.add("dialogue.pathfinder_fight.main3", "好，那么就先让我来测试下你的实力吧。");
        this.add("dialogue.pathfinder_fight.main4", "已经向他问过了，他让我来挑战您。");

        // pathfinder_findgun and pathfinder_firstmeet carry identical texts under separate scene
        // names. A wording change meant for both must be made in both blocks.
        this.add("dialogue.pathfinder_findgun.main1", "您好，请问有什么事吗？");
        this.add("dialogue.pathfinder_findgun.main1_o1", "没什么事。");
        this.add("dialogue.pathfinder_findgun.main1_o2", "我想进入圣城成为萨科塔铳骑有什么前置条件吗？");
        this.add("dialogue.pathfinder_findgun.main2", "看到圣城大门旁边的那位圣卫铳骑了吗？去找他问一下吧。");
        this.add("dialogue.pathfinder_findgun.main3", "先生，我只是面试官。");

        this.add("dialogue.pathfinder_firstmeet.main1", "您好，请问有什么事吗？");
        this.add("dialogue.pathfinder_firstmeet.main1_o1", "没什么事。");
        this.add("dialogue.pathfinder_firstmeet.main1_o2", "我想进入圣城成为萨科塔铳骑有什么前置条件吗？");
        this.add("dialogue.pathfinder_firstmeet.main2", "看到圣城大门旁边的那位圣卫铳骑了吗？去找他问一下吧。");
        this.add("dialogue.pathfinder_firstmeet.main3", "先生，我只是面试官。");

        // pathfinder_win reuses the pathfinder_fight texts, but its option keys hang off main3
        // (main3_o1, main3_o2) instead of main1.
        this.add("dialogue.pathfinder_win.main1", "您好，请问有什么事吗？");
        this.add("dialogue.pathfinder_win.main3_o1", "请稍等，我还需要整理下装备。");
        this.add("dialogue.pathfinder_win.main3_o2", "我没有没有什么需要准备的了，请开始吧。（战斗）");
        this.add("dialogue.pathfinder_win.main3", "好，那么就先让我来测试下你的实力吧。");
        this.add("dialogue.pathfinder_win.main4", "已经向他问过了，他让我来挑战您。");


        // 属性
        this.add("attribute.name.generic.magic_armor","魔法抗性");
        // 声音
        add(SoundHandle.RED_FIRE, "燃烧");
        // These sound entries use add without this but resolve to the same private overload, so
        // their keys are built from the registry id just like the sounds at the top of the method.
        add(SoundHandle.RED_HONG, "风声");
        add(SoundHandle.RED_DING, "金属碰撞");
        add(SoundHandle.RED_SWORD, "挥砍");
        add(SoundHandle.SHATTERED_MAGIC_M,"魔法冲击波");
        add(SoundHandle.LASER_AIMING,"瞄准");

        this.add(ItemHandle.FIRE_STEEL.get(), "“火与钢”");
        // The item's name comes from the previous line's description id, while this descriptive
        // text uses a separate raw key. The two are not linked, and renaming one does not affect
        // the other.
        this.add("text.torchesbecomesunlight.fire_steel", "在血量低于一半并且持有“火与钢”时，玩家将造成两倍伤害");

        // Further entity types keyed by their description ids, so the same uniqueness rule holds
        // as for the entities earlier in the method.
        add(EntityHandle.COLLAPSED_CONSTRUCT.get(),"坍缩构造体");
        add(EntityHandle.DISTORTED_CASTER.get(),"歪曲施法者");
        add(EntityHandle.TAINTED_CARCASS.get(),"染污躯壳");
        add(EntityHandle.SHATTERED_CHAMPION.get(),"木裂战士");
        add(EntityHandle.FALLEN_SNOWPRIEST.get(),"陷落雪祀");
        add(EntityHandle.DEMONS_BLADE.get(),"“邪魔的利刃”");

        // Spawn-egg names for some of the entity types registered above. Each egg is a distinct
        // item with its own description id.
        this.add(ItemHandle.DISTORTED_CASTER_EGG.get(), "歪曲施法者刷怪蛋");
        this.add(ItemHandle.TAINTED_CARCASS_EGG.get(), "染污躯壳刷怪蛋");
        this.add(ItemHandle.SHATTERED_CHAMPION_EGG.get(), "木裂战士刷怪蛋");
        this.add(ItemHandle.FALLEN_SNOWPRIEST_EGG.get(), "陷落雪祀刷怪蛋");
    }

    /**
     * Builds the subtitle key from the registry id: getId() gives a ResourceLocation written as
     * namespace:path, and replacing the colon with a dot gives subtitles.namespace.path. For an id
     * such as torchesbecomesunlight:ice_crystal, the key is
     * subtitles.torchesbecomesunlight.ice_crystal. Only the colon is replaced, so any slash in the
     * path is kept. getId() needs no loaded value, unlike get(). The resulting key must equal the
     * subtitle key that the sound's definition refers to.
     */
    private void add(RegistryObject<SoundEvent> soundEvent,String text){
        add("subtitles."+soundEvent.getId().toString().replace(":", "."), text);
    }

    /**
     * Names a three-block family from one base word. The vertical slab, the slab and the stairs
     * each get the base followed by their fixed suffix. Each block goes through LanguageProvider's
     * Block overload, so passing one block twice, or sharing a block between two calls, throws on
     * the duplicate key. Parameters are positional: the vertical slab comes first and the stairs
     * last.
     */
    private void addFurnitureBlock(Block vSlab, Block slab , Block stairs , String name){
        add(vSlab,name+"竖半砖");
        add(slab,name+"半砖");
        add(stairs,name+"楼梯");
    }
}
