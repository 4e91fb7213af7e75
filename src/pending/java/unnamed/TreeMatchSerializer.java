/*
 * Serializer for TreeMatch with four elements: two strings, a MatchId and an ImageRef date.
 * deserialize builds a bit mask of the elements it read and passes it, with the values, to the
 * TreeMatch constructor. serialize writes an element only when it is non-null or f(desc) is true.
 * The descriptor built at class load fixes the element order that both methods use.
 */
package unnamed;

public final class TreeMatchSerializer implements jv4 {
   public static final TreeMatchSerializer INSTANCE;
   private static final vba descriptor;

   @Override
   public final KSerializer2[] childSerializers() {
      v0b stringSerializer = v0b.a;
      return new KSerializer2[]{
              Remember.D(stringSerializer),
              Remember.D(stringSerializer),
              Remember.D(MatchIdSerializer.a),
              Remember.D(DateSerializer.a)
      };
   }

   @Override
   public final Object deserialize(p33 decoder) {
      decoder.getClass();
      vba desc = this.getDescriptor();
      e22 input = decoder.c(desc);
      ImageRef date = null;
      MatchId matchId = null;
      String awayTeamName = null;
      int mask = 0;
      String homeTeamName;
      // When z() is true, all four elements are read in index order in one pass and every mask bit
      // is set, giving 15.
      if (input.z()) {
         v0b stringSerializer = v0b.a;
         mask = 15;
         homeTeamName = (String)input.A(desc, 0, stringSerializer, null);
         awayTeamName = (String)input.A(desc, 1, stringSerializer, null);
         matchId = (MatchId)input.A(desc, 2, MatchIdSerializer.a, null);
         date = (ImageRef)input.A(desc, 3, DateSerializer.a, null);
      } else {
         homeTeamName = null;
         int reading = 1;
         while (reading != 0) {
            // Otherwise indexes are read until -1, and each read sets bit 1 << index: reading only
            // 0 and 3 gives mask 9.
            int index = input.k(desc);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           // An index outside 0 to 3 goes to SerializationErrors.k, and null is
                           // returned without b being called.
                           SerializationErrors.k(index);
                           return null;
                        }

                        date = (ImageRef)input.A(desc, 3, DateSerializer.a, date);
                        mask |= 8;
                     } else {
                        matchId = (MatchId)input.A(desc, 2, MatchIdSerializer.a, matchId);
                        mask |= 4;
                     }
                  } else {
                     awayTeamName = (String)input.A(desc, 1, v0b.a, awayTeamName);
                     mask |= 2;
                  }
               } else {
                  homeTeamName = (String)input.A(desc, 0, v0b.a, homeTeamName);
                  mask |= 1;
               }
            } else {
               reading = 0;
            }
         }
      }

      // Ends decoding before the TreeMatch is built; elements never read stay null with their bits
      // clear.
      input.b(desc);
      return new TreeMatch(mask, homeTeamName, awayTeamName, matchId, date);
   }

   @Override
   public final vba getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(xr3 encoder, Object value) {
      TreeMatch match = (TreeMatch)value;
      encoder.getClass();
      match.getClass();
      ImageRef date = match.d;
      MatchId matchId = match.c;
      String awayTeamName = match.b;
      String homeTeamName = match.a;
      vba desc = this.getDescriptor();
      f22 output = encoder.c(desc);
      // A null element is skipped unless f(desc) is true; the same test guards each of the four
      // elements.
      if (output.f(desc) || homeTeamName != null) {
         output.A(desc, 0, v0b.a, homeTeamName);
      }

      if (output.f(desc) || awayTeamName != null) {
         output.A(desc, 1, v0b.a, awayTeamName);
      }

      if (output.f(desc) || matchId != null) {
         output.A(desc, 2, MatchIdSerializer.a, matchId);
      }

      if (output.f(desc) || date != null) {
         output.A(desc, 3, DateSerializer.a, date);
      }

      output.b(desc);
   }

   static {
      TreeMatchSerializer instance = new TreeMatchSerializer();
      INSTANCE = instance;
      // Four elements, each added with true; their order fixes the indexes 0 to 3 used by both
      // methods.
      d09 generatedDescriptor = new d09("com.zenromex.client.TreeMatch", instance, 4);
      generatedDescriptor.k("home_team_name", true);
      generatedDescriptor.k("away_team_name", true);
      generatedDescriptor.k("", true);
      generatedDescriptor.k("date", true);
      descriptor = generatedDescriptor;
   }
}
