/*
 * Reads and writes an Equipment table in a little-endian byte buffer. Building goes through a
 * Builder: startEquipment opens the table, the add methods each write one field, and endEquipment
 * closes it and returns the table's offset. Reading starts at getRootAsEquipment or wrap, which
 * record the table position; each getter then looks its field up in the vtable. EquipmentVector
 * turns a vector of offsets into Equipment tables.
 */
package app.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import buffers.core.Builder;
import buffers.core.TableBase;
import buffers.core.VectorBase;
import buffers.core.VersionCheck;

@SuppressWarnings("unused")
public final class Equipment extends TableBase {

  /**
   * Follows the offset stored at the given position to the table it points to; EquipmentVector
   * relies on this to turn an element slot into a table position.
   */
  public static int readOffset(int offset, ByteBuffer buffer) { return indirect(offset, buffer); }
  public static void checkVersion() { VersionCheck.check(); }
  public static void addDamage(Builder builder, int damage) { builder.addOffsetField(1, damage, 0); }
  public static void addWeight(Builder builder, int weight) { builder.addStructField(0, weight, 0); }
  public static void addValue(Builder builder, int value) { builder.addStructField(2, value, 0); }
  public static Equipment getRootAsEquipment(ByteBuffer _bb) { return getRootAsEquipmentInto(_bb, new Equipment()); }
  public static int endEquipment(Builder builder) { return builder.endTable(); }
  public static Equipment getRootAsEquipmentInto(ByteBuffer _bb, Equipment obj) {
    // Sets the caller's buffer to little-endian, and the buffer keeps that order after the call.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The first int is an offset relative to the buffer's position; e.g. position 0 holding 12
    // puts the table at 12. The read is absolute, so the position does not move.
    return obj.wrap(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }
  public static void startEquipment(Builder builder) { builder.startTable(3); }

  public Equipment wrap(int offset, ByteBuffer buffer) {
    initAt(offset, buffer);
    return this;
  }

  public void initAt(int offset, ByteBuffer buffer) {
    init(offset, buffer);
  }

  public Header getStats() {
    return getStats(new Header());
  }

  public ByteBuffer getNameBuffer(ByteBuffer buffer) {
    return vectorAsBuffer(buffer, 6, 1);
  }

  public Header getStats(Header obj) {
    // A vtable entry of 0 means the field was never written, so null is returned and no bytes are
    // read.
    int offset = getVtableOffset(4);
    if (offset == 0)
      return null;
    // The Header struct is stored inline, so its position is the field offset plus tablePos, with
    // no further indirection.
    return obj.wrap(offset + tablePos, buffer);
  }

  public String getName() {
    int offset = getVtableOffset(6);
    if (offset == 0)
      return null;
    return getString(offset + tablePos);
  }

  public ByteBuffer getNameBuffer() {
    return vectorAsBuffer(6, 1);
  }

  public Header getPosition() {
    return getPosition(new Header());
  }

  public Header getPosition(Header obj) {
    int offset = getVtableOffset(8);
    if (offset == 0)
      return null;
    return obj.wrap(offset + tablePos, buffer);
  }

  public static final class EquipmentVector extends VectorBase {
    public EquipmentVector initVector(int offset, int elems, ByteBuffer buffer) { init(offset, elems, buffer); return this; }
    public Equipment getAt(int index) { return getAtInto(new Equipment(), index); }
    public Equipment getAtInto(Equipment obj, int index) {
      // The element slot holds an offset rather than the table itself, so readOffset resolves it
      // before wrapping.
      return obj.wrap(Equipment.readOffset(elementPos(index), buffer), buffer);
    }
  }
}
