/*
 * Two visibility states, with an entries list built once from values().
 */
package unnamed;

public enum Visibility {
    GONE,
    VISIBLE;

    private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }
}
