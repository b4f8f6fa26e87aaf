package androidx;

import java.io.IOException;
import java.io.RandomAccessFile;

/** Reads a font file's big-endian numbers. */
public class FontFileReader {
    public RandomAccessFile a;

    /** 32 bits from the file. */
    public int c() throws IOException {
        return a.readInt();
    }

    /** 16 bits, unsigned, from the file. */
    public int d() throws IOException {
        return a.readUnsignedShort();
    }

    /** 16 bits, unsigned, at that offset of the array. */
    public int a(byte[] array, int offset) {
        return (array[offset] & 0xff) << 8 | array[offset + 1] & 0xff;
    }
}
