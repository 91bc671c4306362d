package com.google.protobuf;

import java.util.List;

/**
 * What both o00O00O_2 and its builder read: the repeated string field (number 1), its size, one
 * element as text and as bytes.
 */
public interface oOO00O_2 extends MessageOrBuilder {

    List<String> o000Oo();

    int oooo00o();

    String o0O0Oo0O(int index);

    ByteString o00O00Oo(int index);
}
