// Stand-in for rosmontislib's ILevelEntityAdditionalSpawnData (not the real interface): what a level entity sends its client copy when the client level gets it.
package com.quadelia.rosmontislib.levelentity.sync;

import net.minecraft.network.FriendlyByteBuf;

public interface ILevelEntityAdditionalSpawnData {
    void writeSpawnData(FriendlyByteBuf buffer);

    void readSpawnData(FriendlyByteBuf buffer);
}
