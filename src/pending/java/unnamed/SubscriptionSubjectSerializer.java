/*
 * Serializer for a subscription subject made of an entity type and a numeric entity id. A
 * descriptor with two required elements is built once at class load. serialize writes both
 * elements in order. deserialize reads them either sequentially or by index and records which ones
 * were seen in a bit mask that it passes to the Subject constructor.
 */
package unnamed;

public final class SubscriptionSubjectSerializer implements GeneratedSerializer {
   public static final SubscriptionSubjectSerializer INSTANCE = new SubscriptionSubjectSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.NotificationsSettings.Subscription.Subject", INSTANCE, 2);
      pluginDescriptor.addElement("entity_type", false);
      pluginDescriptor.addElement("entity_id", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Element 0 uses the lazily resolved serializer stored on Subject, and element 1 uses the
      // long serializer.
      return new KSerializer[]{(KSerializer)Subject.SERIALIZERS[0].getValue(), LongSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      Lazy[] lazyArr = Subject.SERIALIZERS;
      EntityType entityType;
      long entityId;
      int seenMask;
      // Sequential decoding reads both elements in declaration order and marks both as seen: mask
      // 3 sets bits 0 and 1.
      if(compositeDecoder.decodeSequentially()) {
         entityType = (EntityType)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer)lazyArr[0].getValue(), null);
         entityId = compositeDecoder.decodeLongElement(serialDescriptor, 1);
         seenMask = 3;
      } else {
         entityId = 0L;
         boolean reading = true;
         seenMask = 0;
         entityType = null;
         while(reading) {
            // Index -1 ends the loop, and each known index sets its bit; input with only entity_id
            // leaves the entity type null and the mask at 2.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
               case -1:
                  reading = false;
                  continue;
               case 0:
                  entityType = (EntityType)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer)lazyArr[0].getValue(), entityType);
                  seenMask |= 1;
                  break;
               case 1:
                  entityId = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                  seenMask |= 2;
                  break;
               default:
                  // Any other index is reported as unknown and decoding stops.
                  SerializationHelper.throwUnknownIndex(index);
                  return null;
            }
         }
      }

      // Closes the structure before building the result, whichever path read the elements.
      compositeDecoder.endStructure(serialDescriptor);
      return new Subject(seenMask, entityType, entityId);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      Subject value = (Subject)obj;
      encoder.getClass();
      value.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      // Elements are written in descriptor order, the type first and then the id as a long.
      compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer)Subject.SERIALIZERS[0].getValue(), value.type);
      compositeEncoder.encodeLongElement(serialDescriptor, 1, value.value);
      compositeEncoder.endStructure(serialDescriptor);
   }
}
