// Stand-in for Forge's ForgeRegistries (not the real class): the game's registries.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create("entity_type", (key, type) -> type.setId(key));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = create("mob_effect", (key, effect) -> {});
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create("sound_event", (key, sound) -> {});
    public static final IForgeRegistry<Attribute> ATTRIBUTES = create("attribute", (key, attribute) -> {});
    public static final IForgeRegistry<Block> BLOCKS = create("block", (key, block) -> {});
    public static final IForgeRegistry<Item> ITEMS = create("item", (key, item) -> {});
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type", (key, type) -> {});
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = create("recipe_type", (key, type) -> {});
    public static final IForgeRegistry<Feature<?>> FEATURES = create("worldgen/feature", (key, feature) -> {});

    static {
        // Only these six blocks and two entity types are ever put in the registries, so every
        // other vanilla id gives no value here, whereas in the game each vanilla entry is in its
        // registry; the type given the id player is not registered, so ENTITY_TYPES.getKey on it
        // gives null.
        ENTITY_TYPES.register(new ResourceLocation("zombie"), EntityType.f_20501_);
        ENTITY_TYPES.register(new ResourceLocation("wolf"), EntityType.f_20499_);
        EntityType.f_20532_.setId(new ResourceLocation("player"));
        BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        BLOCKS.register(new ResourceLocation("stone"), Blocks.f_50069_);
        BLOCKS.register(new ResourceLocation("glass"), Blocks.f_50058_);
        BLOCKS.register(new ResourceLocation("jigsaw"), Blocks.f_50678_);
        BLOCKS.register(new ResourceLocation("gray_concrete"), Blocks.f_50497_);
        BLOCKS.register(new ResourceLocation("smooth_quartz_slab"), Blocks.f_50650_);
    }

    private static <V> ForgeRegistry<V> create(String name, BiConsumer<ResourceLocation, V> onAdd) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(new ResourceLocation(name), onAdd);
        ALL.add(registry);
        return registry;
    }

    /** A vanilla registry that has no field here, by its name; made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <V> IForgeRegistry<V> byName(ResourceLocation name) {
        return (IForgeRegistry<V>) ALL.stream().filter(r -> r.getRegistryName().equals(name)).findFirst()
                .orElseGet(() -> create(name.m_135815_(), (key, value) -> {}));
    }

    public static List<ForgeRegistry<?>> all() { return List.copyOf(ALL); }
}
