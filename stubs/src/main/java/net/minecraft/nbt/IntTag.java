// Stand-in for Minecraft's IntTag (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record IntTag(int value) implements Tag {
    public static IntTag m_128679_(int value) { return new IntTag(value); } // valueOf

    public void write(DataOutput out) throws IOException { out.writeInt(value); }

    public byte m_7060_() { return TAG_INT; }

    public Tag m_6426_() { return this; }
}
