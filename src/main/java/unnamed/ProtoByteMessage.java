/*
 * Builder whose byte string is its stored message field; it clones through copyBuilder and merges
 * whole byte arrays.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ProtoByteMessage extends Builder implements ProtoMessage {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.i toByteString() {
      return this.message;
    }

    @Override
    public final Object clone() {
        return this.copyBuilder();
    }

    @Override
    public final Builder mergeFrom(byte[] input) throws InvalidProtocolBufferException {
        // Merges all of input, from offset 0 to its length; a null array throws
        // NullPointerException before any merge.
        mergeFromRange(input, 0, input.length);
        return this;
    }
    public ProtoByteMessage(com.google.crypto.tink.shaded.protobuf.i data) {
        super(data);
    }
}
