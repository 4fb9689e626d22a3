// Stand-in for Minecraft's Property (not the real class): a named block state property and the values it can take.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    public String m_61708_() { return name; } // getName

    public abstract Collection<T> m_6908_(); // getPossibleValues

    /** The name a value is written as, e.g. in a command's block state. */
    public abstract String m_6940_(T value); // getName

    /** The value of that name, if the property has one. */
    public abstract Optional<T> m_6215_(String name); // getValue

    @Override
    public String toString() { return name; }
}
