/*
 * Four-constant enum whose entry list is built once from values() and cached in a static field.
 */
package unnamed;

public enum ExistingWorkPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE;

    private static final EntryList2 ENTRIES;

    static {
        ENTRIES = ComposeUtils4.createEnumEntries(values());
    }

    public static EntryList2 getEntries() {
        return ENTRIES;
    }
}
