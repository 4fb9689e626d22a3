package com.quadelia.torchesbecomesunlight.server.item.food;

import net.minecraft.world.item.Item;

/**
 * A dish, eaten one serving at a time: its durability counts the servings eaten. LivingEntityMixin
 * gives it this behaviour.
 */
public class TBSFood extends Item {
    public TBSFood(Properties properties) {
        super(properties);
    }
}
