package com.google.protobuf;

import java.util.List;

/**
 * What both RepeatedStringMessage and its builder read: the repeated string field (number 1), its size, one
 * element as text and as bytes.
 */
public interface RepeatedStringMessageOrBuilder extends MessageOrBuilder {

    List<String> valuesList();

    int valuesCount();

    String valueAt(int index);

    ByteString valueBytesAt(int index);
}
