/*
 * Three loading states, running from Idle through Loading to Ready, with a cached list of entries.
 */
package unnamed;

public enum LoadState {
    Idle,

    Loading,

    Ready;

    private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }
}
