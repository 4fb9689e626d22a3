// Stand-in for Minecraft's DirectionProperty (not the real class): a property over the directions a filter lets through.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    private DirectionProperty(String name, Predicate<Direction> filter) {
        super(name, Arrays.stream(Direction.values()).filter(filter).toList());
    }

    public static DirectionProperty m_61546_(String name, Predicate<Direction> filter) { // create
        return new DirectionProperty(name, filter);
    }
}
