/*
 * Serializer for TransfersResponse with two required elements: paging at index 0 and data at index
 * 1. paging always uses PagingSerializer, and the data serializer is read lazily from
 * TransfersResponse.childSerializers. Decoding records which elements arrived as bits in a mask,
 * and the mask goes to the TransfersResponse constructor with both values. Encoding always writes
 * both elements in index order.
 */
package unnamed;

import java.util.List;

public final class TransfersResponseSerializer implements GeneratedSerializer {
   public static final TransfersResponseSerializer INSTANCE = new TransfersResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zenromex.client.TransfersResponse", INSTANCE, 2);
      // The false argument marks each element as not optional.
      generated.addElement("paging", false);
      generated.addElement("data", false);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] serializers = TransfersResponse.childSerializers;
      // Only entry 1 of childSerializers is read, through its Lazy; paging's serializer is fixed.
      return new KSerializer[]{PagingSerializer.INSTANCE, (KSerializer)serializers[1].getValue()};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor descriptor = TransfersResponseSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Lazy[] serializers = TransfersResponse.childSerializers;
      PagingCursor paging;
      List data;
      int mask;
      if (composite.decodeSequentially()) {
         paging = (PagingCursor)composite.decodeSerializableElement(descriptor, 0, PagingSerializer.INSTANCE, null);
         data = (List)composite.decodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), null);
         // The sequential path reads both elements, so the mask is 3 (bits 0 and 1).
         mask = 3;
      } else {
         boolean reading = true;
         mask = 0;
         data = null;
         paging = null;
         while (reading) {
            // The loop ends at index -1. Index 0 sets bit 0, index 1 sets bit 1, and any other
            // index goes to throwUnknownField.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index == 1) {
                     // The earlier data value is passed as the previous value when index 1
                     // repeats.
                     data = (List)composite.decodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), data);
                     mask |= 2;
                     continue;
                  }

                  SerializationHelper.throwUnknownField(index);
                  return null;
               }

               paging = (PagingCursor)composite.decodeSerializableElement(descriptor, 0, PagingSerializer.INSTANCE, paging);
               mask |= 1;
               continue;
            }

            reading = false;
         }
      }

      composite.endStructure(descriptor);
      // Example: a payload with only data gives mask 2 with paging left null, and both are handed
      // to the constructor.
      return new TransfersResponse(mask, paging, data);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TransfersResponse response = (TransfersResponse)value;
      encoder.getClass();
      response.getClass();
      SerialDescriptor descriptor = TransfersResponseSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      Lazy[] serializers = TransfersResponse.childSerializers;
      composite.encodeSerializableElement(descriptor, 0, PagingSerializer.INSTANCE, response.paging);
      composite.encodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), response.data);
      composite.endStructure(descriptor);
   }
}
