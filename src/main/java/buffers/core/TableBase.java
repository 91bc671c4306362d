/*
 * Shared reader for FlatBuffers tables held in a ByteBuffer. init fixes a table's position and
 * locates its vtable. getVtableOffset turns a field slot into an offset from the table, or 0 when
 * absent. The string, vector and buffer helpers follow the 4-byte relative offsets stored at those
 * fields. The static helpers do the same lookups without an instance, compare stored strings byte
 * by byte, and check the file identifier. An instance holds one table at a time, and init or reset
 * replaces its state.
 */
package buffers.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Comparator;

public class TableBase {
    public int tablePos;
    public ByteBuffer buffer;
    /**
     * Absolute position of the vtable, found from the signed distance stored in the table's first
     * 4 bytes.
     */
    public int vtableStart;
    /**
     * Vtable size in bytes, read from its first short; slots at or beyond it count as absent.
     */
    public int vtableLength;
    public StringDecoder stringDecoder;

    public TableBase() {
        this.stringDecoder = StringDecoder.getDefault();
    }

    public static String readString(int position, ByteBuffer bb, StringDecoder decoder) {
        int stringPos = position + bb.getInt(position);
        // The string starts with a 4-byte length, so the decoder gets the bytes after it. E.g. an
        // int of 8 at position 20 puts the length at 28 and the text at 32.
        return decoder.decode(bb, stringPos + 4, bb.getInt(stringPos));
    }

