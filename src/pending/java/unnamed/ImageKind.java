/*
 * Two image kinds, THUMB and TRACK, plus a list of all entries built once from values().
 */
package unnamed;

public enum ImageKind {
    THUMB,
    TRACK;

    private static final EntryList2 $ENTRIES = EnumEntryLists.of(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }
}
