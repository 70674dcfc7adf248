/*
 * Builder over a Tink-shaded protobuf value that returns that value as its byte string, clones
 * through cloneBuilder, and merges raw bytes into itself.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ByteStringMessage extends Builder implements ProtoMessage {
    public ByteStringMessage(com.google.crypto.tink.shaded.protobuf.i message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.i toByteString() {
        return this.instance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final Builder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        // Merges the whole array, from offset 0 to its length, then returns this same builder so
        // calls can be chained.
        mergeFrom(bytes, 0, bytes.length);
        return this;
    }
}
