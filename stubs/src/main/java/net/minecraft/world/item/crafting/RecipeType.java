// Stand-in for Minecraft's RecipeType (not the real interface): a kind of recipe, registered under its id.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    /** Forge's plain recipe type, named by its id. */
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation name) {
        String id = name.toString();
        return new RecipeType<>() {
            @Override
            public String toString() { return id; }
        };
    }
}
