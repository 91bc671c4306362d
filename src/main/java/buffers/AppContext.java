package buffers;

import java.nio.ByteBuffer;

/**
 * Reader view over one struct stored inline in a buffer: structPos is where its bytes start.
 */
public class AppContext {

    public int structPos;
    public ByteBuffer buffer;

    public void init(int structPos, ByteBuffer buffer) {
        this.buffer = buffer;
        this.structPos = buffer != null ? structPos : 0;
    }
}
