/*
 * Protobuf-lite message with an int version in field 1 and a bytes key value in field 2. One
 * default instance, handed to the base class in the static block, backs defaultParser, newBuilder
 * and parseFrom. h answers each MessageMethod request with a new instance, a builder, the field
 * layout, the default instance or a lazily created parser.
 */
package unnamed;

public final class VersionedKeyMessage extends com.google.crypto.tink.shaded.protobuf.e {
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * This initializer runs before the static block, since static initializers execute in textual
     * order; moving it below would hand null to the base class.
     */
    private static final VersionedKeyMessage DEFAULT_INSTANCE = new VersionedKeyMessage();

    static {
        com.google.crypto.tink.shaded.protobuf.e.t(VersionedKeyMessage.class, DEFAULT_INSTANCE);
    }

    private int version_;
    /**
     * Starts as the empty bytes value, so an unset key reads as empty rather than null.
     */
    private ImmutableBytes keyValue_ = ImmutableBytes.EMPTY;

    public static MessageParser defaultParser() {
        return DEFAULT_INSTANCE.k();
    }

    public static VersionedKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedKeyMessageBuilder newBuilder() {
        return (VersionedKeyMessageBuilder) DEFAULT_INSTANCE.g();
    }

    public static VersionedKeyMessage parseFrom(ImmutableBytes data, ExtensionRegistryLite extensionRegistry) {
        return (VersionedKeyMessage) com.google.crypto.tink.shaded.protobuf.e.r(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final void setKeyValue(ArrayBackedBytes value) {
        keyValue_ = value;
    }

    @Override
    public final Object h(MessageMethod method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyMessage();
            case NEW_BUILDER:
                return new VersionedKeyMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"version_", "keyValue_"};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: PARSER is volatile and reread under the class lock, so
                // at most one parser is ever published.
                MessageParser p = PARSER;
                if (p == null) {
                    synchronized (VersionedKeyMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new EmptyBaseHolder();
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
        }
        throw null;
    }

    public final int getVersion() {
        return version_;
    }

    public final ImmutableBytes getKeyValue() {
        return keyValue_;
    }
}
