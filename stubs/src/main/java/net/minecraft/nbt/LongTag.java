// Stand-in for Minecraft's LongTag (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record LongTag(long value) implements Tag {
    public static LongTag m_128882_(long value) { return new LongTag(value); } // valueOf

    public void write(DataOutput out) throws IOException { out.writeLong(value); }

    public byte m_7060_() { return TAG_LONG; }

    public Tag m_6426_() { return this; }
}
