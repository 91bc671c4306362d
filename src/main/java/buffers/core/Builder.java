package buffers.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes tables, vectors and structs into one little-endian buffer, back to front: everything is
 * written below what is already there, and an offset (offset()) counts bytes from the buffer's
 * end, so it stays valid while the buffer grows at the front.
 */
public class Builder {

    public ByteBuffer bb;
    /** Where the next byte goes; the data written so far lies from here to the end. */
    public int space;
    /** The largest alignment asked for, which finish() applies to the whole buffer. */
    public int minAlign = 1;
    /** Per field of the table being built: the offset its value was written at, 0 if none. */
    public int[] vtable;
    public int objectStart;
    public int vectorNumElems;

    public Builder(int initialSize) {
        bb = ByteBuffer.allocate(Math.max(initialSize, 1)).order(ByteOrder.LITTLE_ENDIAN);
        space = bb.capacity();
    }

    public int offset() {
        return bb.capacity() - space;
    }

    /** Doubles the buffer, keeping the data at its end. */
    public void grow() {
        int oldCapacity = bb.capacity();
        ByteBuffer bigger = ByteBuffer.allocate(oldCapacity * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < oldCapacity; i++) {
            bigger.put(oldCapacity + i, bb.get(i));
        }
        bb = bigger;
        space += oldCapacity;
    }

    public void pad(int bytes) {
        for (int i = 0; i < bytes; i++) {
            bb.put(--space, (byte) 0);
        }
    }

    /**
     * Makes room for additionalBytes and then a value of size bytes, padding so that the value
     * ends up aligned to size once the additional bytes follow it.
     */
    public void prep(int size, int additionalBytes) {
        minAlign = Math.max(minAlign, size);
        int alignSize = (-(offset() + additionalBytes)) & (size - 1);
        while (space < alignSize + size + additionalBytes) {
            grow();
        }
        pad(alignSize);
    }

    public void putInt(int x) {
        bb.putInt(space -= 4, x);
    }

    public void putLong(long x) {
        bb.putLong(space -= 8, x);
    }

    public void putShort(short x) {
        bb.putShort(space -= 2, x);
    }

    public void putBoolean(boolean x) {
        bb.put(space -= 1, (byte) (x ? 1 : 0));
    }

    /** Writes a reference to what was written at offset off, relative to where it is stored. */
    public void addOffset(int off) {
        prep(4, 0);
        putInt(offset() - off + 4);
    }

    public void addVectorOffset(int off) {
        addOffset(off);
    }

    public void startVector(int elemSize, int numElems, int alignment) {
        vectorNumElems = numElems;
        prep(4, elemSize * numElems);
        prep(alignment, elemSize * numElems);
    }

    public int endVector() {
        putInt(vectorNumElems);
        return offset();
    }

    public int createByteVector(byte[] data) {
        startVector(1, data.length, 1);
        space -= data.length;
        for (int i = 0; i < data.length; i++) {
            bb.put(space + i, data[i]);
        }
        return endVector();
    }

    public int createByteVectorFromBuffer(ByteBuffer data) {
        byte[] bytes = new byte[data.remaining()];
        data.duplicate().get(bytes);
        return createByteVector(bytes);
    }

    public void startTable(int numFields) {
        vtable = new int[numFields];
        objectStart = offset();
    }

    public void slot(int field) {
        vtable[field] = offset();
    }

    public void addBoolean(int field, boolean x, boolean d) {
        if (x != d) {
            prep(1, 0);
            putBoolean(x);
            slot(field);
        }
    }

    public void addShort(int field, short x, int d) {
        if (x != d) {
            prep(2, 0);
            putShort(x);
            slot(field);
        }
    }

    public void addShortField(int field, short x, int d) {
        addShort(field, x, d);
    }

    public void addInt(int field, int x, int d) {
        if (x != d) {
            prep(4, 0);
            putInt(x);
            slot(field);
        }
    }

    public void addIntField(int field, int x, int d) {
        addInt(field, x, d);
    }

    public void addLong(int field, long x, long d) {
        if (x != d) {
            prep(8, 0);
            putLong(x);
            slot(field);
        }
    }

    public void addOffset(int field, int off, int d) {
        if (off != d) {
            addOffset(off);
            slot(field);
        }
    }

    public void addOffsetField(int field, int off, int d) {
        addOffset(field, off, d);
    }

    /** A struct is written inline just before this call; off is where it was written. */
    public void addStruct(int field, int off, int d) {
        if (off != d) {
            slot(field);
        }
    }

    public void addStructField(int field, int off, int d) {
        addStruct(field, off, d);
    }

    /**
     * Closes the table: writes its vtable (vtable size, table size, then each field's distance
     * from the table start, 0 for absent fields) below it, and in the table's first 4 bytes the
     * distance back to that vtable. Returns the table's offset.
     */
    public int endTable() {
        prep(4, 0);
        putInt(0);
        int objectOffset = offset();
        int used = vtable.length;
        while (used > 0 && vtable[used - 1] == 0) {
            used--;
        }
        for (int i = used - 1; i >= 0; i--) {
            prep(2, 0);
            putShort((short) (vtable[i] != 0 ? objectOffset - vtable[i] : 0));
        }
        prep(2, 0);
        putShort((short) (objectOffset - objectStart));
        prep(2, 0);
        putShort((short) ((used + 2) * 2));
        int vtableOffset = offset();
        bb.putInt(bb.capacity() - objectOffset, vtableOffset - objectOffset);
        vtable = null;
        return objectOffset;
    }

    /** Writes the root table's offset first in the buffer and sets the buffer's position there. */
    public void finish(int rootTable) {
        prep(minAlign, 4);
        addOffset(rootTable);
        bb.position(space);
    }

    /** As finish(), with the byte count of the rest of the buffer written before it. */
    public void finishSizePrefixed(int rootTable) {
        prep(minAlign, 8);
        addOffset(rootTable);
        putInt(offset());
        bb.position(space);
    }
}
