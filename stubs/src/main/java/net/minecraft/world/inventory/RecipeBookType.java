// Stand-in for Minecraft's RecipeBookType (not the real enum): a kind of recipe book; mods add theirs through Forge's create.
package net.minecraft.world.inventory;

public class RecipeBookType {
    private final String name;

    private RecipeBookType(String name) {
        this.name = name;
    }

    public static RecipeBookType create(String name) {
        return new RecipeBookType(name);
    }

    @Override
    public String toString() { return name; }
}
