/*
 * Names two outcomes, Cancel and Clear, and exposes them as a prebuilt entry collection.
 */
package unnamed;

public enum ClearOption {
    Cancel,
    Clear;

    private static final EntryCollection entries = EnumEntryUtils.createEnumEntries(values());

    public static EntryCollection getEntries() {
        return entries;
    }
}