    public static boolean hasIdentifier(ByteBuffer bb, String identifier) {
        if (identifier.length() != 4) {
            throw new AssertionError("FlatBuffers: file identifier must be length 4");
        } else {
            // The identifier sits right after the 4-byte root offset, at position()+4 through +7.
            int start = bb.position() + 4;
            for (int i = 0; i < 4; ++i) {
                if (identifier.charAt(i) != (char) bb.get(start + i)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Reads a 32-bit integer value from the specified ByteBuffer at the given offset
     * and adds it to the provided offset.
     *
     * @param offset The starting offset for reading the 32-bit integer.
     * @param bb     The ByteBuffer from which the 32-bit integer is read.
     * @return The sum of the provided offset and the 32-bit integer read from the ByteBuffer.
     */
    public static int indirect(int offset, ByteBuffer bb) {
        return offset + bb.getInt(offset);
    }

    // Looks up a field in the vtable of a table given by its offset from the buffer's end.
    public static int vtableOffset(int tablePos, int vtableOffset, ByteBuffer bb) {
        // The second argument is turned into an absolute table position by subtracting it from
        // capacity. The int there leads back to the vtable, the first argument indexes into it,
        // and adding the table position makes the result absolute. E.g. capacity 100 and 40 give a
        // table at 60; if 60 holds 8, the vtable is at 52 and slot 4 is read at 56.
        int vtable = bb.capacity() - vtableOffset;
        return (int) bb.getShort(tablePos + vtable - bb.getInt(vtable)) + vtable;
    }

    public static TableBase initTable(TableBase t, int offset, ByteBuffer bb) {
        // The int at offset is followed to the table before t is initialised there.
        int controlTag = TableBase.indirect(offset, bb);
        t.init(controlTag, bb);
        return t;
    }

    public static int compareStringsAt(int offset1, int offset2, ByteBuffer bb) {
        int position1 = offset1 + bb.getInt(offset1);
        int position2 = offset2 + bb.getInt(offset2);
        int len1 = bb.getInt(position1);
        int len2 = bb.getInt(position2);
        int startPos1 = position1 + 4;
        int startPos2 = position2 + 4;
        int len = Math.min(len1, len2);
        for (int i = 0; i < len; ++i) {
            // Bytes compare as signed Java values, so a byte of 0x80 or above orders before ASCII
            // bytes. When one string is a prefix of the other, the shorter orders first: "ab"
            // against "abc" gives -1.
            if (bb.get(i + startPos1) == bb.get(i + startPos2)) continue;
            return bb.get(i + startPos1) - bb.get(i + startPos2);
        }
        return len1 - len2;
    }

    public static int compareToBytes(int position1, byte[] bytes, ByteBuffer bb) {
        int position2 = position1 + bb.getInt(position1);
        int len1 = bb.getInt(position2);
        int len2 = bytes.length;
        int startPos = position2 + 4;
        int len = Math.min(len1, len2);
        for (int i = 0; i < len; ++i) {
            // Same ordering rule as compareStringsAt, applied against a byte array.
            if (bb.get(i + startPos) == bytes[i]) continue;
            return bb.get(i + startPos) - bytes[i];
        }
        return len1 - len2;
    }

    public int getIndirect(int offset) {
        return TableBase.indirect(offset, this.buffer);
    }

    public int getVtableOffset(int vtableOffset) {
        // The slot is a byte offset into the vtable, whose first short holds its length. With
        // vtableLength 8 only slots 4 and 6 exist, so getVtableOffset(8) returns 0 and the getter
        // falls back to its default.
        return vtableOffset < this.vtableLength ? (int) this.buffer.getShort(this.vtableStart + vtableOffset) : 0;
    }

    public void reset() {
        // Clears every position and the buffer reference, so the instance holds no table until
        // init is called again.
        this.init(0, null);
    }

    public void init(int controlTag, ByteBuffer bb) {
        this.buffer = bb;
        if (bb != null) {
            this.tablePos = controlTag;
            // The int at the table start is a signed distance to its vtable, so the vtable may sit
            // before or after the table.
            this.vtableStart = this.tablePos - bb.getInt(controlTag);
            this.vtableLength = this.buffer.getShort(this.vtableStart);
        } else {
            this.tablePos = 0;
            this.vtableStart = 0;
            this.vtableLength = 0;
        }
    }

    public String getString(int offset) {
        return TableBase.readString(offset, this.buffer, this.stringDecoder);
    }

    public TableBase initTableAt(TableBase t, int offset) {
        return TableBase.initTable(t, offset, this.buffer);
    }

    public int vectorStart(int offset) {
        int adjustedOffset = offset + this.tablePos;
        // offset is a field offset relative to the table. The field holds a relative offset to the
        // vector, whose first 4 bytes are the element count. E.g. tablePos 100, offset 8 and a
        // stored 20 put the vector at 128 and its elements from 132.
        int vectorOffset = adjustedOffset + this.buffer.getInt(adjustedOffset);
        int result = vectorOffset + 4;
        return result;
    }

    public ByteBuffer vectorAsBuffer(ByteBuffer outputBuffer, int fieldId, int elemSize) {
        int fieldOffsetVtable = getVtableOffset(fieldId);
        if (fieldOffsetVtable == 0) {
            return null;
        }
        // The caller's buffer is repositioned in place: after rewind, the limit moves to the
        // vector's end before the position moves to its start, because Buffer.position rejects a
        // value past the current limit.
        int fieldOffset = vectorStart(fieldOffsetVtable);
        int vectorLength = getVectorLength(fieldOffsetVtable);
        ((Buffer) outputBuffer).rewind();
        ((Buffer) outputBuffer).limit(vectorLength * elemSize + fieldOffset);
        ((Buffer) outputBuffer).position(fieldOffset);
        return outputBuffer;
    }

    /**
     * The generated tables call getVectorBuffer under this name as well.
     */
    public ByteBuffer vectorAsBuffer(int vtableOffset, int elemSize) {
        return getVectorBuffer(vtableOffset, elemSize);
    }

    /**
     * The generated tables call vectorStart under this name as well.
     */
    public int getFieldPos(int offset) {
        return vectorStart(offset);
    }

    public ByteBuffer getVectorBuffer(int vtableOffset, int elemSize) {
        int fieldOffsetVtable = getVtableOffset(vtableOffset);
        if (fieldOffsetVtable == 0) {
            return null;
        }
        // duplicate shares the bytes but not position, limit or byte order, and it starts
        // big-endian, so the order is reset. The casts to Buffer below keep the calls on
        // java.nio.Buffer's own methods, which matters when code built on a newer JDK runs on Java
        // 8.
        ByteBuffer bb = this.buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int fieldOffset = vectorStart(fieldOffsetVtable);
        ((Buffer) bb).position(fieldOffset);
        int vectorLength = getVectorLength(fieldOffsetVtable);
        ((Buffer) bb).limit(fieldOffset + vectorLength * elemSize);
        return bb;
    }

    public int getVectorLength(int vtableOffset) {
        int adjustedOffset = vtableOffset + this.tablePos;
        int vectorOffset = adjustedOffset + this.buffer.getInt(adjustedOffset);
        // This is the element count, not a byte size; callers multiply it by elemSize.
        int arrayLength = this.buffer.getInt(vectorOffset);
        return arrayLength;
    }

    public ByteBuffer getByteBuffer() {
        return this.buffer;
    }

    public int compareKeys(Integer index1, Integer index2, ByteBuffer buffer) {
        return 0;
    }

    public void sortIndices(int[] indices, ByteBuffer buffer) {
        // The boxed copy is needed because Arrays.sort with a Comparator takes objects. That sort
        // is stable, and with compareKeys returning 0 here the order stays as given.
        Integer[] keyArray = new Integer[indices.length];
        for (int i = 0; i < indices.length; ++i) {
            keyArray[i] = indices[i];
        }
        Arrays.sort(keyArray, new Comparator<Integer>(){

            @Override
            public int compare(Integer index1, Integer index2) {
                return TableBase.this.compareKeys(index1, index2, buffer);
            }
        });
        // Writes the sorted order back into the caller's array.
        for (int i = 0; i < indices.length; ++i) {
            indices[i] = keyArray[i];
        }
    }
}
