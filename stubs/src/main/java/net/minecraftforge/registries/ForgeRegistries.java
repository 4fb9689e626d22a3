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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create("entity_type", (key, type) -> type.setId(key));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = create("mob_effect", (key, effect) -> {});
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create("sound_event", (key, sound) -> {});
    public static final IForgeRegistry<Attribute> ATTRIBUTES = create("attribute", (key, attribute) -> {});
    public static final IForgeRegistry<Block> BLOCKS = create("block", (key, block) -> {});
    public static final IForgeRegistry<Item> ITEMS = create("item", (key, item) -> {});
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type", (key, type) -> {});

    static {
        ENTITY_TYPES.register(new ResourceLocation("zombie"), EntityType.f_20501_);
        EntityType.f_20532_.setId(new ResourceLocation("player"));
        BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        BLOCKS.register(new ResourceLocation("stone"), Blocks.f_50069_);
    }

    private static <V> ForgeRegistry<V> create(String name, BiConsumer<ResourceLocation, V> onAdd) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(new ResourceLocation(name), onAdd);
        ALL.add(registry);
        return registry;
    }

    public static List<ForgeRegistry<?>> all() { return ALL; }
}
