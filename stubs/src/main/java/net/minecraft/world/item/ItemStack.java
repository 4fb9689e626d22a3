// Stand-in for Minecraft's ItemStack (not the real class): a count of one item.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0); // EMPTY
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return item; } // getItem

    public boolean m_41619_() { return item == null || count <= 0; } // isEmpty
}
