/*
 * Holds one okio ByteString in a final public field and adds no behavior.
 */
package unnamed;

import okio.ByteString;

public final class ByteStringWrapper {
    public final ByteString data;

    public ByteStringWrapper(ByteString byteString) {
        this.data = byteString;
    }
}
