// Stand-in for Minecraft's ShieldItem (not the real class).
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) {
        super(properties);
    }
}
