// Stand-in for Minecraft's ByteTag (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record ByteTag(byte value) implements Tag {
    public static ByteTag m_128266_(byte value) { return new ByteTag(value); } // valueOf

    public void write(DataOutput out) throws IOException { out.writeByte(value); }

    public byte m_7060_() { return TAG_BYTE; }

    public Tag m_6426_() { return this; }
}
