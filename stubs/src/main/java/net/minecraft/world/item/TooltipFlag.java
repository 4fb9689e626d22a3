// Stand-in for Minecraft's TooltipFlag (not the real interface): whether a tooltip shows advanced details.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean m_7050_(); // isAdvanced
}
