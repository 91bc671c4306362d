/*
 * Reads and writes a Scene table that combines inline Header structs (background, camera), strings
 * (title, caption) and vectors of Monster and Equipment tables. Building runs startScene, the add
 * methods and endScene, and createPointsVector or createLabelsVector build vectors from arrays of
 * offsets. Reading starts at getRootAsScene. Vector fields can be read one element at a time
 * through getEntity or getEquipment, with an index below the matching count, or as a whole through
 * a MonsterVector or EquipmentVector view. Each getter returns null or 0 when its vtable entry is
 * 0.
 */
package app.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import buffers.core.Builder;
import buffers.core.TableBase;
import buffers.core.VectorBase;
import buffers.core.VersionCheck;

@SuppressWarnings("unused")
public final class Scene extends TableBase {

  public static int readOffset(int offset, ByteBuffer buffer) { return indirect(offset, buffer); }
  public static void checkVersion() { VersionCheck.check(); }
  public static void addHeight(Builder builder, int height) { builder.addStructField(0, height, 0); }
  /**
   * The long is cast to int, so only its low 32 bits are stored; getDuration reads them back as
   * unsigned.
   */
  public static void addDuration(Builder builder, long duration) { builder.addIntField(5, (int) duration, 0); }
  public static void addDepth(Builder builder, int depth) { builder.addStructField(3, depth, 0); }
  public static void addColor(Builder builder, int color) { builder.addOffsetField(6, color, 0); }
  public static void addOpacity(Builder builder, int opacity) { builder.addOffsetField(1, opacity, 0); }
  public static void addLayer(Builder builder, int layer) { builder.addOffsetField(2, layer, 0); }
  public static void addOffset(Builder builder, int offset) { builder.addOffsetField(4, offset, 0); }
  /**
   * Elements are added from the last index down to 0, to match a builder that fills back to front
   * as the Header struct comment describes, so data[0] ends up first. An empty array yields a
   * vector of length 0.
   */
  public static int createPointsVector(Builder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Same layout and reverse fill order as createPointsVector.
   */
  public static int createLabelsVector(Builder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int endScene(Builder builder) { return builder.endTable(); }

  public static Scene getRootAsScene(ByteBuffer _bb) { return getRootAsSceneInto(_bb, new Scene()); }
  public static Scene getRootAsSceneInto(ByteBuffer _bb, Scene obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The root int is relative to the buffer's position; e.g. position 8 holding 16 puts the table
    // at 24.
    return obj.wrap(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  // Both start a vector of 4-byte elements with the given element count.
  public static void addOrigin(Builder builder, int originOffset) { builder.startVector(4, originOffset, 4); }
  public static void addSize(Builder builder, int sizeOffset) { builder.startVector(4, sizeOffset, 4); }
  public static void startScene(Builder builder) { builder.startTable(7); }

  public Scene wrap(int offset, ByteBuffer buffer) {
    initAt(offset, buffer);
    return this;
  }

  public void initAt(int offset, ByteBuffer buffer) {
    init(offset, buffer);
  }

  public String getTitle() {
    int offset = getVtableOffset(6);
    if (offset == 0)
      return null;
    return getString(offset + tablePos);
  }

  public long getDuration() {
    int offset = getVtableOffset(14);
    if (offset == 0)
      return 0L;
    // The mask reads the duration as unsigned, so a stored -1 gives 4294967295.
    return (long) buffer.getInt(offset + tablePos) & 0xFFFFFFFFL;
  }

  public Header getBackground(Header obj) {
    int offset = getVtableOffset(4);
    if (offset == 0)
      return null;
    // The Header lives inline, so the view is the field offset plus tablePos, with no indirection.
    return obj.wrap(offset + tablePos, buffer);
  }

  public Header getBackground() {
    return getBackground(new Header());
  }

  public Header getCamera() {
    return getCamera(new Header());
  }

  public Header getCamera(Header obj) {
    int offset = getVtableOffset(10);
    if (offset == 0)
      return null;
    return obj.wrap(offset + tablePos, buffer);
  }

  public ByteBuffer getIconBuffer() {
    return vectorAsBuffer(16, 1);
  }

  public ByteBuffer getTitleBuffer(ByteBuffer buffer) {
    return vectorAsBuffer(buffer, 6, 1);
  }

  public ByteBuffer getTitleBuffer() {
    return vectorAsBuffer(6, 1);
  }

  public String getCaption() {
    int offset = getVtableOffset(16);
    if (offset == 0)
      return null;
    return getString(offset + tablePos);
  }

  public ByteBuffer getCaptionBuffer(ByteBuffer buffer) {
    return vectorAsBuffer(buffer, 16, 1);
  }

  public Monster getEntity(Monster obj, int index) {
    int offset = getVtableOffset(8);
    // A missing entity vector gives null here, while getEntityCount reports 0 for the same case.
    if (offset == 0)
      return null;
    // Elements are 4-byte offsets, so element index sits index * 4 bytes past the vector's data
    // start; e.g. index 2 is 8 bytes in. getIndirect then follows that offset to the Monster
    // table. Nothing here checks the index, so callers keep it below getEntityCount.
    return obj.wrap(getIndirect(getFieldPos(offset) + index * 4), buffer);
  }

  public int getEntityCount() {
    int offset = getVtableOffset(8);
    if (offset == 0)
      return 0;
    // Loops bounded by this count run zero times when the vector is absent, because the check
    // above returns 0.
    return getVectorLength(offset);
  }

  public Monster.MonsterVector getEntityVector() {
    // Allocates a new MonsterVector on each call; the overload that takes one lets a caller reuse
    // it.
    return getEntityVector(new Monster.MonsterVector());
  }

  public Monster.MonsterVector getEntityVector(Monster.MonsterVector obj) {
    int offset = getVtableOffset(8);
    if (offset == 0)
      return null;
    // The view starts at the vector's field position, and its getAt resolves each element through
    // Monster.readOffset.
    return obj.initVector(getFieldPos(offset), 4, buffer);
  }

  public Equipment getEquipment(int index) {
    return getEquipment(new Equipment(), index);
  }

  public Equipment getEquipment(Equipment obj, int index) {
    int offset = getVtableOffset(12);
    if (offset == 0)
      return null;
    // Same 4-byte offset stride and indirection as getEntity; e.g. index 3 reads the offset 12
    // bytes into the vector.
    return obj.wrap(getIndirect(getFieldPos(offset) + index * 4), buffer);
  }

  public int getEquipmentCount() {
    int offset = getVtableOffset(12);
    if (offset == 0)
      return 0;
    // Returns 0 when no Equipment vector was written, so iteration over it is skipped.
    return getVectorLength(offset);
  }

  public Equipment.EquipmentVector getEquipmentVector() {
    return getEquipmentVector(new Equipment.EquipmentVector());
  }

  public Equipment.EquipmentVector getEquipmentVector(Equipment.EquipmentVector obj) {
    int offset = getVtableOffset(12);
    if (offset == 0)
      return null;
    return obj.initVector(getFieldPos(offset), 4, buffer);
  }

  public Monster getEntity(int index) {
    // Allocates a new Monster on each call; loops can pass one Monster to getEntity(Monster, int)
    // instead.
    return getEntity(new Monster(), index);
  }

  public static final class SceneVector extends VectorBase {
    public SceneVector initVector(int offset, int elems, ByteBuffer buffer) { init(offset, elems, buffer); return this; }
    public Scene getAt(int index) { return getAtInto(new Scene(), index); }
    public Scene getAtInto(Scene obj, int index) {
      // Like the other vector views, each slot holds an offset that readOffset follows to the
      // Scene table.
      return obj.wrap(Scene.readOffset(elementPos(index), buffer), buffer);
    }
  }
}
