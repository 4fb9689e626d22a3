// Stand-in for Minecraft's BossEvent (not the real class): only the bar colours.
package net.minecraft.world;

public abstract class BossEvent {
    public enum BossBarColor {
        PINK,
        BLUE,
        RED,
        GREEN,
        YELLOW,
        PURPLE,
        WHITE
    }
}
