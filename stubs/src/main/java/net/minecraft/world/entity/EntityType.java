// Stand-in for Minecraft's EntityType (not the real class): an entity's id, size and factory.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player"); // PLAYER
    public static final EntityType<Wolf> f_20499_ = Builder.<Wolf>m_20704_(null, MobCategory.CREATURE).m_20699_(0.6F, 0.85F).m_20712_("wolf"); // WOLF
    public static final EntityType<Zombie> f_20501_ = Builder.m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("zombie"); // ZOMBIE

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private ResourceLocation id;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    public void setId(ResourceLocation id) { this.id = id; }

    /** The registered type of that id; a vanilla mob the stand-in game does not build is registered here by id alone. */
    public static EntityType<?> byId(ResourceLocation id) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) {
            type = Builder.m_20704_(null, MobCategory.MISC).m_20712_(id.m_135815_());
            ForgeRegistries.ENTITY_TYPES.register(id, type);
        }
        return type;
    }

    public ResourceLocation getId() { return id; }

    /** "entity.<namespace>.<path>" of its registry id. */
    public String m_20675_() { return "entity." + id.m_135827_() + "." + id.m_135815_(); } // getDescriptionId

    /** The type's name, by its translation key. */
    public Component m_20676_() { return Component.m_237115_(m_20675_()); } // getDescription

    public float m_20678_() { return width; } // getWidth

    public float m_20679_() { return height; } // getHeight

    /** A new entity of this type in the level, or null for a type that is not built this way. */
    public T m_20615_(Level level) { // create
        return factory == null ? null : factory.m_20721_(this, level);
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level); // create
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { // of
            return new Builder<>(factory, category);
        }

        /** A type that creates no entity: it has an id and a name but cannot be summoned or spawned. */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { // createNothing
            return new Builder<>((type, level) -> null, category);
        }

        public Builder<T> m_20699_(float width, float height) { // sized
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String name) { // build
            return new EntityType<>(factory, category, width, height);
        }
    }
}
