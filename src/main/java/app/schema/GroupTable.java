/*
 * Reads and writes one FlatBuffers table with nine fields: an unsigned 32-bit id, a string label,
 * a 64-bit stamp, a vector of Scene tables, four Header structs and a byte vector of tags. Reading
 * starts at getRootAsGroup, which finds the root table and hands its position to TableBase.init.
 * Each field getter then asks getVtableOffset for its slot and falls back to 0 or null when the
 * slot is absent. Writing goes through a Builder: build the label, vectors and structs, call
 * startGroup, then the add methods, then endGroup and finish. GroupVector walks a vector of
 * offsets to such tables.
 */
package app.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import buffers.core.Builder;
import buffers.core.NestedTable;
import buffers.core.TableBase;
import buffers.core.VectorBase;
import buffers.core.VersionCheck;

/** FlatBuffers table wrapper. */
public final class GroupTable extends TableBase {

  public static void checkVersion() {
    VersionCheck.verify();
  }

  public static int readIndirect(int position, ByteBuffer buffer) {
    return TableBase.indirect(position, buffer);
  }

  public GroupTable initAt(int position, ByteBuffer buffer) {
    initBuffer(position, buffer);
    return this;
  }

  public void initBuffer(int position, ByteBuffer buffer) {
    init(position, buffer);
  }

  /** Reads a table from the existing buffer. */
  public static GroupTable getRootAsGroup(ByteBuffer buffer) {
    return getRootAsGroupInto(buffer, new GroupTable());
  }

  /** Reads a table from the existing buffer into the targetTable. */
  public static GroupTable getRootAsGroupInto(ByteBuffer buffer, GroupTable targetTable) {
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // The int at position() is the root table's offset relative to that position; e.g. position 0
    // holding 12 puts the table at byte 12. The order is set on the caller's buffer itself, so it
    // stays little-endian afterwards.
    return targetTable.initAt(
        buffer.getInt(buffer.position()) + buffer.position(), buffer);
  }

  public long getId() {
    // Slot 4 is field 0, since slots are 4 + 2 × field index as in addId. Masking reads the int
    // unsigned, so a stored 0xFFFFFFFF comes back as 4294967295.
    int vtableOffset = getVtableOffset(4);
    return vtableOffset != 0 ? buffer.getInt(vtableOffset + tablePos) & 0xFFFFFFFFL : 0L;
  }

  public String getLabel() {
    int vtableOffset = getVtableOffset(6);
    return vtableOffset != 0 ? getString(vtableOffset + tablePos) : null;
  }

  public long getStamp() {
    int vtableOffset = getVtableOffset(8);
    return vtableOffset != 0 ? buffer.getLong(vtableOffset + tablePos) : 0L;
  }

  public Scene getChildren(int index) {
    return getChildrenInto(new Scene(), index);
  }

  public Scene getChildrenInto(Scene obj, int index) {
    int vtableOffset = getVtableOffset(10);
    // Each element is a 4-byte offset relative to its own position, so element 2 is read at
    // vectorStart + 8 and followed with getIndirect before Scene wraps the table it points to.
    // index must be below getChildrenLength().
    return vtableOffset != 0
        ? obj.wrap(getIndirect(vectorStart(vtableOffset) + index * 4), buffer)
        : null;
  }

  public int getChildrenLength() {
    int vtableOffset = getVtableOffset(10);
    return vtableOffset != 0 ? getVectorLength(vtableOffset) : 0;
  }

  public Scene.SceneVector getChildrenVector() {
    return getChildrenVectorInto(new Scene.SceneVector());
  }

  public Scene.SceneVector getChildrenVectorInto(Scene.SceneVector obj) {
    int vtableOffset = getVtableOffset(10);
    // Element size is 4 because the vector holds offsets, not the Scene tables themselves.
    return vtableOffset != 0 ? obj.initVector(vectorStart(vtableOffset), 4, buffer) : null;
  }

  public Header getBottom() {
    return getBottomInto(new Header());
  }

  public Header getBottomInto(Header obj) {
    int vtableOffset = getVtableOffset(12);
    // Structs are stored inline in the table, so the Header is assigned at the field's own
    // position with no indirection. Field 4 maps to slot 12.
    return vtableOffset != 0 ? obj.assign(vtableOffset + tablePos, buffer) : null;
  }

  public Header getTop() {
    return getTopInto(new Header());
  }

  public Header getTopInto(Header obj) {
    int vtableOffset = getVtableOffset(16);
    return vtableOffset != 0 ? obj.assign(vtableOffset + tablePos, buffer) : null;
  }

  public Header getLeft() {
    return getLeftInto(new Header());
  }

  public Header getLeftInto(Header obj) {
    int vtableOffset = getVtableOffset(14);
    return vtableOffset != 0 ? obj.assign(vtableOffset + tablePos, buffer) : null;
  }

  public Header getRight() {
    return getRightInto(new Header());
  }

  public Header getRightInto(Header obj) {
    int vtableOffset = getVtableOffset(18);
    return vtableOffset != 0 ? obj.assign(vtableOffset + tablePos, buffer) : null;
  }

