// Stand-in for Minecraft's EntityDataSerializer (not the real interface): how one synched value is copied to the other side.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    T m_7020_(T value); // copy

    default EntityDataAccessor<T> m_135021_(int id) { // createAccessor
        return new EntityDataAccessor<>(id, this);
    }
}
