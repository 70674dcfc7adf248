/*
 * Wraps a protobuf message in the AbstractProtoMessage base. clone delegates to copy, and
 * mergeFrom(byte[]) merges the whole array into this message.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ProtoMessage2 extends AbstractProtoMessage implements ProtoMessage {
    public ProtoMessage2(com.google.crypto.tink.shaded.protobuf.i message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.i getMessage() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final AbstractProtoMessage mergeFrom(byte[] bArr) throws InvalidProtocolBufferException {
        // Merges the entire array, from offset 0 to its length, then returns this instance so
        // calls can be chained.
        mergeFrom(bArr, 0, bArr.length);
        return this;
    }
}
