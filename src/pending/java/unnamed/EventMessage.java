/*
 * Defines a message type backed by one shared default instance, which the static block creates and
 * passes with the class to fie.k. That instance serves the builder factory and each request
 * answered by f. The setters are static and write to the instance passed in: setTimestamp stores
 * the time and raises bit 0 of zzd, while setPayload stores the payload in zzf and records 38 in
 * zze.
 */
package unnamed;

public final class EventMessage extends fie {
    private static final EventMessage DEFAULT_INSTANCE;
    // Field names are resolved by name through the message schema.
    private int zzd;
    private long zzg;
    private int zze = 0;
    private Object zzf;
    private int zzh;

    static {
        EventMessage defaultInstance = new EventMessage();
        DEFAULT_INSTANCE = defaultInstance;
        fie.k(EventMessage.class, defaultInstance);
    }

    /**
     * The object returned by DEFAULT_INSTANCE.g() must be an EventMessageBuilder, or the cast
     * throws ClassCastException.
     */
    public static EventMessageBuilder newBuilder() {
        return (EventMessageBuilder) DEFAULT_INSTANCE.g();
    }

    public static void setPayload(EventMessage eventMessage, TrackedPayload payload) {
        eventMessage.zzf = payload;
        eventMessage.zze = 38;
    }

    public static void setTimestamp(EventMessage eventMessage, long timestamp) {
        eventMessage.zzd |= 1;
        eventMessage.zzg = timestamp;
    }

    @Override
    public final Object f(int i) {
        // Request codes are shifted down by one before the switch. An i of 1 returns byte 1, 3
        // builds the schema info from the default instance and the class table below, 4 a new
        // empty message, 5 a builder over the default instance, and 6 the default instance itself.
        // An i of 2 or any other code reaches throw null and raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"", "", "", SessionEvent.class, "", ScreenViewEvent.class, NetworkEvent.class, ProfileMessage2.class, ExperimentFlags.class, ErrorEvent.class, StartupEvent.class, AuthEvent.class, ClickEvent.class, NavigationEvent.class, PerformanceEvent.class, StorageEvent.class, LiteMessage.class, SyncEvent.class, "", SettingsEvent.class, ConfigMessage.class, CrashEvent.class, DownloadEvent.class, UploadEvent.class, MessageProto.class, LifecycleEvent.class, MessageFactory2.class, TrackedPayload.class};
                EventMessage eventMessage = DEFAULT_INSTANCE;
                zje messageInfo = new zje(eventMessage, "", fields);
                return messageInfo;
            case 3:
                return new EventMessage();
            case 4:
                return new EventMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
