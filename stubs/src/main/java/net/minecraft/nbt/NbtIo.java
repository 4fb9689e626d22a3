// Stand-in for Minecraft's NbtIo (not the real class): reads and writes unnamed-root binary NBT.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException { // write
        out.writeByte(Tag.TAG_COMPOUND);
        out.writeUTF("");
        tag.write(out);
    }

    public static CompoundTag m_128928_(DataInput in) throws IOException { // read
        byte id = in.readByte();
        if (id != Tag.TAG_COMPOUND) {
            throw new IOException("Root tag must be a compound tag");
        }
        in.readUTF();
        return CompoundTag.readBody(in);
    }

    /** Gzip-compressed NBT, as level data and structure templates are stored. */
    public static CompoundTag m_128939_(InputStream in) throws IOException { // readCompressed
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
            return m_128928_(data);
        }
    }

    public static CompoundTag m_128937_(File file) throws IOException { // readCompressed
        return m_128939_(new FileInputStream(file));
    }

    public static void m_128944_(CompoundTag tag, File file) throws IOException { // writeCompressed
        m_128947_(tag, new FileOutputStream(file));
    }

    /** Writes the tag gzip-compressed to the stream, then closes it. */
    public static void m_128947_(CompoundTag tag, OutputStream out) throws IOException { // writeCompressed
        try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
            m_128941_(tag, data);
        }
    }
}
