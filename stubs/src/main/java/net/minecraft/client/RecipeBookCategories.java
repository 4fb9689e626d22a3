// Stand-in for Minecraft's RecipeBookCategories (not the real enum): a tab of a recipe book, with its icons; mods add theirs through Forge's create.
package net.minecraft.client;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public class RecipeBookCategories {
    private final String name;
    private final List<ItemStack> iconItems;

    private RecipeBookCategories(String name, List<ItemStack> iconItems) {
        this.name = name;
        this.iconItems = iconItems;
    }

    public static RecipeBookCategories create(String name, ItemStack... icons) {
        return new RecipeBookCategories(name, List.of(icons));
    }

    public List<ItemStack> m_92268_() { return iconItems; } // getIconItems

    @Override
    public String toString() { return name; }
}
