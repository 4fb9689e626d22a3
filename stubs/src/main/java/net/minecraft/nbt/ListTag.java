// Stand-in for Minecraft's ListTag (not the real class): a list of NBT values of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override
    public Tag get(int index) { return list.get(index); }

    @Override
    public int size() { return list.size(); }

    @Override
    public void add(int index, Tag tag) { list.add(index, tag); }

    @Override
    public Tag remove(int index) { return list.remove(index); }

    /** The compound at the index, or an empty one when there is none there. */
    public CompoundTag m_128728_(int index) { // getCompound
        return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag t ? t : new CompoundTag();
    }

    /** The int at the index, or 0 when there is none there. */
    public int m_128763_(int index) { // getInt
        return index >= 0 && index < list.size() && list.get(index) instanceof IntTag t ? t.value() : 0;
    }

    public byte m_7060_() { return TAG_LIST; }

    public ListTag m_6426_() { // copy
        ListTag copy = new ListTag();
        list.forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }

    public void write(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : list.get(0).m_7060_());
        out.writeInt(list.size());
        for (Tag tag : list) {
            tag.write(out);
        }
    }

    static ListTag readBody(DataInput in) throws IOException {
        byte id = in.readByte();
        int size = in.readInt();
        ListTag tag = new ListTag();
        for (int i = 0; i < size; i++) {
            tag.add(Tag.read(id, in));
        }
        return tag;
    }
}
