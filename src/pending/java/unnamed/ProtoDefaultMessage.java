/*
 * Message type that registers one shared default instance with LiteMessage as the class loads.
 * dynamicMethod answers numbered requests with that instance, a new instance, a builder on it, or
 * message info built from it.
 */
package unnamed;

public final class ProtoDefaultMessage extends LiteMessage {
    private static final ProtoDefaultMessage DEFAULT_INSTANCE = new ProtoDefaultMessage();
    // Message fields are resolved by name through the message info.
    private int zzd;
    private String zze = "";

    static {
        LiteMessage.registerDefaultInstance(ProtoDefaultMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int i) {
        // Codes are shifted down by one. 1 returns 1, 3 returns message info, 4 a new message, 5 a
        // builder, and 6 the default instance. 2, and anything above 6 or below 1, throws a
        // NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return new MessageInfoData(ProtoDefaultMessage.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoDefaultMessage();
            case 4:
                return new MessageBuilder(ProtoDefaultMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoDefaultMessage.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
