package unnamed;

public final class ProtoSchemaMessage extends fie {
    private static final ProtoSchemaMessage DEFAULT_INSTANCE;

    static {
        ProtoSchemaMessage protoSchemaMessage = new ProtoSchemaMessage();
        DEFAULT_INSTANCE = protoSchemaMessage;
        fie.k(ProtoSchemaMessage.class, protoSchemaMessage);
    }

    // Dispatches on the 1-based method index; unsupported indices throw.
    @Override
    public final Object f(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new zje(DEFAULT_INSTANCE, "\u0004\u0000", null);
            case 3:
                return new ProtoSchemaMessage();
            case 4:
                return new y4e(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
