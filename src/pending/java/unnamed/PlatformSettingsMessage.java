/*
 * A protobuf-lite style message with four optional fields: an int, two nested messages and a
 * boolean. Each setter stores its value and sets a bit in zzb, which the has methods test: 1 for
 * size, 2 for primary, 4 for secondary and 8 for enabled. The getters for the nested fields return
 * the nested default instance when the field is unset. dynamicMethod answers the runtime's
 * requests for builders, instances, schema info and a parser that is created lazily.
 */
package unnamed;

public final class PlatformSettingsMessage extends ProtoMessageBase {
    /**
     * Declared volatile so that the double-checked creation in dynamicMethod publishes a fully
     * built parser.
     */
    private static volatile MessageParser PARSER;
    private static final PlatformSettingsMessage DEFAULT_INSTANCE = new PlatformSettingsMessage();
    // Field names are resolved reflectively by the message runtime.
    private int zzb;
    private int zze;
    private NestedValueMessage zzf;
    private NestedValueMessage zzg;
    private boolean zzh;

    static {
        ProtoMessageBase.registerDefaultInstance(PlatformSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static PlatformSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlatformSettingsBuilder newBuilder() {
        return (PlatformSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setEnabled(boolean enabled) {
        this.zzb |= 8;
        this.zzh = enabled;
    }

    public final void setPrimary(NestedValueMessage primary) {
        this.zzf = primary;
        this.zzb |= 2;
    }

    public final void setSecondary(NestedValueMessage secondary) {
        this.zzg = secondary;
        this.zzb |= 4;
    }

    public final void setSize(int size) {
        // The bits accumulate: setting size and then enabled leaves zzb at 1 | 8 = 9.
        this.zzb |= 1;
        this.zze = size;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The runtime passes codes starting at 1, and subtracting 1 selects the case; codes 2 and
        // anything above 7 reach throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] objArr = {"", "", "", "", ""};
                    PlatformSettingsMessage platformSettingsMessage = DEFAULT_INSTANCE;
                    return new MessageInfo(platformSettingsMessage,
                            "",
                            objArr);
                }
            case 3:
                return new PlatformSettingsMessage();
            case 4:
                return new PlatformSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    MessageParser parser = PARSER;
                    // Double-checked locking: the lock is taken only while PARSER is still null,
                    // and the second read inside the lock stops two threads from building separate
                    // parsers.
                    if (parser == null) {
                        synchronized (PlatformSettingsMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw null;
        }
    }

    public final boolean hasSize() {
        return (this.zzb & 1) != 0;
    }

    public final int getSize() {
        return this.zze;
    }

    public final NestedValueMessage getPrimary() {
        NestedValueMessage primary = this.zzf;
        // An unset nested field reads as the nested default instance, never as null.
        return primary == null ? NestedValueMessage.defaultInstance() : primary;
    }

    public final boolean hasSecondary() {
        return (this.zzb & 4) != 0;
    }

    public final NestedValueMessage getSecondary() {
        NestedValueMessage secondary = this.zzg;
        return secondary == null ? NestedValueMessage.defaultInstance() : secondary;
    }

    public final boolean hasEnabled() {
        return (this.zzb & 8) != 0;
    }

    public final boolean getEnabled() {
        return this.zzh;
    }
}
