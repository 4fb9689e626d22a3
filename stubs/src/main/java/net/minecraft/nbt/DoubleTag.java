// Stand-in for Minecraft's DoubleTag (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record DoubleTag(double value) implements Tag {
    public static DoubleTag m_128500_(double value) { return new DoubleTag(value); } // valueOf

    public void write(DataOutput out) throws IOException { out.writeDouble(value); }

    public byte m_7060_() { return TAG_DOUBLE; }

    public Tag m_6426_() { return this; }
}
