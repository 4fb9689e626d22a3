// Stand-in for Minecraft's BlockPathTypes (not the real enum): kinds of path node and their default cost.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    WATER(8.0F);

    private final float malus;

    BlockPathTypes(float malus) {
        this.malus = malus;
    }

    public float m_77124_() { return malus; } // getMalus
}
