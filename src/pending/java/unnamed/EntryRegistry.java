/*
 * Keeps entries in an EntryList keyed by an int. Each addEntry call wraps the data with the
 * standard mode and returns the new entry.
 */
package unnamed;

public final class EntryRegistry {
    public final EntryList callbacks;
    public int timeoutMillis = 300;

    public EntryRegistry() {
        EntryList empty = EntryLists.empty;
        callbacks = new EntryList();
    }

    public final RegistryEntry addEntry(int flags, Object entryData) {
        RegistryEntry createUnlimitedEntry = new RegistryEntry(entryData, EntryModes.standard);
        callbacks.put(flags, createUnlimitedEntry);
        return createUnlimitedEntry;
    }
}
