package app.schema;

import java.nio.ByteBuffer;

import buffers.AppContext;
import buffers.core.Builder;
import buffers.core.VectorBase;

@SuppressWarnings("unused")
public final class Header extends AppContext {
  // Inline struct: 4-byte sequence, 4 bytes padding, 8-byte timestamp (written back to front).
  public static int createHeader(Builder builder, long sequence, long timestamp) {
    // Aligns to 8 and reserves 16 bytes. The builder writes back to front, so the timestamp goes
    // in first and ends up at offset 8.
    builder.prep(8, 16);
    builder.putLong(timestamp);
    builder.pad(4);
    builder.putInt((int) sequence);
    return builder.offset();
  }
  public Header wrap(int offset, ByteBuffer buffer) {
    initAt(offset, buffer);
    return this;
  }
  /**
   * The tables that hold a Header inline point it at its bytes under this name.
   */
  public Header assign(int offset, ByteBuffer buffer) {
    return wrap(offset, buffer);
  }
  public void initAt(int offset, ByteBuffer buffer) {
    init(offset, buffer);
  }
  /**
   * The mask reads the 4 bytes as unsigned, so 0xFFFFFFFF gives 4294967295, not -1.
   */
  public long getSequence() { return ((long) buffer.getInt(structPos + 0)) & 0xFFFFFFFFL; }
  public long getTimestamp() { return buffer.getLong(structPos + 8); }
  public static final class HeaderVector extends VectorBase {
    public HeaderVector initVector(int offset, int elems, ByteBuffer buffer) { init(offset, elems, buffer); return this; }
    public Header getAt(int index) { return getAtInto(new Header(), index); }
    public Header getAtInto(Header obj, int index) {
      return obj.wrap(elementPos(index), buffer);
    }
  }
}
