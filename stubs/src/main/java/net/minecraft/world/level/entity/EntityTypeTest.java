// Stand-in for Minecraft's EntityTypeTest (not the real interface): picks the entities of one type.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    /** The entity as that type, or null when it is not one. */
    T m_141992_(B entity); // tryCast
}
