/*
 * Pairs a Tink key object with the output prefix type to use for it.
 */
package unnamed;

import com.google.crypto.tink.KeyTemplate$OutputPrefixType;

public final class KeysetEntry {
    public final KeyTemplate$OutputPrefixType outputPrefixType;

    /**
     * The field is typed Object, although the constructor accepts only
     * com.google.crypto.tink.shaded.protobuf.i values.
     */
    public final Object key;

    public KeysetEntry(com.google.crypto.tink.shaded.protobuf.i key, KeyTemplate$OutputPrefixType outputPrefixType) {
        this.key = key;
        this.outputPrefixType = outputPrefixType;
    }
}
