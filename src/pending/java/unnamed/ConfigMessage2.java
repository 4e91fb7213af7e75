/*
 * Message type whose default instance is built and registered when the class loads. dynamicMethod
 * hands out that instance, new instances, a builder or message info by operation code.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int count_;
    private int size_;
    private boolean enabled_;

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted by one: 1 gives the byte 1, 3 the message info, 4 a new instance, 5 a
        // builder and 6 the default instance, while 2 and any other code throw a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", FieldVerifiers.VERIFIER, ""};
                ConfigMessage2 authConfigMessage = (ConfigMessage2) DEFAULT_INSTANCE;
                return new RawMessageInfo(authConfigMessage, "", objArr);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new MessageBuilder((ConfigMessage2) DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ConfigMessage2 authConfigMessage = new ConfigMessage2();
        DEFAULT_INSTANCE = authConfigMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, authConfigMessage);
    }
}
