/*
 * Wraps two floats packed into one long; CENTER packs 0.5 and 0.5. Equality and hashing use only
 * packedValue, and the static helpers compare and print raw packed longs without creating an
 * instance.
 */
package unnamed;

public final class TransformOrigin {
   public static final long CENTER = ViewUtils.packFloats(0.5F, 0.5F);
   public static final int STABILITY = 0;
   public final long packedValue;

   public TransformOrigin(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final boolean equalsPacked(long first, long second) {
      return first == second;
   }

   public static String toStringPacked(long packedValue) {
      // Prints the raw long, not the two floats packed inside it.
      return ResourceUtils.concatWithLong("TransformOrigin(packedValue=", packedValue, ")");
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof TransformOrigin) {
         long otherValue = ((TransformOrigin)other).packedValue;
         if (this.packedValue == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return toStringPacked(this.packedValue);
   }
}
