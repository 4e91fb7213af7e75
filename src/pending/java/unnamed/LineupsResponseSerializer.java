/*
 * Serializer for LineupsResponse, whose only element, lineups at index 0, is encoded and decoded
 * through LineupsSerializer. One shared INSTANCE uses a descriptor built once in the static block.
 */
package unnamed;

public final class LineupsResponseSerializer implements jv4 {
   public static final LineupsResponseSerializer INSTANCE = new LineupsResponseSerializer();
   private static final vba descriptor;

   @Override
   public p46[] childSerializers() {
      return new p46[]{LineupsSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(p33 decoder) {
      vba descriptor = LineupsResponseSerializer.descriptor;
      e22 composite = decoder.c(descriptor);
      Lineups lineups = null;
      int mask;
      // When z() is true, the single element is read directly at index 0; otherwise indices come
      // from k() until it returns -1.
      if (composite.z()) {
         lineups = (Lineups)composite.t(descriptor, 0, LineupsSerializer.INSTANCE, (Object)null);
         mask = 1;
      } else {
         boolean reading = true;
         mask = 0;

         while(reading) {
            int index = composite.k(descriptor);
            if (index != -1) {
               // Any index but 0 goes to unexpectedIndex, and this method returns null.
               if (index != 0) {
                  SerializationHelper.unexpectedIndex(index);
                  return null;
               }

               // A repeated index 0 passes the earlier value in and keeps the newest; bit 1 of
               // mask records that lineups was seen.
               lineups = (Lineups)composite.t(descriptor, 0, LineupsSerializer.INSTANCE, lineups);
               mask |= 1;
            } else {
               reading = false;
            }
         }
      }

      // b is called on the composite with the same descriptor after all reads, before the mask and
      // value go to the constructor together.
      composite.b(descriptor);
      return new LineupsResponse(mask, lineups);
   }

   @Override
   public void serialize(xr3 encoder, Object value) {
      LineupsResponse response = (LineupsResponse)value;
      vba descriptor = LineupsResponseSerializer.descriptor;
      f22 composite = encoder.c(descriptor);
      composite.o(descriptor, 0, LineupsSerializer.INSTANCE, response.lineups);
      composite.b(descriptor);
   }

   @Override
   public vba getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE is declared above this block, so it is already built when passed here; swapping
      // their order would pass null.
      d09 generatedDescriptor = new d09("com.zenromex.client.LineupsResponse", INSTANCE, 1);
      generatedDescriptor.k("lineups", false);
      descriptor = generatedDescriptor;
   }
}
