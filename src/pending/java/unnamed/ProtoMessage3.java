/*
 * Lite message with two boolean fields and an int bitField. A single default instance is
 * registered when the class loads, and dynamicMethod hands it out.
 */
package unnamed;

public final class ProtoMessage3 extends LiteMessage {
    private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
    private int bitField;
    private boolean sendable;
    private boolean hidden;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    // Answers the runtime's requests by method code: 1 initialization flag, 3 message info,
    // 4 new instance, 5 builder, 6 default instance.
    @Override
    public final Object dynamicMethod(int i) {
        // Shifts the method code to zero-based, so code 1 maps to 0. Code 2, codes below 1 and
        // codes above 6 reach throw null, which throws a NullPointerException.
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            throw null;
                        }
                        // Returns the same object every time: the one registered in the static
                        // block.
                        return ProtoMessage3.DEFAULT_INSTANCE;
                    }
                    // Each call makes a new builder seeded with the default instance.
                    return new LiteMessageBuilder(ProtoMessage3.DEFAULT_INSTANCE);
                }
                // Each call makes a new, separate instance rather than reusing the default.
                return new ProtoMessage3();
            }
            Object[] objArr = {"", "", ""};
            ProtoMessage3 instance = ProtoMessage3.DEFAULT_INSTANCE;
            return new RawMessageInfo(instance, "", objArr);
        }
        return (byte) 1;
    }
}
