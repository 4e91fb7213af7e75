/*
 * Protobuf-lite style message with three int bit fields and a registered default instance.
 * dynamicMethod answers runtime requests by id. Id 1 returns the initialization flag 1, 3 returns
 * the field-layout info, 4 a new empty message, 5 a builder seeded with the default, and 6 the
 * default instance.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessage {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int bitFieldOne;
    private int bitFieldThree;
    private int bitFieldTwo;

    static {
        ConfigMessage3 messageConfig = new ConfigMessage3();
        DEFAULT_INSTANCE = messageConfig;
        // Registered at class load so the message runtime can find the default instance by class.
        GeneratedMessage.registerDefaultInstance(ConfigMessage3.class, messageConfig);
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        int i = methodId - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        // Id 2 and any id outside 1 to 6 end here and raise a
                        // NullPointerException.
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new ConfigMessage3();
        }
        // The field-layout array pairs its entries with two field verifiers, and is read together
        // with the info string by RawMessageInfo.
        Object[] objArr = {"", "", FieldVerifiers.FIRST_VERIFIER, "", FieldVerifiers.SECOND_VERIFIER};
        ConfigMessage3 messageConfig = DEFAULT_INSTANCE;
        return new RawMessageInfo(messageConfig, "", objArr);
    }
}
