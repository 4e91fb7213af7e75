/*
 * Message type whose behaviour is driven by f(int): the argument selects a flag byte, a schema
 * descriptor, a new empty message, a builder on the default instance, or the default instance
 * itself.
 */
package unnamed;

public final class ConfigMessage extends fie {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    // Field names are resolved reflectively by the message schema.
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private jie zzi = hie.e;
    private String zzj = "";
    private ServerConfigInfo zzk;

    static {
        // Registers the shared default instance with fie under this class as soon as the class
        // loads, before any f call can hand it out.
        fie.k(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object f(int i) {
        // Cases are offset by one: 1 gives byte 1, 3 the schema, 4 a new message, 5 a builder, 6
        // the default; 2 and any other value throw NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new zje(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldTypes.TYPE_C, "", ArrangementStrategy.ZERO_TYPE, "", FieldTypes.TYPE_D, "", FieldTypes.TYPE_B, "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
