/*
 * Three modes; getEntries returns a single list built from values() at class load.
 */
package unnamed;

public enum SelectionMode {
    RegionAndGender,
    Region,
    None;

    private static final EnumValueList $ENTRIES = EnumEntryHelpers.createEnumEntries(values());

    public static EnumValueList getEntries() {
        return $ENTRIES;
    }
}
