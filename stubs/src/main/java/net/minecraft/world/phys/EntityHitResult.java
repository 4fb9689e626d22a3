// Stand-in for Minecraft's EntityHitResult (not the real class): the entity a path hit.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) {
        super(entity.m_20182_());
        this.entity = entity;
    }

    public Entity m_82443_() { return entity; } // getEntity

    public Type m_6662_() { return Type.ENTITY; } // getType
}
