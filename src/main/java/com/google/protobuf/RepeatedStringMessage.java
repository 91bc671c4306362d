/*
 * Defines a protocol buffer message whose only declared field is a repeated string with field
 * number 1, together with its Builder and a PARSER that reads the wire format. PARSER fills a
 * fresh Builder through the CodedInputStream mergeFrom and then calls buildPartial. buildPartial
 * makes the builder's list immutable and hands that same list to the message, so message and
 * builder can share it. Bit 0 of the builder's bitField0 records whether its list should be passed
 * on, and ensureValuesIsMutable copies a shared immutable list before any edit. Serialized size
 * and hash are computed once and cached, which assumes the message's list does not change after it
 * is built.
 */
package com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Message holding a single repeated string field (field number 1).
 */
public final class RepeatedStringMessage extends
    GeneratedMessageV3 implements
    RepeatedStringMessageOrBuilder {
public static final long OooOooO = 0L;
  /**
   * Used by buildPartial; values keeps its empty-list initializer unless passValuesTo later
   * replaces it.
   */
  public RepeatedStringMessage(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and newInstance, giving a message with no strings.
   */
  public RepeatedStringMessage() {
    values = LazyStringArrayList.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new RepeatedStringMessage();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return RepeatedStringMessageProto.DESCRIPTOR;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return RepeatedStringMessageProto.FIELD_ACCESSOR_TABLE
        .ensureFieldAccessorsInitialized(
            RepeatedStringMessage.class, RepeatedStringMessage.Builder.class);
  }

  public static final int VALUES_FIELD_NUMBER = 1;
  // Values of the repeated string field
  @SuppressWarnings("serial")
  public LazyStringArrayList values =
      LazyStringArrayList.emptyList();

  // Static accessors for the string list, used by the builder
  public static LazyStringArrayList assignValues(RepeatedStringMessage message, LazyStringArrayList values) {
    message.values = values;
    return values;
  }

  public static LazyStringArrayList valuesOf(RepeatedStringMessage message) {
    return message.values;
  }

  public ProtocolStringList
      valuesList() {
    return values;
  }
  public int valuesCount() {
    return values.size();
  }
  public String valueAt(int index) {
    return values.get(index);
  }
  public ByteString valueBytesAt(int index) {
    return values.getByteString(index);
  }
  // The same accessors under the names the field accessor table looks up for field "values".
  public ProtocolStringList getValuesList() { return valuesList(); }
  public int getValuesCount() { return valuesCount(); }
  public String getValues(int index) { return valueAt(index); }

  /**
   * A value of -1 means not yet computed, 1 means initialized and 0 means not initialized.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the first call always stores and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each element is written as its own field 1 record; getRaw may return a String or a
    // ByteString, depending on how the element was added or parsed.
    for (int i = 0; i < values.size(); i++) {
      GeneratedMessageV3.writeString(output, 1, values.getRaw(i));
    }
    // Unknown fields kept from parsing are written after the known field, so they round-trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means no size has been cached yet.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < values.size(); i++) {
        // Each element costs its length prefix plus its UTF-8 bytes. For example, "ab" and "xyz"
        // give 1+2 and 1+3, so dataSize is 7.
        dataSize += computeStringSizeNoTag(values.getRaw(i));
      }
      size += dataSize;
      // Field 1 with the length-delimited wire type has tag 10, which fits in one byte, so each
      // element adds one byte. The example above totals 7+2 = 9.
      size += 1 * valuesList().size();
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
    // For any other type, the comparison falls back to the base class's generic field comparison.
    if (!(obj instanceof RepeatedStringMessage)) {
      return super.equals(obj);
    }
    RepeatedStringMessage other = (RepeatedStringMessage) obj;

    // List equality compares element by element in order, so the same strings in a different order
    // are not equal.
    if (!valuesList()
        .equals(other.valuesList())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks the cache as empty, so a hash that happens to compute to 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // An empty list adds nothing, so the hash then depends only on the descriptor and the unknown
    // fields.
    if (valuesCount() > 0) {
      hash = (37 * hash) + VALUES_FIELD_NUMBER;
      hash = (53 * hash) + valuesList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static RepeatedStringMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RepeatedStringMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RepeatedStringMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RepeatedStringMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RepeatedStringMessage parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RepeatedStringMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RepeatedStringMessage parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException unwraps the protocol buffer exception so that stream failures reach the
    // caller as a plain IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RepeatedStringMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a length prefix first and parses only that many bytes, so several messages can be read
   * one after another from one stream.
   */
  public static RepeatedStringMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static RepeatedStringMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static RepeatedStringMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RepeatedStringMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public RepeatedStringMessage.Builder newBuilderForType() { return newBuilder(); }
  public static RepeatedStringMessage.Builder newBuilder() {
    // The default instance always yields a fresh empty Builder through toBuilder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static RepeatedStringMessage.Builder newBuilder(RepeatedStringMessage prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public RepeatedStringMessage.Builder toBuilder() {
    // Copying the default instance would add nothing, so that case skips mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new RepeatedStringMessage.Builder() : new RepeatedStringMessage.Builder().mergeFrom(this);
  }

  @Override
  public RepeatedStringMessage.Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    // Passing the parent lets this builder's onChanged calls notify the enclosing builder.
    RepeatedStringMessage.Builder builder = new RepeatedStringMessage.Builder(parent);
    return builder;
  }
  public static final class Builder extends
      GeneratedMessageV3.Builder<RepeatedStringMessage.Builder> implements
      RepeatedStringMessageOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RepeatedStringMessageProto.DESCRIPTOR;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RepeatedStringMessageProto.FIELD_ACCESSOR_TABLE
          .ensureFieldAccessorsInitialized(
              RepeatedStringMessage.class, RepeatedStringMessage.Builder.class);
    }

    public Builder() {

    }

    public Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }
    @Override
    public RepeatedStringMessage.Builder clear() {
      super.clear();
      // Clearing bit 0 means a later buildPartial leaves the message with its own empty list.
      bitField0 = 0;
      values =
          LazyStringArrayList.emptyList();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return RepeatedStringMessageProto.DESCRIPTOR;
    }

    @Override
    public RepeatedStringMessage getDefaultInstanceForType() {
      return RepeatedStringMessage.getDefaultInstance();
    }

    @Override
    public RepeatedStringMessage build() {
      RepeatedStringMessage result = buildPartial();
      // isInitialized always returns true here, so this check never throws for this type.
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public RepeatedStringMessage buildPartial() {
      RepeatedStringMessage result = new RepeatedStringMessage(this);
      // When no bit is set, passValuesTo is skipped and the message keeps its initializer's empty
      // list.
      if (bitField0 != 0) { passValuesTo(result); }
      onBuilt();
      return result;
    }

    public final void passValuesTo(RepeatedStringMessage result) {
      int fromBitField = bitField0;
      if (((fromBitField & 0x00000001) != 0)) {
        // After this, the builder and the message share one immutable list. Any later edit in the
        // builder goes through ensureValuesIsMutable, which copies the list first.
        values.makeImmutable();
        RepeatedStringMessage.assignValues(result, values);
      }
    }

    public RepeatedStringMessage.Builder clone_2() {
      return super.clone();
    }
    @Override
    public RepeatedStringMessage.Builder clone() {
      return clone_2();
    }
    @Override
    public RepeatedStringMessage.Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public RepeatedStringMessage.Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public RepeatedStringMessage.Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public RepeatedStringMessage.Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public RepeatedStringMessage.Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public RepeatedStringMessage.Builder mergeFrom(Message other) {
      // Messages of this exact type take the direct list merge; any other Message goes through
      // descriptor-based merging in the base class.
      if (other instanceof RepeatedStringMessage) {
        return mergeFrom((RepeatedStringMessage)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public RepeatedStringMessage.Builder mergeFrom(RepeatedStringMessage other) {
      // Merging the default instance would change nothing, so it returns before onChanged is
      // called.
      if (other == RepeatedStringMessage.getDefaultInstance()) return this;
      // When this builder's list is empty, it adopts the other message's list without copying.
      // Later edits go through ensureValuesIsMutable, which copies the list if isModifiable() reports false.
      if (!RepeatedStringMessage.valuesOf(other).isEmpty()) {
        if (values.isEmpty()) {
          values = RepeatedStringMessage.valuesOf(other);
          bitField0 |= 0x00000001;
        } else {
          ensureValuesIsMutable();
          // Appending keeps this builder's strings first, followed by the other message's strings
          // in their order.
          values.addAll(RepeatedStringMessage.valuesOf(other));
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
    public RepeatedStringMessage.Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is (field 1 << 3) | wire type 2, so it marks one length-delimited string
            // element.
            case 10: {
              // Bytes that are not valid UTF-8 make this read throw, and no element is added.
              String s = input.readStringRequireUtf8();
              ensureValuesIsMutable();
              values.add(s);
              break;
            } // case 10
            default: {
              // Unrecognized tags are kept as unknown fields; a false return means an end-group
              // tag was read, which stops this message's parse.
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
        // Runs even when parsing fails, so parent builders are notified about the elements already
        // added. PARSER can then attach those elements to the exception through buildPartial.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0 (0x00000001) is set once values holds strings to be handed to the built message.
     */
    public int bitField0;

    public LazyStringArrayList values =
        LazyStringArrayList.emptyList();
    // Copies the list before the first change if it is not modifiable
    public final void ensureValuesIsMutable() {
      // Both the shared empty list and any list made immutable by passValuesTo, mergeFrom or
      // valuesList report false here.
      if (!values.isModifiable()) {
        values = new LazyStringArrayList(values);
      }
      bitField0 |= 0x00000001;
    }
    public ProtocolStringList
        valuesList() {
      // The returned list is made immutable, so the caller can read it but the next builder edit
      // copies it first.
      values.makeImmutable();
      return values;
    }
    public int valuesCount() {
      return values.size();
    }
    public String valueAt(int index) {
      return values.get(index);
    }
    public ByteString valueBytesAt(int index) {
      return values.getByteString(index);
    }
    // The same accessors under the names the field accessor table looks up for field "values".
    public ProtocolStringList getValuesList() { return valuesList(); }
    public int getValuesCount() { return valuesCount(); }
    public String getValues(int index) { return valueAt(index); }
    public RepeatedStringMessage.Builder setValues(int index, String value) { return setValueAt(index, value); }
    public RepeatedStringMessage.Builder addValues(String value) { return addValue(value); }
    public RepeatedStringMessage.Builder clearValues() { return resetValues(); }
    public RepeatedStringMessage.Builder setValueAt(
        int index, String value) {
      // Nulls are rejected before the list is touched; an index outside the list makes the list's
      // own set throw.
      if (value == null) { throw new NullPointerException(); }
      ensureValuesIsMutable();
      values.set(index, value);
      bitField0 |= 0x00000001;
      onChanged();
      return this;
    }
    public RepeatedStringMessage.Builder addValue(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureValuesIsMutable();
      values.add(value);
      bitField0 |= 0x00000001;
      onChanged();
      return this;
    }
    public RepeatedStringMessage.Builder addAllValues(
        Iterable<String> values) {
      // The parameter hides the field, hence this.values as the target. The copy and the check of
      // each element are left to AbstractMessageLite.Builder.addAll.
      ensureValuesIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, this.values);
      bitField0 |= 0x00000001;
      onChanged();
      return this;
    }
    public RepeatedStringMessage.Builder resetValues() {
      // This replaces the list instead of emptying it in place, because the old list may be shared
      // with a built message.
      values =
        LazyStringArrayList.emptyList();
      bitField0 = (bitField0 & ~0x00000001);
      onChanged();
      return this;
    }
    public RepeatedStringMessage.Builder addValueBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected here. Stored this way, the element is kept as
      // a ByteString and written out unchanged by writeTo.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureValuesIsMutable();
      values.add(value);
      bitField0 |= 0x00000001;
      onChanged();
      return this;
    }

    @Override
    public final RepeatedStringMessage.Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final RepeatedStringMessage.Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  public static final RepeatedStringMessage DEFAULT_INSTANCE;
  static {
    // Created in a static initializer, so getDefaultInstance, newBuilder and the early return in
    // mergeFrom all compare against this one instance.
    DEFAULT_INSTANCE = new RepeatedStringMessage();
  }

  public static RepeatedStringMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<RepeatedStringMessage>
      PARSER = new AbstractParser<RepeatedStringMessage>() {
    @Override
    public RepeatedStringMessage parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse starts from a fresh empty builder, so nothing carries over between calls.
      RepeatedStringMessage.Builder builder = RepeatedStringMessage.newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Whatever was read before the failure is attached to the exception as a partial message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converts the missing-required-fields failure into a protocol buffer exception so callers
        // handle a single exception type.
        throw e.asInvalidProtocolBufferException()
            .setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Other I/O failures are wrapped the same way and still carry the partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the isInitialized check that build performs.
      return builder.buildPartial();
    }
  };

  public static Parser<RepeatedStringMessage> parser() {
    return PARSER;
  }

  @Override
  public Parser<RepeatedStringMessage> getParserForType() {
    return PARSER;
  }

  @Override
  public RepeatedStringMessage getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
