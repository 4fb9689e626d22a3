// Stand-in for Minecraft's Items (not the real class): the game's items the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42522_ = new Item(new Item.Properties()); // COMPASS
}
