// Stand-in for Minecraft's Recipe (not the real interface): a recipe of some type.
package net.minecraft.world.item.crafting;

public interface Recipe<C> {
}
