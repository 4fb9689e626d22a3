// Stand-in for Minecraft's EnumProperty (not the real class): a property over some constants of an enum, by their serialized names.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Collection<T> values) {
        super(name);
        this.values = List.copyOf(values);
    }

    /** Every constant of the enum. */
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> type) { // create
        return new EnumProperty<>(name, List.of(type.getEnumConstants()));
    }

    @Override
    public Collection<T> m_6908_() { return values; } // getPossibleValues

    @Override
    public String m_6940_(T value) { return value.m_7912_(); } // getName

    @Override
    public Optional<T> m_6215_(String name) { // getValue
        return values.stream().filter(value -> value.m_7912_().equals(name)).findFirst();
    }
}
