// Stand-in for Minecraft's Inventory (not the real class): a player's 36 item slots and the selected one.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_)); // items
    public int f_35977_; // selected

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); } // getSelected
}
