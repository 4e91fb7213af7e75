/*
 * Serializable wrapper around a long match identifier, typed as EntityType.Match. Equality and
 * hashing use only the value, and the string form is Id(value=...).
 */
package unnamed;

@SerializableModel
public final class MatchId implements ComparableValue {
   public static final WorkerStateCompanion Companion = new WorkerStateCompanion();
   public final long value;

   public MatchId(long value) {
      this.value = value;
   }

   /**
    * Static helper that compares two raw ids the same way equals compares wrapped ones.
    */
   public static final boolean equals_impl0(long first, long second) {
      return first == second;
   }

   public static String toString_impl(long value) {
      return StringUtils.concat("Id(value=", value, ")");
   }

   @Override
   public final boolean equals(Object other) {
      // null and any object that is not a MatchId are unequal.
      if (other instanceof MatchId) {
         long otherValue = ((MatchId)other).value;
         if (this.value == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final EntityType getType() {
      return EntityType.Match;
   }

   @Override
   public final long getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return toString_impl(this.value);
   }
}
