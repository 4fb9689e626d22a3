/*
 * Registers the mod's cooking recipe-book tabs from Forge's RegisterRecipeBookCategoriesEvent. A
 * search tab aggregates a stew-pot tab, and stew pot, oven and cutting board recipes are all
 * mapped to the stew-pot tab.
 */
package com.quadelia.torchesbecomesunlight.client.render.gui.recipebook;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.init.ItemHandle;
import com.quadelia.torchesbecomesunlight.server.init.recipe.RecipesHandle;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;

import java.util.function.Supplier;

import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;

public class RecipeCategories {
    /**
     * First, register the categories
     * <br>
     * The first category is the "search" category, which aggregates the other categories
     * <br>
     * The others are normal categories.
     */
    public static final Supplier<RecipeBookCategories> COOKING_SEARCH = Suppliers.memoize(() ->
            RecipeBookCategories.create("TORCHES_COOKING_SEARCH", new ItemStack(Items.f_42522_)));
    /**
     * Suppliers.memoize runs each create call at most once, on the first get, so every later get
     * returns the same category object.
     */
    public static final Supplier<RecipeBookCategories> COOKING_STEW_POT = Suppliers.memoize(() ->
            RecipeBookCategories.create("TORCHES_COOKING_STEW_POT", new ItemStack(ItemHandle.COOKED_THIGH_MEAT.get())));

    /**
     * Expects the registration event. The search tab is listed first, and the aggregate and
     * finders receive the same memoized objects that were registered here.
     */
    public static void init(RegisterRecipeBookCategoriesEvent event){
        //register the categories
        event.registerBookCategories(TorchesBecomeSunlight.RECIPE_TYPE_COOKING, ImmutableList.of(COOKING_SEARCH.get(), COOKING_STEW_POT.get()));
        //Aggregation
        event.registerAggregateCategory(COOKING_SEARCH.get(), ImmutableList.of(COOKING_STEW_POT.get()));
        //Finders
        event.registerRecipeCategoryFinder(RecipesHandle.STEW_POT_RECIPE_TYPE.get(), recipe -> COOKING_STEW_POT.get());
        // Oven and cutting-board recipes have no tab of their own, so the finder places them under
        // the stew-pot tab.
        event.registerRecipeCategoryFinder(RecipesHandle.OVEN_RECIPE_TYPE.get(), recipe -> COOKING_STEW_POT.get());
        event.registerRecipeCategoryFinder(RecipesHandle.CUTTING_BOARD_RECIPE_TYPE.get(), recipe -> COOKING_STEW_POT.get());
    }
}
