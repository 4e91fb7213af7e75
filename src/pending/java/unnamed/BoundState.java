/*
 * Two-constant enum whose entries list is built once in the static initializer, and getEntries
 * returns that same list.
 */
package unnamed;

public enum BoundState {
   BoundReached,
   Finished;

   private static final CharsetNames $ENTRIES;

   static {
      BoundState[] values = values();
      $ENTRIES = tae.u(values);
   }

   public static CharsetNames getEntries() {
      return $ENTRIES;
   }
}