  public int getTag(int index) {
    int vtableOffset = getVtableOffset(20);
    // Tag elements are single bytes; masking with 0xFF reads them unsigned, so a stored 0xFF
    // returns 255 rather than -1.
    return vtableOffset != 0
        ? buffer.get(vectorStart(vtableOffset) + index * 1) & 0xFF
        : 0;
  }

  public int getTagLength() {
    int vtableOffset = getVtableOffset(20);
    return vtableOffset != 0 ? getVectorLength(vtableOffset) : 0;
  }

  public NestedTable getValue() {
    return getValueInto(new NestedTable());
  }

  public NestedTable getValueInto(NestedTable obj) {
    int vtableOffset = getVtableOffset(20);
    return vtableOffset != 0 ? obj.assign(vectorStart(vtableOffset), buffer) : null;
  }

  public ByteBuffer getTagAsByteBuffer() {
    // Returns a fresh little-endian view limited to the tag bytes, leaving the table's own buffer
    // position untouched.
    return getVectorBuffer(20, 1);
  }

  public ByteBuffer getTagInByteBuffer(ByteBuffer outputBuffer) {
    return vectorAsBuffer(outputBuffer, 20, 1);
  }

  public ByteBuffer getPayloadAsByteBuffer() {
    return getVectorBuffer(6, 1);
  }

  public ByteBuffer getPayloadInByteBuffer(ByteBuffer outputBuffer) {
    return vectorAsBuffer(outputBuffer, 6, 1);
  }

  public static void startGroup(Builder builder) {
    // Nine fields, indexes 0 to 8 as used by the add methods below; each add comes between this
    // call and endGroup.
    builder.startTable(9);
  }

  public static void addId(Builder builder, long id) {
    // The cast keeps only the low 32 bits: 4294967295 is stored as -1 and getId reads it back as
    // 4294967295, while 4294967296 becomes 0. The last argument is the default, which getId also
    // returns for a missing slot.
    builder.addInt(0, (int) id, 0);
  }

  public static void addLabel(Builder builder, int labelOffset) {
    builder.addOffset(1, labelOffset, 0);
  }

  public static void addStamp(Builder builder, long stamp) {
    builder.addLong(2, stamp, 0L);
  }

  public static void addChildren(Builder builder, int childrenOffset) {
    builder.addOffset(3, childrenOffset, 0);
  }

  public static int createChildrenVector(Builder builder, int[] data) {
    // Element size and alignment are both 4 bytes, one offset per Scene table. Elements are pushed
    // from last to first because a FlatBuffers builder grows from the back of its buffer, which
    // leaves data[0] at index 0.
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addVectorOffset(data[i]);
    }
    return builder.endVector();
  }

  public static void startChildrenVector(Builder builder, int numElems) {
    // After this the caller pushes numElems offsets, last element first, then calls
    // builder.endVector() for the vector's offset, as createChildrenVector does.
    builder.startVector(4, numElems, 4);
  }

  public static void addBottom(Builder builder, int bottomOffset) {
    // Field 4 is read back at slot 12 by getBottomInto; left and top follow as fields 5 and 6,
    // read at slots 14 and 16.
    builder.addStruct(4, bottomOffset, 0);
  }

  public static void addLeft(Builder builder, int leftOffset) {
    builder.addStruct(5, leftOffset, 0);
  }

  public static void addTop(Builder builder, int topOffset) {
    builder.addStruct(6, topOffset, 0);
  }

  public static void addRight(Builder builder, int rightOffset) {
    builder.addStruct(7, rightOffset, 0);
  }

  public static void addTag(Builder builder, int tagOffset) {
    builder.addOffset(8, tagOffset, 0);
  }

  public static void startTagVector(Builder builder, int numElems) {
    // A byte vector: element size and alignment are both 1.
    builder.startVector(1, numElems, 1);
  }

  public static int createPayloadVector(Builder builder, byte[] data) {
    return builder.createByteVector(data);
  }

  public static int createPayloadVectorFromBuffer(Builder builder, ByteBuffer data) {
    return builder.createByteVectorFromBuffer(data);
  }

  public static int endGroup(Builder builder) {
    // Returns the finished table's offset, which finish takes as rootTable.
    return builder.endTable();
  }

  public static void finish(Builder builder, int rootTable) {
    builder.finish(rootTable);
  }

  public static void finishSizePrefixed(Builder builder, int rootTable) {
    // Prefixes the buffer with its 4-byte size. getRootAsGroup reads the root offset at
    // position(), so a reader must step past that prefix first.
    builder.finishSizePrefixed(rootTable);
  }

  /** Vector of tables. */
  public static final class GroupVector extends VectorBase {
    public GroupVector initVector(int position, int fieldSize, ByteBuffer buffer) {
      init(position, fieldSize, buffer);
      return this;
    }

    public GroupTable getGroup(int index) {
      return getGroupInto(new GroupTable(), index);
    }

    public GroupTable getGroupInto(GroupTable targetTable, int vectorIndex) {
      // readIndirect adds the int stored at the element's position to that position, turning the
      // relative offset into the table's absolute position.
      return targetTable.initAt(GroupTable.readIndirect(elementPos(vectorIndex), buffer), buffer);
    }
  }
}
