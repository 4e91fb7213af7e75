/*
 * Serializer that turns a Boolean value into the encoder's primitive boolean and back, shared
 * through one INSTANCE and a fixed primitive descriptor named kotlin.Boolean.
 */
package unnamed;

public final class BooleanSerializer implements KSerializer {
   public static final BooleanSerializer INSTANCE = new BooleanSerializer();
   public static final PrimitiveSerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKinds.BOOLEAN);

   @Override
   public final Object deserialize(Decoder decoder) {
      // getClass() on the decoder only serves as a null check before decoding.
      decoder.getClass();
      return decoder.decodeBoolean();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Unboxing cast: a non-Boolean value throws ClassCastException and a null value throws
      // NullPointerException.
      boolean booleanValue = (Boolean)value;
      encoder.getClass();
      encoder.encodeBoolean(booleanValue);
   }
}
