/*
 * Protobuf-lite message that holds a key's version, its parameters and its raw key bytes, with
 * static setters for the builder to use. One default instance is created and registered with the
 * runtime when the class loads, and newBuilder derives new builders from it. The h method answers
 * the runtime's requests for each operation: it builds the field schema, creates instances and
 * builders, and lazily creates one shared parser.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class KeyProto extends com.google.crypto.tink.shaded.protobuf.i implements m63 {
    private static final KeyProto DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * The field is volatile so that the double-checked creation in h hands a fully built parser to
     * other threads.
     */
    private static volatile fu3 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_;
    private g9 params_;
    private int version_;

    public static KeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        KeyProto keyProto = new KeyProto();
        DEFAULT_INSTANCE = keyProto;
        com.google.crypto.tink.shaded.protobuf.i.s(KeyProto.class, keyProto);
    }

    public KeyProto() {
        // keyValue starts as ByteString.c rather than null, so getKeyValue on a new message
        // returns that value.
        ByteString byteString = ByteString.c;
        this.keyValue_ = byteString;
    }

    public final int getVersion() {
        return this.version_;
    }

    public static void clearVersion(KeyProto keyProto) {
        keyProto.version_ = 0;
    }

    public final g9 getParams() {
        g9 params = this.params_;
        // An unset params field never comes back as null; g9.x() is returned instead.
        return params == null ? g9.x() : params;
    }

    public static void setParams(KeyProto keyProto, g9 params) {
        // getClass throws NullPointerException on null params, so they are rejected before the
        // field changes.
        params.getClass();
        keyProto.params_ = params;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public static void setKeyValue(KeyProto keyProto, ByteString byteString) {
        keyProto.keyValue_ = byteString;
    }

    public static b9 newBuilder() {
        return (b9) DEFAULT_INSTANCE.g();
    }

    @Override
    public final Object h(GeneratedMessageLite$MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are listed in field-number order: 1, then 2, then 3.
                return new qb4(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_", "keyValue_"});
            case 3:
                return new KeyProto();
            case 4:
                return new b9(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                fu3 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new mw1();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
