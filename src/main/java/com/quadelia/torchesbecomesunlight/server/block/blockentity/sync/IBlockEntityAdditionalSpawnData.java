/*
 * Contract for block entities that write extra spawn data to a network buffer and read it back.
 */
package com.quadelia.torchesbecomesunlight.server.block.blockentity.sync;

import net.minecraft.network.FriendlyByteBuf;

public interface IBlockEntityAdditionalSpawnData {

    void writeSpawnData(FriendlyByteBuf buffer);

    void readSpawnData(FriendlyByteBuf additionalData);
}
