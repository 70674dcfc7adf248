/*
 * Builder for protobuf-lite messages. A byte array is merged in full through j with offset 0 and
 * the array's whole length, clone delegates to g_3, and b returns the wrapped message c.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyProtoBuilder extends kw1 implements m63 {
    @Override
    public final kw1 i(byte[] bytes) throws InvalidProtocolBufferException {
        j(bytes, 0, bytes.length);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.i b() {
        return c;
    }

    @Override
    public final Object clone() {
        return g_3();
    }

    public KeyProtoBuilder(com.google.crypto.tink.shaded.protobuf.i message) {
        super(message);
    }
}
