/*
 * Protobuf-lite message holding seven boolean flags, each with a setter that also records presence
 * in bitField and a plain getter. One default instance is registered with GeneratedMessageLite at
 * class load and backs getDefaultInstance, getInstance and newBuilder. The q method maps an
 * operation code to an initialization marker, schema info, a new message, a new builder, the
 * default instance or a lazily made parser.
 */
package unnamed;

public final class FeatureFlags extends GeneratedMessageLite {
    private static final FeatureFlags DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int bitField;
    private boolean cacheEnabled;
    private boolean debug;
    private boolean enabled;
    private boolean logging;
    private boolean sandbox;
    private boolean strict;
    private boolean testMode;

    static {
        FeatureFlags androidFeatureFlags = new FeatureFlags();
        DEFAULT_INSTANCE = androidFeatureFlags;
        GeneratedMessageLite.registerDefaultInstance(FeatureFlags.class, androidFeatureFlags);
    }

    public static FeatureFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FeatureFlagsBuilder newBuilder() {
        return (FeatureFlagsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureFlags getInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each setter ORs in its own bit, 1, 2, 4, 8, 16, 32 and 64 in setter order, so after
     * setEnabled(true) and setDebug(false) bitField is 9 although debug is false.
     */
    public final void setEnabled(boolean value) {
        this.bitField |= 1;
        this.enabled = value;
    }

    public final void setLogging(boolean value) {
        this.bitField |= 2;
        this.logging = value;
    }

    public final void setCacheEnabled(boolean value) {
        this.bitField |= 4;
        this.cacheEnabled = value;
    }

    public final void setDebug(boolean value) {
        this.bitField |= 8;
        this.debug = value;
    }

    public final void setSandbox(boolean value) {
        this.bitField |= 16;
        this.sandbox = value;
    }

    public final void setTestMode(boolean value) {
        this.bitField |= 32;
        this.testMode = value;
    }

    public final void setStrict(boolean value) {
        this.bitField |= 64;
        this.strict = value;
    }

    @Override
    public final Object q(int i) {
        // Codes are shifted down by one before matching, so code 1 returns the marker and code 3
        // the schema info; code 2 has no case and reaches the throw, as does any code outside 1
        // and 3 to 7.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // The schema info is built fresh on every call, around the default instance.
            return new MessageInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
        }
        if (i2 == 3) {
            return new FeatureFlags();
        }
        if (i2 == 4) {
            return new FeatureFlagsBuilder();
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 != 6) {
            throw null;
        }
        // Lazily creates the parser with double-checked locking
        Parser parser2 = parser;
        // The volatile field makes a parser written inside the lock visible to readers outside it;
        // the second read inside the lock stops two threads that both saw null from creating two
        // parsers.
        if (parser2 == null) {
            synchronized (FeatureFlags.class) {
                parser2 = parser;
                if (parser2 == null) {
                    parser2 = new LazyParser(DEFAULT_INSTANCE);
                    parser = parser2;
                }
            }
        }
        return parser2;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isLogging() {
        return this.logging;
    }

    public final boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public final boolean isSandbox() {
        return this.sandbox;
    }

    public final boolean isTestMode() {
        return this.testMode;
    }

    public final boolean isStrict() {
        return this.strict;
    }
}
