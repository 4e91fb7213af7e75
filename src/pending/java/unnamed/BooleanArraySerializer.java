/*
 * Serializes boolean arrays through ArraySerializerBase: size reports the array length, toBuilder
 * wraps an existing array in a BooleanArrayBuilder, and readElement decodes the boolean at index i
 * and appends it to that builder.
 */
package unnamed;

public final class BooleanArraySerializer extends ArraySerializerBase {
   public static final BooleanArraySerializer INSTANCE;

   public BooleanArraySerializer(KSerializer kSerializer) {
      super(kSerializer);
   }

   @Override
   public final int size(Object obj) {
      boolean[] array = (boolean[])obj;
      return array.length;
   }

   @Override
   public final void readElement(CompositeDecoder decoder, int i, Object obj) {
      BooleanArrayBuilder builder = (BooleanArrayBuilder)obj;
      builder.append(decoder.decodeBooleanElement(descriptor, i));
   }

   @Override
   public final Object toBuilder(Object obj) {
      boolean[] array = (boolean[])obj;
      return new BooleanArrayBuilder(array);
   }

   static {
      // The shared instance pairs this array serializer with the boolean element serializer.
      INSTANCE = new BooleanArraySerializer(BooleanSerializer.INSTANCE);
   }
}
