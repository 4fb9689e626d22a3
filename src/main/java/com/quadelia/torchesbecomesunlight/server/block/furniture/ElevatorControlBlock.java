/*
 * Adds nothing to DirectionalBlock: same horizontal facing and placement rules, under its own
 * type.
 */
package com.quadelia.torchesbecomesunlight.server.block.furniture;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class ElevatorControlBlock extends DirectionalBlock {

    public ElevatorControlBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
