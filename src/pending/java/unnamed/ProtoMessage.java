/*
 * Message type whose behaviour depends on the integer passed to dispatch; a single default
 * instance is created and registered when the class loads.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ProtoOptions options_;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessage.registerDefault(ProtoMessage.class, protoMessage);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dispatch(int i) {
        // Results by i: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder over the
        // default, and 6 the default itself. 2 and any other value throw NullPointerException
        // through throw null.
        int methodIndex = i - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex != 2) {
            if (methodIndex == 3) {
                return new ProtoMessage();
            }
            if (methodIndex == 4) {
                return new DefaultBuilder(DEFAULT_INSTANCE);
            }
            if (methodIndex == 5) {
                return DEFAULT_INSTANCE;
            }
            throw null;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }
}
