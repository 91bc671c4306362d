package com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Message holding a single repeated string field (field number 1).
 */
public final class o00O00O_2 extends
    GeneratedMessageV3 implements
    oOO00O_2 {
public static final long OooOooO = 0L;
  public o00O00O_2(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  public o00O00O_2() {
    OooOoo0 = LazyStringArrayList.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new o00O00O_2();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return o00O00OO_2.OooO00o;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return o00O00OO_2.OooO0O0
        .ensureFieldAccessorsInitialized(
            o00O00O_2.class, o00O00O_2.OooO0O0_2.class);
  }

  public static final int OooOooo = 1;
  // Values of the repeated string field
  @SuppressWarnings("serial")
  public LazyStringArrayList OooOoo0 =
      LazyStringArrayList.emptyList();

  // Static accessors for the string list, used by the builder
  public static LazyStringArrayList o0O0oO(o00O00O_2 message, LazyStringArrayList values) {
    message.OooOoo0 = values;
    return values;
  }

  public static LazyStringArrayList o0O0oO0o(o00O00O_2 message) {
    return message.OooOoo0;
  }

  public ProtocolStringList
      o000Oo() {
    return OooOoo0;
  }
  public int oooo00o() {
    return OooOoo0.size();
  }
  public String o0O0Oo0O(int index) {
    return OooOoo0.get(index);
  }
  public ByteString o00O00Oo(int index) {
    return OooOoo0.getByteString(index);
  }
  // The same accessors under the names the field accessor table looks up for field "values".
  public ProtocolStringList getValuesList() { return o000Oo(); }
  public int getValuesCount() { return oooo00o(); }
  public String getValues(int index) { return o0O0Oo0O(index); }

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
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    for (int i = 0; i < OooOoo0.size(); i++) {
      GeneratedMessageV3.writeString(output, 1, OooOoo0.getRaw(i));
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
        dataSize += computeStringSizeNoTag(OooOoo0.getRaw(i));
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
      ByteString data)
      throws InvalidProtocolBufferException {
    return Oooo00O.parseFrom(data);
  }
  public static o00O00O_2 o0O0oo(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return Oooo00O.parseFrom(data, extensionRegistry);
  }
  public static o00O00O_2 o0O(byte[] data)
      throws InvalidProtocolBufferException {
    return Oooo00O.parseFrom(data);
  }
  public static o00O00O_2 o0OO000(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return Oooo00O.parseFrom(data, extensionRegistry);
  }
  public static o00O00O_2 o0O0oooO(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return Oooo00O.parseFrom(data);
  }
  public static o00O00O_2 o0O0oooo(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return Oooo00O.parseFrom(data, extensionRegistry);
  }
  public static o00O00O_2 o0O0ooo0(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(Oooo00O, input);
  }
  public static o00O00O_2 o0O0ooo(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(Oooo00O, input, extensionRegistry);
  }

  public static o00O00O_2 o0O0oOoO(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(Oooo00O, input);
  }

  public static o00O00O_2 o0O0oOoo(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(Oooo00O, input, extensionRegistry);
  }
  public static o00O00O_2 o0O0ooO0(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(Oooo00O, input);
  }
  public static o00O00O_2 o0O0ooOO(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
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
      GeneratedMessageV3.BuilderParent parent) {
    o00O00O_2.OooO0O0_2 builder = new o00O00O_2.OooO0O0_2(parent);
    return builder;
  }
  public static final class OooO0O0_2 extends
      GeneratedMessageV3.Builder<o00O00O_2.OooO0O0_2> implements
      oOO00O_2 {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return o00O00OO_2.OooO00o;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return o00O00OO_2.OooO0O0
          .ensureFieldAccessorsInitialized(
              o00O00O_2.class, o00O00O_2.OooO0O0_2.class);
    }

    public OooO0O0_2() {

    }

    public OooO0O0_2(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }
    @Override
    public o00O00O_2.OooO0O0_2 clear() {
      super.clear();
      // Both the presence bit and the list are reset, so buildPartial after clear yields an empty
      // message.
      OooOoo0 = 0;
      OooOoo =
          LazyStringArrayList.emptyList();
      return this;
    }

    @Override
    public Descriptors.Descriptor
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
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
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
        OooOoo.makeImmutable();
        o00O00O_2.o0O0oO(result, OooOoo);
      }
    }

    public o00O00O_2.OooO0O0_2 clone_2() {
      return super.clone();
    }
    @Override
    public o00O00O_2.OooO0O0_2 clone() {
      return clone_2();
    }
    @Override
    public o00O00O_2.OooO0O0_2 setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public o00O00O_2.OooO0O0_2 clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public o00O00O_2.OooO0O0_2 clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public o00O00O_2.OooO0O0_2 setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public o00O00O_2.OooO0O0_2 addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public o00O00O_2.OooO0O0_2 mergeFrom(Message other) {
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
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input has ended.
            case 0:
              done = true;
              break;
            // Tag 10 is (1 << 3) | 2, which is field 1 with the length-delimited wire type. Any
            // other tag is kept as an unknown field.
            case 10: {
              String s = input.readStringRequireUtf8();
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
      } catch (InvalidProtocolBufferException e) {
        throw e.unwrapIOException();
      } finally {
        // Listeners are notified even when parsing fails, because part of the list may already
        // have been filled.
        onChanged();
      } // finally
      return this;
    }
    public int OooOoo0;

    public LazyStringArrayList OooOoo =
        LazyStringArrayList.emptyList();
    // Copies the list before the first change if it is not modifiable
    public final void o0O0oOO() {
      if (!OooOoo.isModifiable()) {
        OooOoo = new LazyStringArrayList(OooOoo);
      }
      OooOoo0 |= 0x00000001;
    }
    public ProtocolStringList
        o000Oo() {
      OooOoo.makeImmutable();
      return OooOoo;
    }
    public int oooo00o() {
      return OooOoo.size();
    }
    public String o0O0Oo0O(int index) {
      return OooOoo.get(index);
    }
    public ByteString o00O00Oo(int index) {
      return OooOoo.getByteString(index);
    }
    // The same accessors under the names the field accessor table looks up for field "values".
    public ProtocolStringList getValuesList() { return o000Oo(); }
    public int getValuesCount() { return oooo00o(); }
    public String getValues(int index) { return o0O0Oo0O(index); }
    public o00O00O_2.OooO0O0_2 setValues(int index, String value) { return o0O0oo0(index, value); }
    public o00O00O_2.OooO0O0_2 addValues(String value) { return o0O0o0o(value); }
    public o00O00O_2.OooO0O0_2 clearValues() { return o0O0oO(); }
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
      AbstractMessageLite.Builder.addAll(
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
        LazyStringArrayList.emptyList();
      OooOoo0 = (OooOoo0 & ~0x00000001);
      onChanged();
      return this;
    }
    public o00O00O_2.OooO0O0_2 o0oOo0O0(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The bytes must be valid UTF-8 before they are stored as a string element.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      o0O0oOO();
      OooOoo.add(value);
      OooOoo0 |= 0x00000001;
      onChanged();
      return this;
    }

    @Override
    public final o00O00O_2.OooO0O0_2 setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final o00O00O_2.OooO0O0_2 mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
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

  public static final Parser<o00O00O_2>
      Oooo00O = new AbstractParser<o00O00O_2>() {
    @Override
    public o00O00O_2 parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      o00O00O_2.OooO0O0_2 builder = o00O00O_2.o0O0oOOO();
      // On any failure, the partly built message is passed to the thrown exception, so the data
      // read before the error travels with it.
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException()
            .setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used instead of build, because isInitialized is always true here.
      return builder.buildPartial();
    }
  };

  public static Parser<o00O00O_2> parser() {
    return Oooo00O;
  }

  @Override
  public Parser<o00O00O_2> getParserForType() {
    return Oooo00O;
  }

  @Override
  public o00O00O_2 getDefaultInstanceForType() {
    return Oooo000;
  }

}
