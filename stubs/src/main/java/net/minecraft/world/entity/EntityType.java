// Stand-in for Minecraft's EntityType (not the real class): an entity's id and factory.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = new EntityType<>(null); // PLAYER

    private final EntityFactory<T> factory;
    private ResourceLocation id;

    public EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    public void setId(ResourceLocation id) { this.id = id; }

    public ResourceLocation getId() { return id; }

    public T m_20615_(Level level) { // create
        return factory == null ? null : factory.m_20721_(this, level);
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level); // create
    }
}
