/*
 * Protobuf-style message whose invokeMethod serves type-tagged requests. Tag 1 returns the byte 1,
 * tag 3 a schema built from the default instance, tag 4 a new instance, tag 5 a builder, and tag 6
 * the shared default instance.
 */
package unnamed;

public final class MessageProto extends ProtoMessageBase {
    private int bitField;
    private ProtoMessageFactory header;
    private ProtoMessage4 body;

    /**
     * Created and registered in the static initializer before any invokeMethod call can return it.
     */
    private static final MessageProto DEFAULT_INSTANCE;

    @Override
    public final Object invokeMethod(int newTypeTag) {
        Object result;
        switch (newTypeTag - 1) {
            case 0:
                return (byte) 1;
            case 2:
                String info = "";
                Object[] objects = {"", "", ""};
                MessageProto defaultInstance = DEFAULT_INSTANCE;
                result = new RawMessageSchema(defaultInstance, info, objects);
                break;
            case 3:
                result = new MessageProto();
                break;
            case 4:
                result = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
        return result;
    }

    static {
        MessageProto messageProto = new MessageProto();
        DEFAULT_INSTANCE = messageProto;
        ProtoMessageBase.registerDefault(MessageProto.class, messageProto);
    }
}
