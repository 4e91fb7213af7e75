/*
 * Immutable pair of two seek positions with value equality, a hash built from both, and a
 * bracketed text form that drops the second end when both are the same.
 */
package unnamed;

public final class BoundsPair {
   public final SeekPosition first;
   public final SeekPosition second;

   public BoundsPair(SeekPosition first, SeekPosition second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o != null && BoundsPair.class == o.getClass()) {
            BoundsPair that = (BoundsPair)o;
            return this.first.equals(that.first) && this.second.equals(that.second);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier combination: a first hash of 2 and a second hash of 5 give
      // 67.
      int result = this.first.hashCode() * 31;
      return this.second.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      SeekPosition first = this.first;
      builder = builder.append(first);
      SeekPosition second = this.second;
      // The middle part is empty when both positions are equal, so a single point prints once;
      // otherwise ", " and the second position follow.
      return ResourceUtils.appendTwo(builder, first.equals(second) ? "" : ", " + second, "]");
   }
}
