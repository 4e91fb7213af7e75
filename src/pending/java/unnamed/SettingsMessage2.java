/*
 * Protocol Buffers lite message with one shared default instance, registered when the class loads.
 * That instance is the template for builders, new instances and the parser. Presence of the data,
 * timestamp and settings fields is tracked in bitField. Message-typed getters fall back to their
 * type's default instance when unset, and q dispatches on a method number.
 */
package unnamed;

import java.util.List;

public final class SettingsMessage2 extends GeneratedMessageLite {
    private static volatile Parser parser;

    private static final RepeatedFieldCodec repeatedFieldCodec =
            new RepeatedFieldCodecImpl((byte) 10);

    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();

    /**
     * Presence bits: 1 for data (hasData), 8 for timestampMillis (setTimestampMillis) and 16 for
     * settings (hasSettings).
     */
    private int bitField;
    private boolean enabled;
    private long timestampMillis;
    private ConfigMessage4 settings;
    private boolean flagA;
    private boolean flagB;
    private NestedConfig nestedConfig;
    private ByteString data = ByteString.EMPTY;
    private String name = "";
    private ProtoList listA = ProtobufLists.EMPTY;
    /**
     * listB starts as the very same empty list object as listA.
     */
    private ProtoList listB = listA;
    private ProtoIntList enumList = ProtobufMaps.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared instance as getDefaultInstance, not a copy.
     */
    public static SettingsMessage2 getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final ConfigMessage4 getSettings() {
        ConfigMessage4 r = settings;
        // An unset field reads as ConfigMessage4's default instance, never null.
        return r == null ? ConfigMessage4.getDefaultInstance() : r;
    }

    public final boolean isFlagA() {
        return flagA;
    }

    public final boolean isFlagB() {
        return flagB;
    }

    public final NestedConfig getNestedConfig() {
        NestedConfig r = nestedConfig;
        return r == null ? NestedConfig.getDefaultInstance() : r;
    }

    public final void setTimestampMillis(long value) {
        bitField |= 8;
        timestampMillis = value;
    }

    @Override
    public final Object q(int i) {
        // Method numbers start at 1: q(1) gives ordinal 0 and returns 1, and q(7) gives ordinal 6,
        // the parser. Ordinal 1 and anything outside 0 to 6 reach throw null, which raises
        // NullPointerException.
        int ordinal = i - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objs = new Object[]{"", "", "", "", "", "", "", "", EnumVerifierProvider.verifier(), "", "", "", ""};
                SettingsMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfoBuilder(defaultInstance, "", objs);
            }
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking. The volatile read skips the lock once a parser exists,
                // and the second read inside synchronized ensures only one LazyParser is ever
                // created and published.
                Parser localParser = SettingsMessage2.parser;
                if (localParser == null) {
                    synchronized (SettingsMessage2.class) {
                        localParser = SettingsMessage2.parser;
                        if (localParser == null) {
                            localParser = new LazyParser(SettingsMessage2.DEFAULT_INSTANCE);
                            SettingsMessage2.parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            default:
                throw null;
        }
    }

    public final boolean hasData() {
        return (bitField & 1) != 0;
    }

    public final ByteString getData() {
        return data;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getName() {
        return name;
    }

    public final long getTimestampMillis() {
        return timestampMillis;
    }

    public final ProtoList getListA() {
        return listA;
    }

    public final ProtoList getListB() {
        return listB;
    }

    public final List getEnumList() {
        // Each call returns a new EnumListView over the stored list and the shared codec.
        return new EnumListView(enumList, repeatedFieldCodec, (byte) 0);
    }

    public final boolean hasSettings() {
        return (bitField & 16) != 0;
    }
}
