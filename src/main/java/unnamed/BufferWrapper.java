/*
 * Final-field holder of a ByteBuffer and a size whose only varying behaviour is the type code it
 * reports. The constructor used, told apart only by argument order, fixes variant. (int,
 * ByteBuffer) reports type 1 and (ByteBuffer, int) reports type 2, while buffer and size come back
 * unchanged either way.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferWrapper implements BufferSource {
    // 0 or 1, depending on which constructor was used
    public final int variant;
    public final int size;
    public final ByteBuffer buffer;

    public BufferWrapper(int i, ByteBuffer byteBuffer) {
        this.variant = 0;
        this.size = i;
        this.buffer = byteBuffer;
    }

    public BufferWrapper(ByteBuffer byteBuffer, int i) {
        this.variant = 1;
        this.buffer = byteBuffer;
        this.size = i;
    }

    @Override
    public final ByteBuffer getBuffer() {
        switch (this.variant) {
            case 0:
                return this.buffer;
            default:
                return this.buffer;
        }
    }

    @Override
    public final int getSize() {
        switch (this.variant) {
            case 0:
                return this.size;
            default:
                return this.size;
        }
    }

    @Override
    public final int getType() {
        switch (this.variant) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }
}
