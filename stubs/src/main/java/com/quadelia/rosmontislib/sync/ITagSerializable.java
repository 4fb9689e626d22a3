// Stand-in for rosmontislib's ITagSerializable (not the real interface).
package com.quadelia.rosmontislib.sync;

import net.minecraft.nbt.Tag;

public interface ITagSerializable<T extends Tag> {
    T serializeNBT();

    void deserializeNBT(T tag);
}
