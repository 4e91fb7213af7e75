/*
 * Four states of a team search, with an entries list built once from values().
 */
package unnamed;

public enum TeamSearchState {
   PopularTeams,
   Results,
   NothingFound,
   InProgress;

   private static final EnumEntriesList $ENTRIES = EnumEntriesFactory.createEnumEntries(values());

   public static EnumEntriesList getEntries() {
      return $ENTRIES;
   }
}
