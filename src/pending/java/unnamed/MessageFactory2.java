/*
 * Message type with a bit field and two enum-valued fields. Its static block creates and registers
 * the default instance, and dynamicMethod answers the runtime's requests by code.
 */
package unnamed;

public final class MessageFactory2 extends GeneratedMessage
{
    private static final MessageFactory2 DEFAULT_INSTANCE;
    private int bitField0;
    private int firstEnumValue;
    private int secondEnumValue;

    static {
        final MessageFactory2 messagelite = new MessageFactory2();
        DEFAULT_INSTANCE = messagelite;
        GeneratedMessage.registerDefaultInstance(MessageFactory2.class, messagelite);
    }

    // Returns the init flag, message info, a new instance, a builder or the default instance by method code
    @Override
    public final Object dynamicMethod(final int i) {
        // Subtracting one maps i = 1 to code 0, which returns byte 1, and maps i = 3, 4, 5 and 6
        // to message info, a new instance, a builder and the default instance.
        final int code = i - 1;
        if (code != 0) {
            if (code == 2) {
                return new RawMessageInfo(MessageFactory2.DEFAULT_INSTANCE, "", new Object[] { "", "", EnumVerifiers.firstVerifier, "", EnumVerifiers.secondVerifier });
            }
            if (code == 3) {
                return new MessageFactory2();
            }
            if (code == 4) {
                return new MessageBuilder(MessageFactory2.DEFAULT_INSTANCE);
            }
            if (code != 5) {
                // Any other code, including i = 2, ends here; throwing null raises a
                // NullPointerException.
                throw null;
            }
            return MessageFactory2.DEFAULT_INSTANCE;
        } else {
            return (byte)1;
        }
    }
}
