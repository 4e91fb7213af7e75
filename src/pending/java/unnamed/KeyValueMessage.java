/*
 * Defines a protobuf message with an int version and a byte-string key value, tied to the shaded
 * protobuf runtime through one shared default instance. The static block creates DEFAULT_INSTANCE
 * and registers it with the runtime through t. newBuilder, getParser and parseFrom all start from
 * that instance. The runtime calls h with a MessageMethod to get a new instance, a builder, the
 * field layout, the default instance or the shared parser.
 */
package unnamed;

public final class KeyValueMessage extends com.google.crypto.tink.shaded.protobuf.e {
    /**
     * The field numbers used on the wire are 1 for version and 3 for keyValue.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile ProtoParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueMessage DEFAULT_INSTANCE;

    static {
        KeyValueMessage keyValueMessage = new KeyValueMessage();
        DEFAULT_INSTANCE = keyValueMessage;
        com.google.crypto.tink.shaded.protobuf.e.t(KeyValueMessage.class, keyValueMessage);
    }

    private ByteString keyValue_;
    private int version_;

    public static KeyValueBuilder newBuilder() {
        // The builder comes from g() on DEFAULT_INSTANCE. Class initialization guarantees that the
        // static block has set that instance before this runs.
        return (KeyValueBuilder) DEFAULT_INSTANCE.g();
    }

    public final ByteString getKeyValue() {
        return keyValue_;
    }

    public final int getVersion() {
        return version_;
    }

    public final void setKeyValue(ByteStringValue keyValue) {
        this.keyValue_ = keyValue;
    }

    @Override
    public final Object h(MessageMethod method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new KeyValueBuilder();
            case BUILD_MESSAGE_INFO:
                // These strings name this class's fields, so they must match the declarations of
                // version_ and keyValue_.
                Object[] objArr = new Object[]{"version_", "keyValue_"};
                KeyValueMessage keyValueMessage = DEFAULT_INSTANCE;
                return new ProtoInfo(keyValueMessage, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Creates the parser lazily, with double-checked locking. PARSER is volatile, so a
                // thread that reads it as non-null also sees the finished parser. The second read
                // inside the lock stops two racing threads from each creating one.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the initialized state as 1.
                return Byte.valueOf((byte) 1);
            default:
                // Any other MessageMethod ends in a NullPointerException, because throwing null
                // raises one.
                throw null;
        }
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoParser getParser() {
        return DEFAULT_INSTANCE.k();
    }

    {
        // Runs for every instance, DEFAULT_INSTANCE included, so keyValue_ starts as ByteString.b
        // and never as null.
        ByteString emptyKey = ByteString.b;
        this.keyValue_ = emptyKey;
    }

    public static KeyValueMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        // Parsing is done by the runtime's r, starting from DEFAULT_INSTANCE, with the extension
        // registry passed along.
        return (KeyValueMessage) r(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
