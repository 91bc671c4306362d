/*
 * Reads and writes one FlatBuffers table of fifteen fields: a name string, a byte vector of tags,
 * and a set of longs, ints, shorts and booleans. Getters resolve each field's slot through
 * getVtableOffset and return 0, false or null when the slot is missing. They read 32-bit and
 * 16-bit values as unsigned by masking. createItem builds a whole table in one call using the same
 * add methods a caller can invoke by hand between startItem and endItem. The name and tags arrive
 * as offsets of objects already written to the builder. ItemVector walks a vector of offsets to
 * such tables.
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
public final class ItemTable extends TableBase {

  public static void checkVersion() {
    VersionCheck.verify();
  }

  public static int readIndirect(int position, ByteBuffer buffer) {
    return TableBase.indirect(position, buffer);
  }

  public ItemTable initAt(int position, ByteBuffer buffer) {
    initBuffer(position, buffer);
    return this;
  }

  public void initBuffer(int position, ByteBuffer buffer) {
    init(position, buffer);
  }

  /** Reads a table from the existing buffer. */
  public static ItemTable getRootAsItem(ByteBuffer buffer) {
    return getRootAsItemInto(buffer, new ItemTable());
  }

  /** Reads a table from the existing buffer into the targetTable. */
  public static ItemTable getRootAsItemInto(ByteBuffer buffer, ItemTable targetTable) {
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // Same root lookup as GroupTable: the int at position() is the root table's offset from
    // position(). The caller's buffer is switched to little-endian in place.
    return targetTable.initAt(
        buffer.getInt(buffer.position()) + buffer.position(), buffer);
  }

  public String getName() {
    // Slots follow 4 + 2 × field index of the add methods: name is field 0 at slot 4 and timestamp
    // is field 14 at slot 32. The getters below are out of field order, but each one with an add
    // method reads that method's slot.
    int vtableOffset = getVtableOffset(4);
    return vtableOffset != 0 ? getString(vtableOffset + tablePos) : null;
  }

  public ByteBuffer getNameAsByteBuffer() {
    // A string is stored like a byte vector, so its raw bytes can be viewed without going through
    // the string decoder.
    return getVectorBuffer(4, 1);
  }

  public ByteBuffer nameAsBuffer(ByteBuffer outputBuffer) {
    // Unlike getNameAsByteBuffer, this repositions the caller's buffer instead of a fresh
    // duplicate.
    return vectorAsBuffer(outputBuffer, 4, 1);
  }

  public long getUpdated() {
    int vtableOffset = getVtableOffset(8);
    return vtableOffset != 0 ? buffer.getLong(vtableOffset + tablePos) : 0L;
  }

  public long getLevel() {
    int vtableOffset = getVtableOffset(10);
    // Unsigned 32-bit read: a stored -1 comes back as 4294967295.
    return vtableOffset != 0 ? buffer.getInt(vtableOffset + tablePos) & 0xFFFFFFFFL : 0L;
  }

  public long getCount() {
    int vtableOffset = getVtableOffset(12);
    return vtableOffset != 0 ? buffer.getInt(vtableOffset + tablePos) & 0xFFFFFFFFL : 0L;
  }

  public int getTags(int index) {
    int vtableOffset = getVtableOffset(6);
    return vtableOffset != 0
        ? buffer.get(vectorStart(vtableOffset) + index * 1) & 0xFF
        : 0;
  }

  public int getTagsLength() {
    int vtableOffset = getVtableOffset(6);
    return vtableOffset != 0 ? getVectorLength(vtableOffset) : 0;
  }

  public ByteBuffer getTagsAsByteBuffer() {
    return getVectorBuffer(6, 1);
  }

  public ByteBuffer getTagsInByteBuffer(ByteBuffer outputBuffer) {
    return vectorAsBuffer(outputBuffer, 6, 1);
  }

  public NestedTable getItems() {
    return getItemsInto(new NestedTable());
  }

  public NestedTable getItemsInto(NestedTable obj) {
    int vtableOffset = getVtableOffset(6);
    return vtableOffset != 0 ? obj.assign(vectorStart(vtableOffset), buffer) : null;
  }

  public boolean getFixed() {
    int vtableOffset = getVtableOffset(20);
    // A boolean takes one byte; any non-zero byte reads as true, and a missing slot reads as
    // false.
    return vtableOffset != 0 && buffer.get(vtableOffset + tablePos) != 0;
  }

  public boolean getLocked() {
    int vtableOffset = getVtableOffset(30);
    return vtableOffset != 0 && buffer.get(vtableOffset + tablePos) != 0;
  }

  public int getWidth() {
    int vtableOffset = getVtableOffset(14);
    // Masking with 0xFFFF reads the short unsigned, so 65535 written by addWidth round-trips even
    // though it is stored as (short) -1.
    return vtableOffset != 0 ? buffer.getShort(vtableOffset + tablePos) & 0xFFFF : 0;
  }

  public boolean getSealed() {
    int vtableOffset = getVtableOffset(26);
    return vtableOffset != 0 && buffer.get(vtableOffset + tablePos) != 0;
  }

  public long getTotal() {
    int vtableOffset = getVtableOffset(28);
    return vtableOffset != 0 ? buffer.getInt(vtableOffset + tablePos) & 0xFFFFFFFFL : 0L;
  }

  public boolean getOpen() {
    int vtableOffset = getVtableOffset(22);
    return vtableOffset != 0 && buffer.get(vtableOffset + tablePos) != 0;
  }

  public boolean getReady() {
    int vtableOffset = getVtableOffset(24);
    return vtableOffset != 0 && buffer.get(vtableOffset + tablePos) != 0;
  }

  public long getPoints() {
    int vtableOffset = getVtableOffset(16);
    return vtableOffset != 0 ? buffer.getLong(vtableOffset + tablePos) : 0L;
  }

  public long getTimestamp() {
    int vtableOffset = getVtableOffset(32);
    return vtableOffset != 0 ? buffer.getLong(vtableOffset + tablePos) : 0L;
  }

  public int getHeight() {
    int vtableOffset = getVtableOffset(18);
    return vtableOffset != 0 ? buffer.getShort(vtableOffset + tablePos) & 0xFFFF : 0;
  }

  /** Serialized item */
  public static int createItem(
      Builder builder,
      int name,
      int tags,
      long updated,
      long level,
      long count,
      int width,
      long points,
      int height,
      boolean fixed,
      boolean open,
      boolean ready,
      boolean sealed,
      long total,
      boolean locked,
      long timestamp) {
    // Fields are added widest first so the builder needs little alignment padding between them:
    // 8-byte longs, then 4-byte offsets and ints, then 2-byte shorts, then 1-byte booleans. The
    // call order does not change slots, which come from each add method's field index.
    builder.startTable(15);
    addTimestamp(builder, timestamp);
    addPoints(builder, points);
    addUpdated(builder, updated);
    addTotal(builder, total);
    addCount(builder, count);
    addLevel(builder, level);
    addTags(builder, tags);
    addName(builder, name);
    addHeight(builder, height);
    addWidth(builder, width);
    addLocked(builder, locked);
    addSealed(builder, sealed);
    addReady(builder, ready);
    addOpen(builder, open);
    addFixed(builder, fixed);
    return endItem(builder);
  }

  public static void startItem(Builder builder) {
    // Same field count of fifteen as createItem, indexes 0 to 14.
    builder.startTable(15);
  }

  public static void addName(Builder builder, int nameOffset) {
    builder.addOffset(0, nameOffset, 0);
  }

  public static void addTags(Builder builder, int tagsOffset) {
    builder.addOffset(1, tagsOffset, 0);
  }

  public static void addUpdated(Builder builder, long updated) {
    builder.addLong(2, updated, 0L);
  }

  public static void addLevel(Builder builder, long level) {
    // Casting to int keeps the low 32 bits, which getLevel reads back unsigned. A value of 2^32 or
    // more loses its high bits, e.g. 4294967296 is stored and read as 0.
    builder.addInt(3, (int) level, 0);
  }

  public static void addCount(Builder builder, long count) {
    builder.addInt(4, (int) count, 0);
  }

  public static void addWidth(Builder builder, int width) {
    // (short) keeps the low 16 bits: 65535 is stored as -1 and 70000 as 4464.
    builder.addShort(5, (short) width, 0);
  }

  public static void addPoints(Builder builder, long points) {
    builder.addLong(6, points, 0L);
  }

  public static void addHeight(Builder builder, int height) {
    builder.addShort(7, (short) height, 0);
  }

  public static void addFixed(Builder builder, boolean fixed) {
    // The false default matches what the getters return for a missing slot, so a false value and
    // an absent field read the same.
    builder.addBoolean(8, fixed, false);
  }

  public static void addOpen(Builder builder, boolean open) {
    builder.addBoolean(9, open, false);
  }

  public static void addReady(Builder builder, boolean ready) {
    builder.addBoolean(10, ready, false);
  }

  public static void addSealed(Builder builder, boolean sealed) {
    builder.addBoolean(11, sealed, false);
  }

  public static void addTotal(Builder builder, long total) {
    builder.addInt(12, (int) total, 0);
  }

  public static void addLocked(Builder builder, boolean locked) {
    builder.addBoolean(13, locked, false);
  }

  public static void addTimestamp(Builder builder, long timestamp) {
    builder.addLong(14, timestamp, 0L);
  }

  public static int endItem(Builder builder) {
    return builder.endTable();
  }

  public static void startTagsVector(Builder builder, int numElems) {
    // The caller then pushes numElems bytes, last first, and ends the vector with the builder.
    builder.startVector(1, numElems, 1);
  }

  public static int createTagsVector(Builder builder, byte[] data) {
    return builder.createByteVector(data);
  }

  public static int createTagsVectorFromBuffer(Builder builder, ByteBuffer data) {
    return builder.createByteVectorFromBuffer(data);
  }

  public static void finish(Builder builder, int rootTable) {
    builder.finish(rootTable);
  }

  public static void finishSizePrefixed(Builder builder, int rootTable) {
    // The 4-byte size prefix written here sits before the root offset, so getRootAsItem needs the
    // buffer positioned past it.
    builder.finishSizePrefixed(rootTable);
  }

  /** Vector of tables. */
  public static final class ItemVector extends VectorBase {
    public ItemVector initVector(int position, int fieldSize, ByteBuffer buffer) {
      init(position, fieldSize, buffer);
      return this;
    }

    public ItemTable getItem(int index) {
      return getItemInto(new ItemTable(), index);
    }

    public ItemTable getItemInto(ItemTable targetTable, int vectorIndex) {
      // readIndirect turns the relative offset stored at the element into the table's absolute
      // position.
      return targetTable.initAt(ItemTable.readIndirect(elementPos(vectorIndex), buffer), buffer);
    }
  }
}
