// Stand-in for Minecraft's Blocks (not the real class).
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(false); // AIR
    public static final Block f_50069_ = new Block(true); // STONE
    public static final Block f_50497_ = new Block(true); // GRAY_CONCRETE
    public static final Block f_50650_ = new Block(true); // SMOOTH_QUARTZ_SLAB
    public static final Block f_49990_ = new Block(false); // WATER
    public static final Block f_50058_ = new Block(true); // GLASS
    public static final Block f_50678_ = new JigsawBlock(); // JIGSAW
}
