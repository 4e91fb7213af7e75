/*
 * Protobuf message type with two int fields and two sub-message fields, registered as its class's
 * default instance when the class loads. dispatch answers numbered requests: 1 returns the byte 1,
 * 3 builds the message info, 4 creates a new empty message, 5 creates a builder over the default
 * instance, and 6 returns the default instance.
 */
package unnamed;

public final class ProtoMessage7 extends GeneratedMessage {
    private static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();

    private int zzd;
    private int zze;
    private HeaderMessage zzf;
    private FooterMessage zzg;

    static {
        registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] fields = new Object[]{
                        "",
                        "",
                        EnumVerifiers.DEFAULT_VERIFIER,
                        "",
                        "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 4:
                return new ProtoMessage7();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Any other code throws NullPointerException, because throwing null does so.
                throw null;
        }
    }
}
