/*
 * Defines a message type with one singleton default instance, registered with bld.m at class load.
 * Its q method answers numbered requests from the base class with the matching object. Requests
 * cover a new instance, the default instance, a serializer, message info and a shared parser.
 */
package unnamed;

public final class ProtoMessageLite extends bld {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private static volatile emd PARSER;
    private int bitField;
    private NestedMessage nestedMessage;
    private String label = "";
    private String value = "";

    static {
        ProtoMessageLite defaultInstance = new ProtoMessageLite();
        DEFAULT_INSTANCE = defaultInstance;
        bld.m(ProtoMessageLite.class, defaultInstance);
    }

    public static ProtoMessageLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object q(int i) {
        // Dispatches on the requested method index
        int i2 = i - 1;
        if (i2 == 0) {
            // For example, q(1) maps to 0 and returns the byte 1.
            return (byte) 1;
        }
        // An index of 1, meaning q(2), falls through to the final check and reaches throw null.
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoMessageLite();
            }
            if (i2 == 4) {
                return new SerializerByCode((byte) 14);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i2 != 6) {
                // throw null throws NullPointerException for any index without a case, such as
                // q(0) or q(9).
                throw null;
            }
            emd parser = PARSER;
            // The parser is created at most once: the recheck under the class lock stops two
            // threads from each building and publishing a LazyParser.
            if (parser == null) {
                synchronized (ProtoMessageLite.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new LazyParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        Object[] objArr = {"", "", "", ""};
        ProtoMessageLite defaultInstance = DEFAULT_INSTANCE;
        return new MessageInfoBuilder(defaultInstance, "", objArr);
    }
}
