/*
 * Four visibility levels, PUBLIC through PRIVATE, with a cached list of entries.
 */
package unnamed;

public enum Visibility3 {
   PUBLIC,
   PROTECTED,
   INTERNAL,
   PRIVATE;

   private static final EntryList $ENTRIES = ComposeUtils4.createEnumEntries(values());

   public static EntryList getEntries() {
      return $ENTRIES;
   }
}
