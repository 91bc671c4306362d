package buffers.core;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Turns the UTF-8 bytes of a stored string back into a String.
 */
public class StringDecoder {

    public static final StringDecoder DEFAULT = new StringDecoder();

    public static StringDecoder getDefault() {
        return DEFAULT;
    }

    public String decode(ByteBuffer bb, int offset, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = bb.get(offset + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
