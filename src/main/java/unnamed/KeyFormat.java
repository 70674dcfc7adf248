/*
 * Protobuf-lite message with two fields, params and keySize, built on the shaded protobuf runtime
 * used by Tink. A static default instance is created and registered with the base class when the
 * class loads. Builders come from that default instance. The runtime's requests for schema, new
 * instances, builders, the default instance and the parser all go through the dispatch method h.
 * Fields change only through the two static setters.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class KeyFormat extends com.google.crypto.tink.shaded.protobuf.i implements ProtoMessage {
    /**
     * Protobuf field numbers: params is field 1 and key size is field 2.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 1;
    private static final KeyFormat DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        KeyFormat defaultInstance = new KeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        // Passes the default instance to the base class's static registration for this class
        // before any builder or parser is used.
        com.google.crypto.tink.shaded.protobuf.i.s(KeyFormat.class, defaultInstance);
    }

    private int keySize_;
    private KeyParams params_;

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.g();
    }

    public static void setParams(KeyFormat keyFormat, KeyParams params) {
        // getClass() throws NullPointerException for a null keyFormat before the field is written.
        keyFormat.getClass();
        keyFormat.params_ = params;
    }

    public static void setKeySize(KeyFormat keyFormat, int value) {
        keyFormat.keySize_ = value;
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final KeyParams getParams() {
        KeyParams result = this.params_;
        // An unset params field reads as KeyParams' default instance, so callers never receive
        // null.
        return result == null ? KeyParams.getDefaultInstance() : result;
    }

    @Override
    public final Object h(GeneratedMessageLite$MethodToInvoke method) {
        // Case 0 reports the message as initialized (byte 1). Case 2 lists params_ and keySize_
        // for the schema, case 3 returns a fresh instance, case 4 a builder over the default, case
        // 5 the default, and case 6 the shared parser. Any other ordinal throws.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"params_", "keySize_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on a volatile field: the first caller creates one
                // InstanceParser under the class lock, and later callers read it without locking.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser();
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
}
