/*
 * Message type over a shaded protobuf default instance that merges raw bytes and clones through
 * cloneBuilder.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class SerializedMessage extends AbstractProtoMessage implements ProtoMessage {
  public SerializedMessage(com.google.crypto.tink.shaded.protobuf.i defaultInstance) {
    super(defaultInstance);
  }

  @Override
  public final AbstractProtoMessage mergeFrom(byte[] arr) throws InvalidProtocolBufferException {
    // Merges the whole array as one range and returns this for chaining; a null array throws
    // before any merge.
    this.mergeFromRange(arr, 0, arr.length);
    return this;
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.i getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final Object clone() {
    return this.cloneBuilder();
  }
}
