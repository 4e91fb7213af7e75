/*
 * Two expansion states, with their entries list built once from values() when the class loads.
 */
package unnamed;

public enum ExpansionState {
   Expanded,
   Collapsed;

   private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());

   public static EntryList2 getEntries() {
      return $ENTRIES;
   }
}
