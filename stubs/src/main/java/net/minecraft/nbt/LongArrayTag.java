// Stand-in for Minecraft's LongArrayTag (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class LongArrayTag implements Tag {
    private final long[] data;

    public LongArrayTag(long[] data) {
        this.data = data;
    }

    public long[] m_128851_() { return data; } // getAsLongArray

    public void write(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (long value : data) {
            out.writeLong(value);
        }
    }

    static LongArrayTag readBody(DataInput in) throws IOException {
        // The game's reader counts this array against a size limit, but this stub allocates
        // whatever length the input gives.
        long[] data = new long[in.readInt()];
        for (int i = 0; i < data.length; i++) {
            data[i] = in.readLong();
        }
        return new LongArrayTag(data);
    }

    public byte m_7060_() { return TAG_LONG_ARRAY; }

    public Tag m_6426_() { return new LongArrayTag(data.clone()); }

    @Override
    public boolean equals(Object o) { return o instanceof LongArrayTag t && Arrays.equals(t.data, data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }
}
