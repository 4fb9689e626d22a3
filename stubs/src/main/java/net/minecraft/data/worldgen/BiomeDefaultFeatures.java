// Stand-in for Minecraft's BiomeDefaultFeatures (not the real class): vanilla's groups of placed features, carvers and spawns, each added by id.
package net.minecraft.data.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.GenerationStep.Decoration;

public class BiomeDefaultFeatures {
    private static void add(BiomeGenerationSettings.Builder builder, Decoration step, String... ids) {
        for (String id : ids) {
            builder.m_255155_(step, ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation(id)));
        }
    }

    private static void spawn(MobSpawnSettings.Builder builder, MobCategory category, String id, int weight, int min, int max) {
        builder.m_48376_(category, new MobSpawnSettings.SpawnerData(EntityType.byId(new ResourceLocation(id)), weight, min, max));
    }

    public static void m_194720_(BiomeGenerationSettings.Builder builder) { // addDefaultCarversAndLakes
        for (String carver : new String[] {"cave", "cave_extra_underground", "canyon"}) {
            builder.m_255308_(GenerationStep.Carving.AIR, ResourceKey.m_135785_(Registries.f_257003_, new ResourceLocation(carver)));
        }
        add(builder, Decoration.LAKES, "lake_lava_underground", "lake_lava_surface");
    }

    public static void m_176857_(BiomeGenerationSettings.Builder builder) { // addDefaultCrystalFormations
        add(builder, Decoration.LOCAL_MODIFICATIONS, "amethyst_geode");
    }

    public static void m_126806_(BiomeGenerationSettings.Builder builder) { // addDefaultMonsterRoom
        add(builder, Decoration.UNDERGROUND_STRUCTURES, "monster_room", "monster_room_deep");
    }

    public static void m_126810_(BiomeGenerationSettings.Builder builder) { // addDefaultUndergroundVariety
        add(builder, Decoration.UNDERGROUND_ORES, "ore_dirt", "ore_gravel", "ore_granite_upper", "ore_granite_lower", "ore_diorite_upper",
                "ore_diorite_lower", "ore_andesite_upper", "ore_andesite_lower", "ore_tuff");
    }

    public static void m_126765_(BiomeGenerationSettings.Builder builder) { // addDefaultSprings
        add(builder, Decoration.FLUID_SPRINGS, "spring_water", "spring_lava");
    }

    public static void m_126771_(BiomeGenerationSettings.Builder builder) { // addSurfaceFreezing
        add(builder, Decoration.TOP_LAYER_MODIFICATION, "freeze_top_layer");
    }

    public static void m_126814_(BiomeGenerationSettings.Builder builder) { // addDefaultOres
        add(builder, Decoration.UNDERGROUND_ORES, "ore_coal_upper", "ore_coal_lower", "ore_iron_upper", "ore_iron_middle", "ore_iron_small",
                "ore_gold", "ore_gold_lower", "ore_redstone", "ore_redstone_lower", "ore_diamond", "ore_diamond_large", "ore_diamond_buried",
                "ore_lapis", "ore_lapis_buried", "ore_copper", "underwater_magma");
    }

    public static void m_126822_(BiomeGenerationSettings.Builder builder) { // addDefaultSoftDisks
        add(builder, Decoration.UNDERGROUND_ORES, "disk_sand", "disk_clay", "disk_gravel");
    }

    public static void m_126694_(BiomeGenerationSettings.Builder builder) { // addSnowyTrees
        add(builder, Decoration.VEGETAL_DECORATION, "trees_snowy");
    }

    public static void m_126720_(BiomeGenerationSettings.Builder builder) { // addDefaultFlowers
        add(builder, Decoration.VEGETAL_DECORATION, "flower_default");
    }

    public static void m_126724_(BiomeGenerationSettings.Builder builder) { // addDefaultGrass
        add(builder, Decoration.VEGETAL_DECORATION, "patch_grass_badlands");
    }

    public static void m_126730_(BiomeGenerationSettings.Builder builder) { // addDefaultMushrooms
        add(builder, Decoration.VEGETAL_DECORATION, "brown_mushroom_normal", "red_mushroom_normal");
    }

    public static void m_126745_(BiomeGenerationSettings.Builder builder) { // addDefaultExtraVegetation
        add(builder, Decoration.VEGETAL_DECORATION, "patch_sugar_cane", "patch_pumpkin");
    }

    public static void m_126826_(BiomeGenerationSettings.Builder builder) { // addMossyStoneBlock
        add(builder, Decoration.LOCAL_MODIFICATIONS, "forest_rock");
    }

    public static void m_126706_(BiomeGenerationSettings.Builder builder) { // addForestFlowers
        add(builder, Decoration.VEGETAL_DECORATION, "forest_flowers");
    }

    public static void m_126828_(BiomeGenerationSettings.Builder builder) { // addFerns
        add(builder, Decoration.VEGETAL_DECORATION, "patch_large_fern");
    }

    public static void m_126816_(BiomeGenerationSettings.Builder builder) { // addExtraGold
        add(builder, Decoration.UNDERGROUND_ORES, "ore_gold_extra");
    }

    public static void m_126734_(MobSpawnSettings.Builder builder) { // farmAnimals
        spawn(builder, MobCategory.CREATURE, "sheep", 12, 4, 4);
        spawn(builder, MobCategory.CREATURE, "pig", 10, 4, 4);
        spawn(builder, MobCategory.CREATURE, "chicken", 10, 4, 4);
        spawn(builder, MobCategory.CREATURE, "cow", 8, 4, 4);
    }

    public static void m_126788_(MobSpawnSettings.Builder builder) { // commonSpawns
        // Only the bat is added here, while the game's cave spawns also add glow squid as
        // underground water creatures.
        spawn(builder, MobCategory.AMBIENT, "bat", 10, 8, 8);
        monsters(builder, 95, 5, 100);
    }

    public static void m_126796_(MobSpawnSettings.Builder builder) { // snowySpawns
        spawn(builder, MobCategory.CREATURE, "rabbit", 10, 2, 3);
        spawn(builder, MobCategory.CREATURE, "polar_bear", 1, 1, 2);
        // As in common spawns, the game's cave spawns would add glow squid alongside this bat,
        // which this stub leaves out.
        spawn(builder, MobCategory.AMBIENT, "bat", 10, 8, 8);
        monsters(builder, 95, 5, 20);
        spawn(builder, MobCategory.MONSTER, "stray", 80, 4, 4);
    }

    private static void monsters(MobSpawnSettings.Builder builder, int zombieWeight, int zombieVillagerWeight, int skeletonWeight) {
        spawn(builder, MobCategory.MONSTER, "spider", 100, 4, 4);
        spawn(builder, MobCategory.MONSTER, "zombie", zombieWeight, 4, 4);
        spawn(builder, MobCategory.MONSTER, "zombie_villager", zombieVillagerWeight, 1, 1);
        spawn(builder, MobCategory.MONSTER, "skeleton", skeletonWeight, 4, 4);
        spawn(builder, MobCategory.MONSTER, "creeper", 100, 4, 4);
        spawn(builder, MobCategory.MONSTER, "slime", 100, 4, 4);
        spawn(builder, MobCategory.MONSTER, "enderman", 10, 1, 4);
        spawn(builder, MobCategory.MONSTER, "witch", 5, 1, 1);
    }
}
