// Stand-in for Forge's RegisterRecipeBookCategoriesEvent (not the real class): posted once on the mod buses at client start to collect recipe book categories.
package net.minecraftforge.client.event;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.Event;

public class RegisterRecipeBookCategoriesEvent extends Event {
    private final Map<RecipeBookCategories, List<RecipeBookCategories>> aggregateCategories;
    private final Map<RecipeBookType, List<RecipeBookCategories>> typeCategories;
    private final Map<RecipeType<?>, Function<Recipe<?>, RecipeBookCategories>> recipeCategoryLookups;

    public RegisterRecipeBookCategoriesEvent(Map<RecipeBookCategories, List<RecipeBookCategories>> aggregateCategories,
            Map<RecipeBookType, List<RecipeBookCategories>> typeCategories, Map<RecipeType<?>, Function<Recipe<?>, RecipeBookCategories>> recipeCategoryLookups) {
        this.aggregateCategories = aggregateCategories;
        this.typeCategories = typeCategories;
        this.recipeCategoryLookups = recipeCategoryLookups;
    }

    /** The categories a book shows, in order; a book registered twice throws. */
    public void registerBookCategories(RecipeBookType type, List<RecipeBookCategories> categories) {
        if (typeCategories.putIfAbsent(type, List.copyOf(categories)) != null) {
            throw new IllegalArgumentException("Categories for book " + type + " are already registered");
        }
    }

    /** A category (a search tab) that shows the recipes of the others. */
    public void registerAggregateCategory(RecipeBookCategories category, List<RecipeBookCategories> others) {
        if (aggregateCategories.putIfAbsent(category, List.copyOf(others)) != null) {
            throw new IllegalArgumentException("Aggregate category " + category + " is already registered");
        }
    }

    /** Which category a recipe of the type files under. */
    public void registerRecipeCategoryFinder(RecipeType<?> type, Function<Recipe<?>, RecipeBookCategories> lookup) {
        if (recipeCategoryLookups.putIfAbsent(type, lookup) != null) {
            throw new IllegalArgumentException("A category finder for " + type + " is already registered");
        }
    }
}
