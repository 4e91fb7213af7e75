/*
 * Message with bitField, options and payload fields. dispatchMethod answers the runtime by number:
 * 1 returns byte 1, 3 the message info, 4 a new instance, 5 a builder and 6 the shared default.
 * Any other number reaches throw null, which raises NullPointerException.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage  {

    private int bitField;
    private ProtoOptions options;
    private SettingsMessage payload;

    @Override 
    public final Object dispatchMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte)1);
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }

    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        ProtoMessage2 defaultInstance;
        defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }
}
