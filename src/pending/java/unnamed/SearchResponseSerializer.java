/*
 * Converts a SearchResponse to and from a two-field structure: top_hit at index 0 and hits at
 * index 1. Reading takes either a single pass through both fields in order or a loop over indexes
 * until -1. Either way, seen1 records which fields appeared, bit 1 for the top hit and bit 2 for
 * hits. Writing skips top_hit when it is null and composite.f returns false, and always writes
 * hits.
 */
package unnamed;

public final class SearchResponseSerializer implements jv4 {
   public static final SearchResponseSerializer INSTANCE = new SearchResponseSerializer();
   private static final vba descriptor;

   @Override
   public final p46[] childSerializers() {
      // Entries follow descriptor order: index 0 uses TopHit.Serializer passed through ts2.D, and
      // index 1 uses SearchResponseSerializer2.
      return new p46[]{ts2.D(TopHit.Serializer), SearchResponseSerializer2.INSTANCE};
   }

   @Override
   public final Object deserialize(p33 decoder) {
      vba desc = descriptor;
      e22 composite = decoder.c(desc);
      int seen1;
      TopHit topHit;
      SearchHits hits;
      if(composite.z()) {
         topHit = (TopHit)composite.A(desc, 0, TopHit.Serializer, (Object)null);
         hits = (SearchHits)composite.t(desc, 1, SearchResponseSerializer2.INSTANCE, (Object)null);
         // Both fields were read on this path, so both presence bits are set: 1 | 2 = 3.
         seen1 = 3;
      } else {
         seen1 = 0;
         topHit = null;
         hits = null;
         int reading = 1;

         // Fields may arrive in any order, and seen1 gains a bit for each one read. For example,
         // if only index 1 arrives, seen1 ends as 2 and topHit stays null.
         while(reading != 0) {
            int index = composite.k(desc);
            switch(index) {
            case -1:
               reading = 0;
               break;
            case 0:
               topHit = (TopHit)composite.A(desc, 0, TopHit.Serializer, topHit);
               seen1 |= 1;
               break;
            case 1:
               hits = (SearchHits)composite.t(desc, 1, SearchResponseSerializer2.INSTANCE, hits);
               seen1 |= 2;
               break;
            default:
               // Any index other than -1, 0 or 1 is handed to throwUnknownIndex.
               SerializationHelper.throwUnknownIndex(index);
               return null;
            }
         }
      }

      // Called on both reading paths before the response is built.
      composite.b(desc);
      return new SearchResponse(seen1, topHit, hits);
   }

   @Override
   public final vba getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(xr3 encoder, Object value) {
      SearchResponse response = (SearchResponse)value;
      TopHit topHit = response.topHit;
      vba desc = descriptor;
      f22 composite = encoder.c(desc);
      if(composite.f(desc) || topHit != null) {
         composite.A(desc, 0, TopHit.Serializer, topHit);
      }

      composite.o(desc, 1, SearchResponseSerializer2.INSTANCE, response.hits);
      composite.b(desc);
   }

   static {
      d09 serialDescriptor = new d09("com.zenromex.client.SearchResponse", INSTANCE, 2);
      // top_hit is registered with true and hits with false. serialize matches this: it may skip
      // top_hit but always writes hits.
      serialDescriptor.k("top_hit", true);
      serialDescriptor.k("hits", false);
      descriptor = serialDescriptor;
   }
}
