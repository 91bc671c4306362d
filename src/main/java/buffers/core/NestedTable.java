package buffers.core;

import java.nio.ByteBuffer;

/**
 * A whole buffer stored as a byte vector inside another one: its root table is found through the
 * offset at the start of the vector's bytes.
 */
public class NestedTable extends TableBase {

    public NestedTable assign(int bytesPos, ByteBuffer buffer) {
        init(bytesPos + buffer.getInt(bytesPos), buffer);
        return this;
    }
}
