/*
 * A protobuf-lite message from Tink's shaded runtime that holds a key size (field 1) and a t8
 * params message (field 2). A static initializer creates the shared default instance and registers
 * it. newBuilder and parseFrom both start from that instance, and the runtime calls h for the
 * field layout, new instances, builders and the parser. The static setters write the fields of a
 * given message directly.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class m8 extends com.google.crypto.tink.shaded.protobuf.i implements m63 {
    private int keySize_;
    private t8 params_;

    static {
        // DEFAULT_INSTANCE is assigned here, before any builder or parse call can use it. The
        // registration lets the runtime find the default by class.
        m8 defaultInstance = new m8();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.i.s(m8.class, defaultInstance);
    }

    public static l8 newBuilder() {
        return (l8) DEFAULT_INSTANCE.g();
    }

    public static m8 parseFrom(ByteString byteString, ng1 extensionRegistry)
            throws InvalidProtocolBufferException {
        return (m8) com.google.crypto.tink.shaded.protobuf.i.q(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static void setDefaultKeySize(m8 keyFormat) {
        keyFormat.keySize_ = 32;
    }

    public static void setParams(m8 keyFormat, t8 params) {
        // This throws NullPointerException when keyFormat is null. params itself is not checked,
        // and a null makes getParams fall back to the default.
        keyFormat.getClass();
        keyFormat.params_ = params;
    }

    @Override
    public final Object h(GeneratedMessageLite$MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 asks for the memoized initialization state, and returning 1 reports
                // the message as initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are listed in field-number order, matching KEY_SIZE_FIELD_NUMBER
                // and PARAMS_FIELD_NUMBER.
                return new qb4(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "params_"});
            case 3:
                return new m8();
            case 4:
                return new l8(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked locking: the volatile read skips the lock once PARSER is
                // set, and the re-read under the lock stops two threads from each creating a
                // parser.
                fu3 parser = PARSER;
                if (parser == null) {
                    synchronized (m8.class) {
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

    public final int getKeySize() {
        return this.keySize_;
    }

    public final t8 getParams() {
        t8 params = this.params_;
        // An unset params field reads as t8.x() rather than null.
        return params == null ? t8.x() : params;
    }

    private static final m8 DEFAULT_INSTANCE;
    private static volatile fu3 PARSER;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
}
