package unnamed;

public final class ProtoMessage10 extends ProtoLiteMessage {
    private static final ProtoMessage10 DEFAULT_INSTANCE = new ProtoMessage10();

    static {
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage10.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations by their one-based index.
    @Override
    public final Object dynamicMethod(int i) {
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessage10Builder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage10();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "\u0004\0", null);
        }
        return (byte) 1;
    }
}
