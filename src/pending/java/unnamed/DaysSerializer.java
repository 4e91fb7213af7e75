/*
 * Serializer for Days as a structure with one required int element, days, at index 0. When the
 * format decodes sequentially it reads the element directly. Otherwise it loops over element
 * indices until -1 and rejects any index other than 0. If the element never appears it throws
 * MissingFieldException. The descriptor is built lazily once and shared through INSTANCE.
 */
package unnamed;

import kotlinx.serialization.MissingFieldException;

public final class DaysSerializer implements KSerializer {
   public static final DaysSerializer INSTANCE = new DaysSerializer();
   public static final Lazy lazyDescriptor = LazyBuilderKt.lazy(InitializationMode.PUBLICATION, new DescriptorInit((byte)13));

   @Override
   public final Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean sequential = composite.decodeSequentially();
      // seen starts at 1 because sequential decoding always reads the element. The loop path
      // resets it to 0 and sets it back only when index 0 arrives.
      int seen = 1;
      DaysSerializer serializer = DaysSerializer.INSTANCE;
      int days;
      if (!sequential) {
         days = 0;
         seen = 0;
         while (true) {
            int index = composite.decodeElementIndex(serializer.getDescriptor());
            if (index == -1) {
               break;
            }

            if (index != 0) {
               SerializationErrors.throwUnknownField(index);
               throw null;
            }

            // A repeated index 0 overwrites days, so the last value wins.
            days = composite.decodeIntElement(serializer.getDescriptor(), 0);
            seen = 1;
         }
      } else {
         days = composite.decodeIntElement(serializer.getDescriptor(), 0);
      }

      // endStructure runs before the missing-field check, so the structure is closed even when
      // that check then throws.
      composite.endStructure(descriptor);
      if (seen == 0) {
         throw new MissingFieldException("days", this.getDescriptor().getSerialName());
      }

      return new Days(days);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return (SerialDescriptor)lazyDescriptor.getValue();
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Days days = (Days)value;
      encoder.getClass();
      // Both the encoder and the value are null-checked before encoding begins.
      days.getClass();
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      SerialDescriptor elementDescriptor = INSTANCE.getDescriptor();
      composite.v(0, days.days, elementDescriptor);
      composite.endStructure(descriptor);
   }
}
