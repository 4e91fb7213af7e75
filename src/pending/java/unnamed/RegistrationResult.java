package unnamed;

/**
 * Four registration outcomes, with an entries list built once from values() and cached.
 */
public enum RegistrationResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }
}
