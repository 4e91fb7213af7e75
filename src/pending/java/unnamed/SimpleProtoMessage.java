/*
 * A protobuf-lite style message with no fields. invokeMethod answers runtime codes with an
 * initialized marker, empty schema info, new instances, a builder over the default instance, or
 * the default instance itself.
 */
package unnamed;

public final class SimpleProtoMessage extends CompactMessageBase {
    private static final SimpleProtoMessage DEFAULT_INSTANCE;

    static {
        SimpleProtoMessage simpleMessage = new SimpleProtoMessage();
        DEFAULT_INSTANCE = simpleMessage;
        CompactMessageBase.registerDefault(SimpleProtoMessage.class, simpleMessage);
    }

    @Override
    public final Object invokeMethod(int method) {
        int constant = method - 1;
        if (constant != 0) {
            if (constant != 2) {
                if (constant != 3) {
                    if (constant != 4) {
                        // Any code other than 1, 3, 4, 5 or 6 reaches throw null and raises
                        // NullPointerException.
                        if (constant != 5)
                            throw null;
                        return DEFAULT_INSTANCE;
                    }
                    return new EmptyMessageBuilder(DEFAULT_INSTANCE);
                }
                return new SimpleProtoMessage();
            }
            SimpleProtoMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", null);
        }
        return (byte) 1;
    }
}
