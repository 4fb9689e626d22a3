/*
 * After boot, reads the recipe book categories that Forge's RecipeBookManager holds for the mod's
 * cooking book type. There must be exactly two: first a search category with Items.f_42522_ as its
 * only icon, then a stew pot category with COOKED_THIGH_MEAT as its only icon. The search category
 * must aggregate just the stew pot one. Recipes of the stew pot, oven and cutting board types must
 * all be put in the stew pot category.
 */
package com.quadelia.torchesbecomesunlight.client.render.gui.recipebook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.init.ItemHandle;
import com.quadelia.torchesbecomesunlight.server.init.recipe.RecipesHandle;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.server.Main;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.client.RecipeBookManager;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RecipeCategoriesTest {
    @TempDir
    Path gameDir;

    @Test
    void theCookingBookHasASearchAndAStewPotCategory() {
        Main.boot(gameDir);
        List<RecipeBookCategories> categories = RecipeBookManager.getCustomCategoriesOrEmpty(TorchesBecomeSunlight.RECIPE_TYPE_COOKING);
        assertEquals(2, categories.size());
        RecipeBookCategories search = categories.get(0);
        RecipeBookCategories stewPot = categories.get(1);
        assertEquals(List.of(Items.f_42522_), search.m_92268_().stream().map(ItemStack::m_41720_).toList());
        assertEquals(List.of(ItemHandle.COOKED_THIGH_MEAT.get()), stewPot.m_92268_().stream().map(ItemStack::m_41720_).toList());
        // The aggregate map's entry for the search category must be a list holding only the stew
        // pot category.
        assertEquals(List.of(stewPot), RecipeBookManager.getAggregateCategories().get(search));

        // An anonymous recipe with no overrides, so the category lookup cannot depend on the
        // recipe's contents, only on its type.
        Recipe<?> recipe = new Recipe<>() {};
        for (RegistryObject<RecipeType<?>> type : List.of(RecipesHandle.STEW_POT_RECIPE_TYPE, RecipesHandle.OVEN_RECIPE_TYPE, RecipesHandle.CUTTING_BOARD_RECIPE_TYPE)) {
            assertSame(stewPot, RecipeBookManager.findCategories(type.get(), recipe));
        }
    }
}
