// Stand-in for Minecraft's CollisionContext (not the real interface): who a shape is asked for.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /** Asked for no entity. */
    static CollisionContext m_82749_() { return new CollisionContext() {}; } // empty
}
