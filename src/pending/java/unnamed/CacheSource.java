/*
 * Lists four cache sources; getEntries returns an entry list built once from values().
 */
package unnamed;

public enum CacheSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK;

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }

    private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());
}
