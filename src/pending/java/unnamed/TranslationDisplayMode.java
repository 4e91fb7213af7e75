/*
 * Two display modes, original or translated, with their entries list built once.
 */
package unnamed;

public enum TranslationDisplayMode {
    SHOW_ORIGINAL,
    SHOW_TRANSLATED;

    private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }
}
