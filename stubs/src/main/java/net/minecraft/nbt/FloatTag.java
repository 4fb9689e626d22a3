// Stand-in for Minecraft's FloatTag (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record FloatTag(float value) implements Tag {
    public static FloatTag m_128566_(float value) { return new FloatTag(value); } // valueOf

    public void write(DataOutput out) throws IOException { out.writeFloat(value); }

    public byte m_7060_() { return TAG_FLOAT; }

    public Tag m_6426_() { return this; }
}
