/*
 * Protobuf message class with a shared default instance, registered when the class loads.
 * newInstance switches on i - 1: 0 gives the byte 1, 2 a RawMessageInfo over the default instance,
 * 3 a new empty message, 4 a builder, and 5 the default instance. Any other value, including i =
 * 2, throws a NullPointerException through throw null.
 */
package unnamed;

public final class ProtoMessage6 extends GeneratedMessage {
    private int flags;
    private int status;
    private FirstPart first;
    private SecondPart second;

    @Override
    public final Object newInstance(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", StatusVerifier.INSTANCE, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage6();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage6 oddsSelection = new ProtoMessage6();
        DEFAULT_INSTANCE = oddsSelection;
        GeneratedMessage.registerDefaultInstance(ProtoMessage6.class, oddsSelection);
    }

    private static final ProtoMessage6 DEFAULT_INSTANCE;
}
