// Stand-in for Minecraft's BlockBehaviour (not the real class): the settings a block is made with.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); } // of
    }
}
