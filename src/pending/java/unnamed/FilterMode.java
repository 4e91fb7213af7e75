package unnamed;

public enum FilterMode {
    Include,
    
    Exclude;
    
    private static final EntryList2 entries = ComposeUtils4.createEnumEntries(values());

    /** Returns all values of this enum. */
    public static EntryList2 getEntries() {
        return entries;
    }
}
