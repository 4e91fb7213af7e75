/*
 * Holds a jje payload and three strings, with one shared default instance built in the static
 * initializer; f answers requests by kind, returning a new instance, a MessageBuilder, a zje or
 * that default.
 */
package unnamed;

public final class MessageData extends fie {

    private static final MessageData DEFAULT_INSTANCE;

    private int bitField;

    private jje payload = jje.b;
    private String label;
    private String description;
    private String token;

    static {
        MessageData instance = new MessageData();
        DEFAULT_INSTANCE = instance;
        k(MessageData.class, instance);
    }

    /**
     * Strings start empty rather than null, so fresh instances and the shared default begin with
     * the same values.
     */
    public MessageData() {
        label = "";
        description = "";
        token = "";
    }

    @Override
    public final Object f(int abstractMessageType) {
        // Kinds are one-based: an argument of 6 maps to case 5 and returns the shared default.
        switch (abstractMessageType - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 1 -> throw null;
            case 2 -> {
                Object[] objects = {"", "", "", "", "", StringInt64Schema.STRING_INT64};
                return new zje(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> {
                return new MessageData();
            }
            case 4 -> {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            default -> throw null;
        }
    }
}
