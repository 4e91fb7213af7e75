/*
 * Three coroutine state markers, with an entries list built once from values() at class load.
 */
package unnamed;

public enum CoroutineSingletons {

    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED;
    private static final EntryList2 ENTRIES = ComposeUtils4.createEnumEntries(values());
    public static EntryList2 getEntries() {
           return ENTRIES;
    }
}
