/*
 * Serializer for MarketData with five elements: three nullable outcomes and two optional, nullable
 * string ids. When the decoder allows sequential reading, deserialize reads all five in order.
 * Otherwise it loops over the element indices the decoder reports and records each one it sees as
 * a bit in a mask, which is passed to the MarketData constructor. serialize always writes the
 * three outcomes, and writes each id only when it is non-null or the format asks for defaults.
 */
package unnamed;

public final class MarketSerializer implements GeneratedSerializer {
   public static final MarketSerializer INSTANCE = new MarketSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The true flag marks the two ids as optional, which is what lets serialize leave them out.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.Market", INSTANCE, 5);
      generatedDescriptor.addElement("away_outcome", false);
      generatedDescriptor.addElement("draw_outcome", false);
      generatedDescriptor.addElement("home_outcome", false);
      generatedDescriptor.addElement("match_source_id", true);
      generatedDescriptor.addElement("source_id", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer outcomeSerializer = OutcomeSerializer.INSTANCE;
      // The order must match descriptor indices 0 to 4: three outcomes, then the two ids.
      return new KSerializer[]{outcomeSerializer, outcomeSerializer, outcomeSerializer, ComposeUtils5.asNonNullableDescriptor(StringSerializer.instance), ComposeUtils5.asNonNullableDescriptor(StringSerializer.instance)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor descriptor = MarketSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Outcome awayOutcome;
      Outcome drawOutcome;
      Outcome homeOutcome;
      String matchSourceId;
      String sourceId;
      int mask;
      // Sequential mode takes every element as present in index order, so all five mask bits are
      // set at once (31).
      if (input.decodeSequentially()) {
         OutcomeSerializer outcomeSerializer = OutcomeSerializer.INSTANCE;
         awayOutcome = (Outcome)input.decodeNullableElement(descriptor, 0, outcomeSerializer, null);
         drawOutcome = (Outcome)input.decodeNullableElement(descriptor, 1, outcomeSerializer, null);
         homeOutcome = (Outcome)input.decodeNullableElement(descriptor, 2, outcomeSerializer, null);
         StringSerializer stringSerializer = StringSerializer.instance;
         matchSourceId = (String)input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
         sourceId = (String)input.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
         mask = 31;
      } else {
         awayOutcome = null;
         drawOutcome = null;
         homeOutcome = null;
         matchSourceId = null;
         sourceId = null;
         boolean reading = true;
         // Bits 1, 2, 4, 8 and 16 stand for indices 0 to 4; for example, input holding only
         // away_outcome and source_id yields a mask of 17.
         mask = 0;

         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
               // -1 is the decoder's signal that no elements remain.
               case -1:
                  reading = false;
                  break;
               case 0:
                  // If the same index appears again, the value read earlier is passed as the
                  // previous value instead of null.
                  awayOutcome = (Outcome)input.decodeNullableElement(descriptor, 0, OutcomeSerializer.INSTANCE, awayOutcome);
                  mask |= 1;
                  break;
               case 1:
                  drawOutcome = (Outcome)input.decodeNullableElement(descriptor, 1, OutcomeSerializer.INSTANCE, drawOutcome);
                  mask |= 2;
                  break;
               case 2:
                  homeOutcome = (Outcome)input.decodeNullableElement(descriptor, 2, OutcomeSerializer.INSTANCE, homeOutcome);
                  mask |= 4;
                  break;
               case 3:
                  matchSourceId = (String)input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.instance, matchSourceId);
                  mask |= 8;
                  break;
               case 4:
                  sourceId = (String)input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.instance, sourceId);
                  mask |= 16;
                  break;
               default:
                  // Any index outside 0 to 4 is handed to the unknown-index helper.
                  SerializationHelper.throwUnknownIndex(index);
                  return null;
            }
         }
      }

      // endStructure is called in both modes only after every element read and before the result
      // is built.
      input.endStructure(descriptor);
      return new MarketData(mask, awayOutcome, drawOutcome, homeOutcome, matchSourceId, sourceId);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      MarketData market = (MarketData)value;
      encoder.getClass();
      market.getClass();
      SerialDescriptor descriptor = MarketSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      OutcomeSerializer serializer = OutcomeSerializer.INSTANCE;
      Outcome awayOutcome = market.awayOutcome;
      String sourceId = market.sourceId;
      String matchSourceId = market.matchSourceId;
      output.encodeNullableElement(descriptor, 0, serializer, awayOutcome);
      output.encodeNullableElement(descriptor, 1, serializer, market.drawOutcome);
      output.encodeNullableElement(descriptor, 2, serializer, market.homeOutcome);
      // The ids are skipped when null unless the format asks to encode defaults; the outcomes have
      // no such check and are written even when null.
      if (output.shouldEncodeElementDefault(descriptor) || matchSourceId != null) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.instance, matchSourceId);
      }

      if (output.shouldEncodeElementDefault(descriptor) || sourceId != null) {
         output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.instance, sourceId);
      }

      output.endStructure(descriptor);
   }
}
