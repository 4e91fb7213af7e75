/*
 * Singleton state named SoldOut: every SoldOutState equals every other and all share one constant
 * hash.
 */
package unnamed;

public final class SoldOutState extends AppHelpers {
   /**
    * Use INSTANCE; equals accepts any SoldOutState, so extra instances still compare equal.
    */
   public static final SoldOutState INSTANCE = new SoldOutState();

   @Override
   public final int hashCode() {
      return 939254113;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SoldOutState)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final String toString() {
      return "SoldOut";
   }
}
