package com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Message holding a single repeated string field (field number 1).
 */
public final class o00O00O_2 extends
    o00O0OOO_2 implements
    oOO00O_2 {
public static final long OooOooO = 0L;
  public o00O00O_2(o00O0OOO_2.OooO0O0_2<?> builder) {
    super(builder);
  }
  public o00O00O_2() {
    OooOoo0 = o00OOOOo_2.OooOoOO();
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      o00O0OOO_2.OooOOO_2 unused) {
    return new o00O00O_2();
  }

  public static final o0000_2.OooO0O0_2
      getDescriptor() {
    return o00O00OO_2.OooO00o;
  }

  @Override
  public o00O0OOO_2.OooOOO0_2
      internalGetFieldAccessorTable() {
    return o00O00OO_2.OooO0O0
        .OooO0Oo(
            o00O00O_2.class, o00O00O_2.OooO0O0_2.class);
  }

  public static final int OooOooo = 1;
  // Values of the repeated string field
  @SuppressWarnings("serial")
  public o00OOOOo_2 OooOoo0 =
      o00OOOOo_2.OooOoOO();

  // Static accessors for the string list, used by the builder
  public static o00OOOOo_2 o0O0oO(o00O00O_2 message, o00OOOOo_2 values) {
    message.OooOoo0 = values;
    return values;
  }

  public static o00OOOOo_2 o0O0oO0o(o00O00O_2 message) {
    return message.OooOoo0;
  }

  public o0OO0O0_2
      o000Oo() {
    return OooOoo0;
  }
  public int oooo00o() {
    return OooOoo0.size();
  }
  public String o0O0Oo0O(int index) {
    return OooOoo0.get(index);
  }
  public o0Oo0oo_2 o00O00Oo(int index) {
    return OooOoo0.Oooo(index);
  }

  public byte OooOoo = -1;
  @Override
  public final boolean isInitialized() {
    // The cache holds -1 when unknown, 1 when true and 0 when false. This message has no required
    // fields, so the check always settles on true.
    byte isInitialized = OooOoo;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    OooOoo = 1;
    return true;
  }

  @Override
  public void writeTo(o00000_2 output)
                      throws IOException {
    for (int i = 0; i < OooOoo0.size(); i++) {
      o00O0OOO_2.writeString(output, 1, OooOoo0.o0OO00O(i));
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // A value of -1 means the size has not been computed yet. Once computed, it is cached for the
    // life of the instance.
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < OooOoo0.size(); i++) {
        dataSize += computeStringSizeNoTag(OooOoo0.o0OO00O(i));
      }
      size += dataSize;
      // Each element adds a one-byte tag, since tag 10 (field 1, length-delimited) fits in one
      // varint byte. For "ab" and "xyz", the data is 3 + 4 = 7 (length byte plus bytes), plus 2
      // tags, giving 9.
      size += 1 * o000Oo().size();
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of other types are left to the superclass to compare.
    if (!(obj instanceof o00O00O_2)) {
      return super.equals(obj);
    }
    o00O00O_2 other = (o00O00O_2) obj;

    if (!o000Oo()
        .equals(other.o000Oo())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A value of 0 means the hash has not been computed, so a hash that comes out as 0 is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The field number is mixed in only when the list is non-empty. An empty list then hashes like
    // an absent field, which matches equals comparing two empty lists as equal.
    if (oooo00o() > 0) {
      hash = (37 * hash) + OooOooo;
      hash = (53 * hash) + o000Oo().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static o00O00O_2 o0O0oo0(
      o0Oo0oo_2 data)
      throws o00OO_2 {
    return Oooo00O.parseFrom(data);
  }
  public static o00O00O_2 o0O0oo(
      o0Oo0oo_2 data,
      o00_2 extensionRegistry)
      throws o00OO_2 {
    return Oooo00O.parseFrom(data, extensionRegistry);
  }
  public static o00O00O_2 o0O(byte[] data)
      throws o00OO_2 {
    return Oooo00O.parseFrom(data);
  }
  public static o00O00O_2 o0OO000(
      byte[] data,
      o00_2 extensionRegistry)
      throws o00OO_2 {
    return Oooo00O.parseFrom(data, extensionRegistry);
  }
  public static o00O00O_2 o0O0oooO(ByteBuffer data)
      throws o00OO_2 {
    return Oooo00O.parseFrom(data);
  }
  public static o00O00O_2 o0O0oooo(
      ByteBuffer data,
      o00_2 extensionRegistry)
      throws o00OO_2 {
    return Oooo00O.parseFrom(data, extensionRegistry);
  }
  public static o00O00O_2 o0O0ooo0(InputStream input)
      throws IOException {
    return o00O0OOO_2
        .parseWithIOException(Oooo00O, input);
  }
  public static o00O00O_2 o0O0ooo(
      InputStream input,
      o00_2 extensionRegistry)
      throws IOException {
    return o00O0OOO_2
        .parseWithIOException(Oooo00O, input, extensionRegistry);
  }

  public static o00O00O_2 o0O0oOoO(InputStream input)
      throws IOException {
    return o00O0OOO_2
        .parseDelimitedWithIOException(Oooo00O, input);
  }

  public static o00O00O_2 o0O0oOoo(
      InputStream input,
      o00_2 extensionRegistry)
      throws IOException {
    return o00O0OOO_2
        .parseDelimitedWithIOException(Oooo00O, input, extensionRegistry);
  }
  public static o00O00O_2 o0O0ooO0(
      o000000_2 input)
      throws IOException {
    return o00O0OOO_2
        .parseWithIOException(Oooo00O, input);
  }
  public static o00O00O_2 o0O0ooOO(
      o000000_2 input,
      o00_2 extensionRegistry)
      throws IOException {
    return o00O0OOO_2
        .parseWithIOException(Oooo00O, input, extensionRegistry);
  }

  @Override
  public o00O00O_2.OooO0O0_2 newBuilderForType() { return o0O0oOOO(); }
  public static o00O00O_2.OooO0O0_2 o0O0oOOO() {
    return Oooo000.toBuilder();
  }
  public static o00O00O_2.OooO0O0_2 o0O0oOo0(o00O00O_2 prototype) {
    return Oooo000.toBuilder().oo0oOOo(prototype);
  }
  @Override
  public o00O00O_2.OooO0O0_2 toBuilder() {
    // The default instance gets a plain new builder, since merging it would change nothing.
    return this == Oooo000
        ? new o00O00O_2.OooO0O0_2() : new o00O00O_2.OooO0O0_2().oo0oOOo(this);
  }

  @Override
  public o00O00O_2.OooO0O0_2 newBuilderForType(
      o00O0OOO_2.OooO0OO_2 parent) {
    o00O00O_2.OooO0O0_2 builder = new o00O00O_2.OooO0O0_2(parent);
    return builder;
  }
  public static final class OooO0O0_2 extends
      o00O0OOO_2.OooO0O0_2<o00O00O_2.OooO0O0_2> implements
      oOO00O_2 {
    public static final o0000_2.OooO0O0_2
        getDescriptor() {
      return o00O00OO_2.OooO00o;
    }

    @Override
    public o00O0OOO_2.OooOOO0_2
        internalGetFieldAccessorTable() {
      return o00O00OO_2.OooO0O0
          .OooO0Oo(
              o00O00O_2.class, o00O00O_2.OooO0O0_2.class);
    }

    public OooO0O0_2() {

    }

    public OooO0O0_2(
        o00O0OOO_2.OooO0OO_2 parent) {
      super(parent);

    }
    @Override
    public o00O00O_2.OooO0O0_2 clear() {
      super.clear();
      // Both the presence bit and the list are reset, so buildPartial after clear yields an empty
      // message.
      OooOoo0 = 0;
      OooOoo =
          o00OOOOo_2.OooOoOO();
      return this;
    }

    @Override
    public o0000_2.OooO0O0_2
        getDescriptorForType() {
      return o00O00OO_2.OooO00o;
    }

    @Override
    public o00O00O_2 getDefaultInstanceForType() {
      return o00O00O_2.o0O0oOO0();
    }

    @Override
    public o00O00O_2 build() {
      o00O00O_2 result = buildPartial();
      // The check never fails for this type, but build keeps the usual contract.
      if (!result.isInitialized()) {
        throw com.google.protobuf.OooO00o_2.OooO00o_3.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public o00O00O_2 buildPartial() {
      o00O00O_2 result = new o00O00O_2(this);
      // Bit 0x00000001 is set only once the list has been touched. Otherwise the result keeps the
      // list its field initializer created.
      if (OooOoo0 != 0) { oooOO0(result); }
      onBuilt();
      return result;
    }

    public final void oooOO0(o00O00O_2 result) {
      int fromBitField = OooOoo0;
      // The builder's own list object is handed to the result.
      if (((fromBitField & 0x00000001) != 0)) {
        OooOoo.OooOOo0();
        o00O00O_2.o0O0oO(result, OooOoo);
      }
    }

    @Override
    public o00O00O_2.OooO0O0_2 clone_2() {
      return super.clone_2();
    }
    @Override
    public Object clone() throws CloneNotSupportedException {
      return clone_2();
    }
    @Override
    public o00O00O_2.OooO0O0_2 setField(
        o0000_2.OooOO0O_2 field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public o00O00O_2.OooO0O0_2 clearField(
        o0000_2.OooOO0O_2 field) {
      return super.clearField(field);
    }
    @Override
    public o00O00O_2.OooO0O0_2 clearOneof(
        o0000_2.OooOo_2 oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public o00O00O_2.OooO0O0_2 setRepeatedField(
        o0000_2.OooOO0O_2 field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public o00O00O_2.OooO0O0_2 addRepeatedField(
        o0000_2.OooOO0O_2 field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public o00O00O_2.OooO0O0_2 mergeFrom(o0OoO00O_2 other) {
      if (other instanceof o00O00O_2) {
        return oo0oOOo((o00O00O_2)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public o00O00O_2.OooO0O0_2 oo0oOOo(o00O00O_2 other) {
      // Merging the default instance changes nothing, so it returns early and skips onChanged.
      if (other == o00O00O_2.o0O0oOO0()) return this;
      // When this builder's list is empty, it adopts the other message's list without copying.
      // Later edits go through o0O0oOO, which copies the list if OoooOOO() reports false.
      if (!o00O00O_2.o0O0oO0o(other).isEmpty()) {
        if (OooOoo.isEmpty()) {
          OooOoo = o00O00O_2.o0O0oO0o(other);
          OooOoo0 |= 0x00000001;
        } else {
          o0O0oOO();
          OooOoo.addAll(o00O00O_2.o0O0oO0o(other));
        }
        onChanged();
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public o00O00O_2.OooO0O0_2 mergeFrom(
        o000000_2 input,
        o00_2 extensionRegistry)
        throws IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.OoooOoO();
          switch (tag) {
            // Tag 0 means the input has ended.
            case 0:
              done = true;
              break;
            // Tag 10 is (1 << 3) | 2, which is field 1 with the length-delimited wire type. Any
            // other tag is kept as an unknown field.
            case 10: {
              String s = input.OoooOo0();
              o0O0oOO();
              OooOoo.add(s);
              break;
            } // case 10
            default: {
              // A false result marks an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (o00OO_2 e) {
        throw e.OooOOOO();
      } finally {
        // Listeners are notified even when parsing fails, because part of the list may already
        // have been filled.
        onChanged();
      } // finally
      return this;
    }
    public int OooOoo0;

    public o00OOOOo_2 OooOoo =
        o00OOOOo_2.OooOoOO();
    // Copies the list before the first change if it is not modifiable
    public final void o0O0oOO() {
      if (!OooOoo.OoooOOO()) {
        OooOoo = new o00OOOOo_2(OooOoo);
      }
      OooOoo0 |= 0x00000001;
    }
    public o0OO0O0_2
        o000Oo() {
      OooOoo.OooOOo0();
      return OooOoo;
    }
    public int oooo00o() {
      return OooOoo.size();
    }
    public String o0O0Oo0O(int index) {
      return OooOoo.get(index);
    }
    public o0Oo0oo_2 o00O00Oo(int index) {
      return OooOoo.Oooo(index);
    }
    public o00O00O_2.OooO0O0_2 o0O0oo0(
        int index, String value) {
      // Null elements are rejected. Both this setter and the adder copy the list first if needed
      // and then set bit 0x00000001.
      if (value == null) { throw new NullPointerException(); }
      o0O0oOO();
      OooOoo.set(index, value);
      OooOoo0 |= 0x00000001;
      onChanged();
      return this;
    }
    public o00O00O_2.OooO0O0_2 o0O0o0o(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      o0O0oOO();
      OooOoo.add(value);
      OooOoo0 |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * Unlike the single-value setters, this method has no null check of its own.
     */
    public o00O00O_2.OooO0O0_2 o0O0o0o0(
        Iterable<String> values) {
      o0O0oOO();
      com.google.protobuf.OooO0O0_2.OooO00o_2.addAll(
          values, OooOoo);
      OooOoo0 |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * Replaces the list rather than clearing it, because the current list may be shared with a
     * built message. The presence bit is also dropped.
     */
    public o00O00O_2.OooO0O0_2 o0O0oO() {
      OooOoo =
        o00OOOOo_2.OooOoOO();
      OooOoo0 = (OooOoo0 & ~0x00000001);
      onChanged();
      return this;
    }
    public o00O00O_2.OooO0O0_2 o0oOo0O0(
        o0Oo0oo_2 value) {
      if (value == null) { throw new NullPointerException(); }
      // The bytes must be valid UTF-8 before they are stored as a string element.
      com.google.protobuf.OooO0O0_2.checkByteStringIsUtf8(value);
      o0O0oOO();
      OooOoo.OooOOo(value);
      OooOoo0 |= 0x00000001;
      onChanged();
      return this;
    }

    @Override
    public final o00O00O_2.OooO0O0_2 setUnknownFields(
        final oO00Oo0 unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final o00O00O_2.OooO0O0_2 mergeUnknownFields(
        final oO00Oo0 unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  public static final o00O00O_2 Oooo000;
  static {
    Oooo000 = new o00O00O_2();
  }

  public static o00O00O_2 o0O0oOO0() {
    return Oooo000;
  }

  public static final o0OO000o_2<o00O00O_2>
      Oooo00O = new com.google.protobuf.OooO0OO_2<o00O00O_2>() {
    @Override
    public o00O00O_2 parsePartialFrom(
        o000000_2 input,
        o00_2 extensionRegistry)
        throws o00OO_2 {
      o00O00O_2.OooO0O0_2 builder = o00O00O_2.o0O0oOOO();
      // On any failure, the partly built message is passed to the thrown exception, so the data
      // read before the error travels with it.
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (o00OO_2 e) {
        throw e.OooOO0o(builder.buildPartial());
      } catch (oO00OOo0 e) {
        throw e.OooO00o()
            .OooOO0o(builder.buildPartial());
      } catch (IOException e) {
        throw new o00OO_2(e)
            .OooOO0o(builder.buildPartial());
      }
      // buildPartial is used instead of build, because isInitialized is always true here.
      return builder.buildPartial();
    }
  };

  public static o0OO000o_2<o00O00O_2> parser() {
    return Oooo00O;
  }

  @Override
  public o0OO000o_2<o00O00O_2> getParserForType() {
    return Oooo00O;
  }

  @Override
  public o00O00O_2 getDefaultInstanceForType() {
    return Oooo000;
  }

}
