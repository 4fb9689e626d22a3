// Stand-in for Minecraft's LevelResource (not the real class): a file or folder of a world, by its path in the world folder.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
    public static final LevelResource f_78182_ = new LevelResource("."); // ROOT
}
