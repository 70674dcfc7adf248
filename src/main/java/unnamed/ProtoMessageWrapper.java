/*
 * A concrete AbstractProtoMessage that returns the inherited defaultInstance as its default, and
 * whose clone and mergeFrom delegate to inherited helpers.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageWrapper extends AbstractProtoMessage implements ProtoMessageOrBuilder {

    public ProtoMessageWrapper(com.google.crypto.tink.shaded.protobuf.i instance) {
        super(instance);
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.i getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Object clone() {
        // Returns the result of cloneBuilder.
        return cloneBuilder();
    }

    @Override
    public AbstractProtoMessage mergeFrom(byte[] data) throws InvalidProtocolBufferException {
        // Merges the whole array and returns this for chaining; a null array throws
        // NullPointerException at data.length.
        mergeFromRange(data, 0, data.length);
        return this;
    }
}
