// Stand-in for Minecraft's BlockState (not the real class): a block with a value for each of its properties; one object per combination.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    /** A state without properties. */
    public BlockState(Block block) {
        this(block, Map.of());
    }

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; } // getBlock

    public Map<Property<?>, Comparable<?>> m_61148_() { return values; } // getValues

    public boolean m_60713_(Block block) { return this.block == block; } // is

    public boolean m_60795_() { return block == Blocks.f_50016_; } // isAir

    /** Whether entities stand on it and are stopped by it. */
    public boolean isSolid() { return block.isSolid(); }

    /** The value of a property; one the block lacks throws. */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { // getValue
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        @SuppressWarnings("unchecked")
        T typed = (T) value;
        return typed;
    }

    /** The block's state that differs from this one in that value; a property the block lacks, or a value it cannot take, throws. */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) { // setValue
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.m_49965_().stateOf(changed);
    }

    public BlockState m_60717_(Rotation rotation) { return block.m_6843_(this, rotation); } // rotate

    public BlockState m_60715_(Mirror mirror) { return block.m_6943_(this, mirror); } // mirror

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { // getShape
        return block.m_5940_(this, level, pos, CollisionContext.m_82749_());
    }

    /** The state this one becomes when its neighbour on that side is now the given one. */
    public BlockState m_60728_(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { // updateShape
        return block.m_7417_(this, direction, neighbour, level, pos, neighbourPos);
    }
}
