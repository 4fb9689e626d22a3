// Stand-in for Minecraft's ShieldItem (not the real class): held up as long as use is held.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; } // getUseDuration
}
