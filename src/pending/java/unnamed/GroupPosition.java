/*
 * Four-constant enum whose entries list is built once from values() when the class loads and is
 * returned by getEntries.
 */
package unnamed;

public enum GroupPosition {
    STANDALONE,
    TOP,
    MIDDLE,
    BOTTOM;

    private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }
}
