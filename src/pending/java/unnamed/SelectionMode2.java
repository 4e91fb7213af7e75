/*
 * Three-value enum whose entries list is built once when the class loads, from values();
 * getEntries returns that same object every time.
 */
package unnamed;

public enum SelectionMode2 {
    None,
    Selection,
    Cursor;

    private static final EntryList2 ENTRIES;

    static {
        ENTRIES = ComposeUtils4.createEnumEntries(SelectionMode2.values());
    }

    public static EntryList2 getEntries() {
        return ENTRIES;
    }
}
