/*
 * Runtime implementation of the Protobuf annotation, carrying a tag and a fixed DEFAULT int
 * encoding. equals, hashCode and toString are built from those two members.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

public final class ProtobufIntTag implements Protobuf {

  public final int tag;

  public ProtobufIntTag(int i) {
    this.tag = i;
  }

  @Override
  public final Class annotationType() {
    return Protobuf.class;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof ProtobufIntTag) {
      Protobuf$IntEncoding protobuf$IntEncoding = Protobuf$IntEncoding.DEFAULT;
      // Both encodings are DEFAULT, so two instances are equal exactly when their tags match.
      return (
        this.tag ==
          ((ProtobufIntTag) obj).tag &&
        protobuf$IntEncoding.equals(protobuf$IntEncoding)
      );
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each member's hash is XORed with its own constant, and the two results are added.
    return (this.tag ^ 14552422) +
    (Protobuf$IntEncoding.DEFAULT.hashCode() ^ 2041407134);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(
      "@com.google.firebase.encoders.proto.Protobuf(tag="
    );
    sb.append(this.tag);
    sb.append(
      "intEncoding=" +
      Protobuf$IntEncoding.DEFAULT +
      ")"
    );
    return sb.toString();
  }
}
