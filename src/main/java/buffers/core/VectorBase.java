package buffers.core;

import java.nio.ByteBuffer;

/**
 * Reader view over one vector in a buffer: vectorPos is where its first element starts.
 */
public class VectorBase {

    public int vectorPos;
    public int elementSize;
    public ByteBuffer buffer;

    public void init(int vectorPos, int elementSize, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.vectorPos = vectorPos;
            this.elementSize = elementSize;
        } else {
            this.vectorPos = 0;
            this.elementSize = 0;
        }
    }

    public int elementPos(int index) {
        return vectorPos + index * elementSize;
    }
}
