// Stand-in for Minecraft's CompoundTag (not the real class): named tags, written as binary NBT.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); } // put

    public boolean m_128441_(String key) { return tags.containsKey(key); } // contains

    public Set<String> m_128431_() { return tags.keySet(); } // getAllKeys

    public void m_128405_(String key, int value) { tags.put(key, IntTag.m_128679_(value)); } // putInt

    public void m_128350_(String key, float value) { tags.put(key, FloatTag.m_128566_(value)); } // putFloat

    public void m_128347_(String key, double value) { tags.put(key, DoubleTag.m_128500_(value)); } // putDouble

    public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); } // putString

    public void m_128379_(String key, boolean value) { tags.put(key, ByteTag.m_128266_((byte) (value ? 1 : 0))); } // putBoolean

    public void m_128356_(String key, long value) { tags.put(key, LongTag.m_128882_(value)); } // putLong

    /** A UUID as an int array of four, most significant first. */
    public void m_128362_(String key, UUID value) { // putUUID
        long most = value.getMostSignificantBits();
        long least = value.getLeastSignificantBits();
        tags.put(key, new IntArrayTag(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public void m_128388_(String key, long[] value) { tags.put(key, new LongArrayTag(value)); } // putLongArray

    public long m_128454_(String key) { return tags.get(key) instanceof LongTag t ? t.value() : 0L; } // getLong

    /** The UUID an int array of four holds; throws when there is none, as the game does. */
    public UUID m_128342_(String key) { // getUUID
        if (!(tags.get(key) instanceof IntArrayTag t) || t.m_128648_().length != 4) {
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4 at " + key);
        }
        int[] a = t.m_128648_();
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    public long[] m_128467_(String key) { return tags.get(key) instanceof LongArrayTag t ? t.m_128851_() : new long[0]; } // getLongArray

    public int m_128451_(String key) { return tags.get(key) instanceof IntTag t ? t.value() : 0; } // getInt

    public float m_128457_(String key) { return tags.get(key) instanceof FloatTag t ? t.value() : 0f; } // getFloat

    public double m_128459_(String key) { return tags.get(key) instanceof DoubleTag t ? t.value() : 0; } // getDouble

    public String m_128461_(String key) { return tags.get(key) instanceof StringTag t ? t.value() : ""; } // getString

    public boolean m_128471_(String key) { return tags.get(key) instanceof ByteTag t && t.value() != 0; } // getBoolean

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); } // getCompound

    /** The list under the key, when it holds values of the given type id (or none), else an empty one. */
    public ListTag m_128437_(String key, int type) { // getList
        return tags.get(key) instanceof ListTag t && (t.isEmpty() || t.get(0).m_7060_() == type) ? t : new ListTag();
    }

    public byte m_7060_() { return TAG_COMPOUND; }

    public CompoundTag m_6426_() { // copy
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().m_7060_());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    static CompoundTag readBody(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte id = in.readByte(); id != 0; id = in.readByte()) {
            String key = in.readUTF();
            tag.tags.put(key, Tag.read(id, in));
        }
        return tag;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() { return tags.toString(); }
}
