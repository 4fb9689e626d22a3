// Stand-in for Minecraft's StringTag (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) { return new StringTag(value); } // valueOf

    public void write(DataOutput out) throws IOException { out.writeUTF(value); }

    public byte m_7060_() { return TAG_STRING; }

    public Tag m_6426_() { return this; }
}
