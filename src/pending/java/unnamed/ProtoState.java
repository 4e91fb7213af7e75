/*
 * Message type whose dispatchMethod answers requests by code. Code 1 reports initialized as byte
 * 1, 3 returns message info with the two enum verifiers, 4 a new instance, 5 a builder over the
 * default instance and 6 the shared default instance. The static block registers that default
 * instance for the class.
 */
package unnamed;

public final class ProtoState extends LiteMessageBase {

    private static final ProtoState defaultInstance = new ProtoState();

    // Accessed through the message info built in dispatchMethod.
    private int flagsA;
    private int flagsB;
    private int flagsC;

    @Override
    public final Object dispatchMethod(int i) {
        switch (i - 1) {
            default:
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", EnumVerifiers.kindVerifier, "", EnumVerifiers.stateVerifier};
                ProtoState defaultInstance = ProtoState.defaultInstance;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new ProtoState();
            case 4:
                return new LiteMessageBuilder(ProtoState.defaultInstance);
            case 5:
                return ProtoState.defaultInstance;
        }
    }

    static {
        LiteMessageBase.registerDefaultInstance(ProtoState.class, defaultInstance);
    }
}
