// Stand-in for Forge's RecipeBookManager (not the real class): the recipe book categories the mods registered at client start.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.fml.ModLoader;

public class RecipeBookManager {
    private static Map<RecipeBookCategories, List<RecipeBookCategories>> aggregateCategories = Map.of();
    private static Map<RecipeBookType, List<RecipeBookCategories>> typeCategories = Map.of();
    private static Map<RecipeType<?>, Function<Recipe<?>, RecipeBookCategories>> recipeCategoryLookups = Map.of();

    /** Posts the event to the mods and keeps what they registered. */
    public static void init() {
        Map<RecipeBookCategories, List<RecipeBookCategories>> aggregates = new HashMap<>();
        Map<RecipeBookType, List<RecipeBookCategories>> types = new HashMap<>();
        Map<RecipeType<?>, Function<Recipe<?>, RecipeBookCategories>> lookups = new HashMap<>();
        ModLoader.postToMods(new RegisterRecipeBookCategoriesEvent(aggregates, types, lookups));
        aggregateCategories = Map.copyOf(aggregates);
        typeCategories = Map.copyOf(types);
        recipeCategoryLookups = Map.copyOf(lookups);
    }

    public static Map<RecipeBookCategories, List<RecipeBookCategories>> getAggregateCategories() { return aggregateCategories; }

    public static List<RecipeBookCategories> getCustomCategoriesOrEmpty(RecipeBookType type) {
        return typeCategories.getOrDefault(type, List.of());
    }

    /** The category the recipe files under, or null when its type has no finder. */
    public static RecipeBookCategories findCategories(RecipeType<?> type, Recipe<?> recipe) {
        Function<Recipe<?>, RecipeBookCategories> lookup = recipeCategoryLookups.get(type);
        return lookup != null ? lookup.apply(recipe) : null;
    }
}
