// Stand-in for Minecraft's EntityDataSerializers (not the real class).
package net.minecraft.network.syncher;

import java.util.Optional;
import net.minecraft.world.level.block.state.BlockState;

import net.minecraft.nbt.CompoundTag;
import org.joml.Vector3f;

/**
 * These serializers only copy values; Minecraft's also write and read them over the network.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = v -> v; // BYTE
    public static final EntityDataSerializer<Integer> f_135028_ = v -> v; // INT
    public static final EntityDataSerializer<Float> f_135029_ = v -> v; // FLOAT
    public static final EntityDataSerializer<Optional<BlockState>> f_135034_ = v -> v; // OPTIONAL_BLOCK_STATE
    public static final EntityDataSerializer<Boolean> f_135035_ = v -> v; // BOOLEAN
    public static final EntityDataSerializer<CompoundTag> f_135042_ = CompoundTag::m_6426_; // COMPOUND_TAG
    public static final EntityDataSerializer<Vector3f> f_268676_ = Vector3f::new; // VECTOR3
}
