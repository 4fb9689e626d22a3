// Stand-in for Minecraft's EntityRendererProvider (not the real interface): makes a type's renderer when the client starts.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context); // create

    /** What a renderer is made with; the host's renderers read nothing from it. */
    class Context {
    }
}
