/*
 * Reads and writes a Monster table in a little-endian byte buffer, in the same pattern as
 * Equipment. startMonster, the add methods and then endMonster build the table through a Builder,
 * and getRootAsMonster or wrap position a reader on it. Each getter checks the vtable entry for
 * its field, so absent numbers read as 0 and absent strings or structs as null. Unsigned 32- and
 * 16-bit fields are widened with masks so that large stored values do not come back negative.
 * MonsterVector resolves a vector of offsets into Monster tables, which Scene uses for its
 * entities.
 */
package app.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import buffers.core.Builder;
import buffers.core.TableBase;
import buffers.core.VectorBase;
import buffers.core.VersionCheck;

@SuppressWarnings("unused")
public final class Monster extends TableBase {

  public static int readOffset(int offset, ByteBuffer buffer) { return indirect(offset, buffer); }
  public static void checkVersion() { VersionCheck.check(); }
  public static void addBaseValue(Builder builder, int baseValue) { builder.addStructField(0, baseValue, 0); }
  /**
   * The long is cast to int before storing, so only its low 32 bits are kept; e.g. 0x100000005L is
   * written as 5.
   */
  public static void addTimestamp(Builder builder, long timestamp) { builder.addIntField(3, (int) timestamp, 0); }
  public static void addLevel(Builder builder, int level) { builder.addStructField(4, level, 0); }
  public static void addKind(Builder builder, int kind) { builder.addOffsetField(1, kind, 0); }
  /**
   * As with timestamp, only the low 32 bits of rank are stored.
   */
  public static void addRank(Builder builder, long rank) { builder.addIntField(8, (int) rank, 0); }
  public static void addFlag(Builder builder, int flag) { builder.addOffsetField(7, flag, 0); }
  public static void addMana(Builder builder, int mana) { builder.addOffsetField(5, mana, 0); }
  /**
   * The cast keeps only the low 16 bits; e.g. 70000 is stored as 4464.
   */
  public static void addAlignment(Builder builder, int alignment) { builder.addShortField(2, (short) alignment, 0); }
  public static void addTeam(Builder builder, int team) { builder.addOffsetField(6, team, 0); }
  public static int endMonster(Builder builder) { return builder.endTable(); }

  public static Monster getRootAsMonster(ByteBuffer _bb) { return getRootAsMonsterInto(_bb, new Monster()); }
  public static Monster getRootAsMonsterInto(ByteBuffer _bb, Monster obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // Adds the root's stored relative offset to the current position to get the table start, and
    // leaves the position where it was.
    return obj.wrap(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public static void startMonster(Builder builder) { builder.startTable(9); }

  public Monster wrap(int offset, ByteBuffer buffer) {
    initAt(offset, buffer);
    return this;
  }

  public void initAt(int offset, ByteBuffer buffer) {
    init(offset, buffer);
  }

  public long getExp() {
    int offset = getVtableOffset(20);
    if (offset == 0)
      return 0L;
    // The mask reads the stored int as unsigned; e.g. a stored -1 comes back as 4294967295 instead
    // of -1.
    return (long) buffer.getInt(offset + tablePos) & 0xFFFFFFFFL;
  }

  public long getHealth() {
    int offset = getVtableOffset(10);
    if (offset == 0)
      return 0L;
    // Same unsigned widening as getExp; a missing health field reads as 0L.
    return (long) buffer.getInt(offset + tablePos) & 0xFFFFFFFFL;
  }

  public Header getStats(Header obj) {
    int offset = getVtableOffset(4);
    if (offset == 0)
      return null;
    // The Header lives inline in the table, so the returned view points straight at those bytes in
    // the shared buffer.
    return obj.wrap(offset + tablePos, buffer);
  }

  public Header getStats() {
    // Allocates a new Header on each call; pass one to getStats(Header) to reuse it in loops.
    return getStats(new Header());
  }

  public Header getPosition() {
    return getPosition(new Header());
  }

  public Header getPosition(Header obj) {
    int offset = getVtableOffset(12);
    if (offset == 0)
      return null;
    return obj.wrap(offset + tablePos, buffer);
  }

  public String getTitle() {
    int offset = getVtableOffset(18);
    if (offset == 0)
      return null;
    // The field holds a reference that getString follows to the string's bytes.
    return getString(offset + tablePos);
  }

  public ByteBuffer getDataBuffer() {
    return vectorAsBuffer(6, 1);
  }

  public String getName() {
    int offset = getVtableOffset(6);
    if (offset == 0)
      return null;
    return getString(offset + tablePos);
  }

  public ByteBuffer getDataBuffer(ByteBuffer buffer) {
    return vectorAsBuffer(buffer, 6, 1);
  }

  public ByteBuffer getTitleBuffer() {
    return vectorAsBuffer(18, 1);
  }

  public String getDescription() {
    int offset = getVtableOffset(14);
    if (offset == 0)
      return null;
    return getString(offset + tablePos);
  }

  public ByteBuffer getDescriptionBuffer() {
    return vectorAsBuffer(14, 1);
  }

  public ByteBuffer getDescriptionBuffer(ByteBuffer buffer) {
    return vectorAsBuffer(buffer, 14, 1);
  }

  public int getArmor() {
    int offset = getVtableOffset(8);
    if (offset == 0)
      return 0;
    // The 16-bit field is read as unsigned; e.g. a stored short of -1 yields 65535.
    return buffer.getShort(offset + tablePos) & 0xFFFF;
  }

  public String getTag() {
    int offset = getVtableOffset(16);
    if (offset == 0)
      return null;
    return getString(offset + tablePos);
  }

  public ByteBuffer getTagBuffer() {
    return vectorAsBuffer(16, 1);
  }

  public ByteBuffer getTagBuffer(ByteBuffer buffer) {
    return vectorAsBuffer(buffer, 16, 1);
  }

  public ByteBuffer getTitleBuffer(ByteBuffer buffer) {
    return vectorAsBuffer(buffer, 18, 1);
  }

  public static final class MonsterVector extends VectorBase {
    public MonsterVector initVector(int offset, int elems, ByteBuffer buffer) { init(offset, elems, buffer); return this; }
    /**
     * Allocates a new Monster for each element; getAtInto lets a caller reuse one object.
     */
    public Monster getAt(int index) { return getAtInto(new Monster(), index); }
    public Monster getAtInto(Monster obj, int index) {
      // Each element slot holds an offset, which readOffset follows to the Monster table before
      // wrapping.
      return obj.wrap(Monster.readOffset(elementPos(index), buffer), buffer);
    }
  }

}
