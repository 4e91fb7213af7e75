/*
 * Message type holding two int fields, key size and version, on top of the shaded class e. A
 * single DEFAULT_INSTANCE created in the static block is the prototype for parsing, for builders
 * and for schema info. The method h answers each per-operation request by switching on
 * MessageMethod.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.e;

public final class KeyFormat extends e
{
    private static final KeyFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile ProtoParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;
    
    /**
     * Passes the default instance, the input and the registry to the inherited static r, then
     * casts what it returns.
     */
    public static KeyFormat parseFrom(final ProtoInput input, final ExtensionRegistryLite extensionRegistryLite) {
        return (KeyFormat)e.r(KeyFormat.DEFAULT_INSTANCE, input, extensionRegistryLite);
    }
    
    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) KeyFormat.DEFAULT_INSTANCE.g();
    }
    
    @Override
    public final Object h(final MessageMethod method) {
        switch (method) {
            case NEW_BUILDER: {
                return new KeyFormatBuilder(KeyFormat.DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // The schema info names the two backing fields in the order keySize_, then
                // version_.
                return new ProtoSchemaInfo(KeyFormat.DEFAULT_INSTANCE, "", new Object[] { "keySize_", "version_" });
            }
            case NEW_MUTABLE_INSTANCE: {
                return new KeyFormat();
            }
            case GET_DEFAULT_INSTANCE: {
                return KeyFormat.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                final ProtoParser parser;
                // The parser is created lazily with double-checked locking. PARSER is volatile and
                // is read again inside the class lock, so concurrent first callers create only one
                // EmptyBaseHolder. Every later call returns that holder without locking.
                if ((parser = KeyFormat.PARSER) == null) {
                    ProtoParser created;
                    synchronized (KeyFormat.class) {
                        created = KeyFormat.PARSER;
                        if (created == null) {
                            created = new EmptyBaseHolder();
                            KeyFormat.PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as already initialized.
                return (byte)1;
            }
            default: {
                throw null;
            }
        }
    }
    
    public final int getKeySize() {
        return this.keySize_;
    }
    
    public final int getVersion() {
        return this.version_;
    }
    
    public final void setKeySize(final int keySize_) {
        this.keySize_ = keySize_;
    }
    
    static {
        // DEFAULT_INSTANCE is assigned inside the argument of this call, so it exists before any
        // static method of the class can run and read it.
        t(KeyFormat.class, DEFAULT_INSTANCE = new KeyFormat());
    }
}
