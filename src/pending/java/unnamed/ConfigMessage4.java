/*
 * Holds a message with an int bit field, a long and a string, registers one shared default
 * instance at class load, and answers the runtime's numbered requests through dynamicMethod.
 */
package unnamed;

public final class ConfigMessage4 extends LiteMessageBase {
    private static volatile MessageParser parser;
    /**
     * Declared before the static block, so it already exists when registration runs.
     */
    private static final ConfigMessage4 defaultInstance = new ConfigMessage4();
    private int bitField0;
    private long numericValue;
    private String stringValue = "";

    static {
        LiteMessageBase.registerDefaultInstance(ConfigMessage4.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i - 1: 0 returns byte 1, 2 builds message info, 3 a new instance, 4 a
        // factory, 5 the default, 6 the parser; anything else throws.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ConfigMessage4();
            }
            if (i2 == 4) {
                return new MessageFactory(defaultInstance);
            }
            if (i2 == 5) {
                return defaultInstance;
            }
            if (i2 != 6) {
                throw null;
            }
            // Double-checked locking on the volatile field: the second read under the lock stops
            // two threads from each creating a parser.
            MessageParser parser2 = parser;
            if (parser2 == null) {
                synchronized (ConfigMessage4.class) {
                    MessageParser parser3 = parser;
                    if (parser3 == null) {
                        parser3 = new LazyParser(defaultInstance);
                        parser = parser3;
                    }
                    parser2 = parser3;
                }
            }
            return parser2;
        }
        return new MessageInfoBuilder(defaultInstance, "", new Object[]{"", "", ""});
    }

    public static ConfigMessage4 getDefaultInstance() {
        return defaultInstance;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final long getNumericValue() {
        return this.numericValue;
    }
}
