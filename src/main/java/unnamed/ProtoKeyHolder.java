/*
 * Protobuf builder subclass over a Tink-shaded prototype: getPrototype returns the inherited
 * prototype, clone delegates to cloneBuilder, and mergeFrom reads a whole byte array through
 * mergeRange and returns this.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ProtoKeyHolder extends Builder implements ProtoMessage
{
    @Override
    public final com.google.crypto.tink.shaded.protobuf.i getPrototype() {
        return this.prototype;
    }

    @Override
    public final Object clone() {
        return this.cloneBuilder();
    }

    @Override
    public final Builder mergeFrom(byte[] bytes) throws InvalidProtocolBufferException {
        // Offset 0 and the full length make the merge cover the entire array; a null array throws
        // NullPointerException on the length read, before any merge.
        this.mergeRange(bytes, 0, bytes.length);
        return this;
    }

    public ProtoKeyHolder(com.google.crypto.tink.shaded.protobuf.i prototype) {
        super(prototype);
    }
}
