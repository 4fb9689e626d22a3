/*
 * Creates three recipe types, one each for the stew pot, the oven and the cutting board, through a
 * deferred register. Each type is a RecipeType.simple whose id is the mod id plus the station
 * name, and the RegistryObjects only hold a value once registration has run.
 */
package com.quadelia.torchesbecomesunlight.server.init.recipe;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's recipe types, one per cooking station, registered once RECIPE_TYPES is attached to the mod event bus.
 */
public class RecipesHandle {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, TorchesBecomeSunlight.MOD_ID);

    public static final RegistryObject<RecipeType<?>> STEW_POT_RECIPE_TYPE = register("stew_pot");
    public static final RegistryObject<RecipeType<?>> OVEN_RECIPE_TYPE = register("oven");
    public static final RegistryObject<RecipeType<?>> CUTTING_BOARD_RECIPE_TYPE = register("cutting_board");

    /**
     * The same string serves as the registry path and as the type's id. For example, "oven" gives
     * a registry entry "oven" whose RecipeType reports modId("oven") as its name.
     */
    private static RegistryObject<RecipeType<?>> register(String name) {
        return RECIPE_TYPES.register(name, () -> RecipeType.simple(TorchesBecomeSunlight.modId(name)));
    }
}
