/*
 * Lite protocol message with a presence bit field, a repeated field and a nested message. One
 * default instance is created and registered when the class loads. dynamicMethod answers the
 * runtime's requests by number.
 */
package unnamed;

public final class ReferrerInfoMessage extends LiteMessageBase {
    private static final ReferrerInfoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private RepeatedField fields;
    private NestedMessage metadata;

    static {
        final ReferrerInfoMessage defaultInstance = new ReferrerInfoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(ReferrerInfoMessage.class, defaultInstance);
    }

    public ReferrerInfoMessage() {
        super();
        // A new message starts with the shared empty list rather than null.
        this.fields = ProtoListHolder.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int n) {
        // The pre-decrement shifts the request number down by one. So 1 returns the byte 1, 3 the
        // message info, 4 a new message, 5 a builder and 6 the default instance. Every other
        // number, such as 2, throws.
        if (--n != 0) {
            if (n != 2) {
                if (n != 3) {
                    if (n == 4) {
                        return new MessageBuilder(ReferrerInfoMessage.DEFAULT_INSTANCE);
                    }
                    if (n != 5) {
                        throw null;
                    }
                    return ReferrerInfoMessage.DEFAULT_INSTANCE;
                }
                return new ReferrerInfoMessage();
            }
            // The message info is tied to the default instance and includes EntryMessage.class
            // among its schema objects.
            return new RawMessageInfo(ReferrerInfoMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", EntryMessage.class, "" });
        }
        return (byte)1;
    }
}
