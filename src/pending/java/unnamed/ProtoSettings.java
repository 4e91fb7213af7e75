/*
 * Protobuf-lite message with five int settings and their defaults. dynamicMethod subtracts 1 from
 * the runtime's request code and switches on the result; code 7, for example, reaches case 6 and
 * returns the shared parser.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int bitField0;
    private int initialDelay = 14;
    private int retryDelay = 11;
    private int sessionTimeout = 60;
    private int maxAttempts = 13;
    private int jitter = 11;

    static {
        // Registers the default instance with GeneratedMessageLite when the class loads.
        GeneratedMessageLite.m(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Code 2 (case 1) and any code not listed fall to the default and throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", ""};
                ProtoSettings defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfoBuilder(defaultInstance, "", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new SerializerByCode((byte) 8);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent callers all get the
                // same LazyParser.
                Parser parser = PARSER;
                if (parser == null) {
                    Parser created;
                    synchronized (ProtoSettings.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            default:
                throw null;
        }
    }


}
