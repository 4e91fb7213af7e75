/*
 * Lists three confirmation levels and serves an entry list built once from values().
 */
package unnamed;

public enum ConfirmationLevel {
    Confirmed,
    Rumor,
    All;

    private static final EntryList2 $ENTRIES = CharsetNames.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }
}
