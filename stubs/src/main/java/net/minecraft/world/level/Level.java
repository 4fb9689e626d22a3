// Stand-in for Minecraft's Level (not the real class): the entities of one world, ticked in order.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public abstract class Level {
    public final boolean f_46443_; // isClientSide
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; } // isClientSide

    public boolean m_7967_(Entity entity) { // addFreshEntity
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    public Entity m_6815_(int id) { return entities.get(id); } // getEntity

    public List<Entity> allEntities() { return new ArrayList<>(entities.values()); }

    /** Ticks every entity, then drops the removed ones. */
    public void tickEntities() {
        for (Entity entity : allEntities()) {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        }
        entities.values().removeIf(Entity::m_213877_);
    }
}
