/*
 * Reads and writes plain strings as the primitive STRING kind under the serial name
 * "kotlin.String". One shared instance is created when the class loads.
 */
package unnamed;

public final class StringSerializer implements KSerializer {
    public static final StringSerializer instance;
    public static final PrimitiveSerialDescriptor stringDescriptor;

    static {
        StringSerializer obj = new StringSerializer();
        instance = obj;
        stringDescriptor = new PrimitiveSerialDescriptor("kotlin.String", SerialKinds.STRING);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        return decoder.v();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return stringDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        String str = (String) value;
        encoder.getClass();
        // These getClass calls throw NullPointerException on a null encoder or a null value before
        // anything is written.
        str.getClass();
        encoder.encodeString(str);
    }
}
