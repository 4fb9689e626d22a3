// Stand-in for Minecraft's FoodProperties (not the real class): what makes an item food.
package net.minecraft.world.food;

public class FoodProperties {
    public static class Builder {
        public FoodProperties m_38767_() { return new FoodProperties(); } // build
    }
}
