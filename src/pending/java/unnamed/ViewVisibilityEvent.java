/*
 * Two visibility events. Their entries list is built once from values() at class load, and
 * getEntries returns that same list on every call.
 */
package unnamed;

public enum ViewVisibilityEvent {
    VIEW_APPEAR,
    VIEW_DISAPPEAR;

    private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }
}
