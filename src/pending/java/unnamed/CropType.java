/*
 * Three crop modes, with an entries list built once from values() and shared.
 */
package unnamed;

public enum CropType {

    FULL,

    CROPPED,

    WITH_MAX_SIZE;
    private static final EntryList2 ENTRIES = ComposeUtils4.createEnumEntries(values()); public static EntryList2 getEntries() { return ENTRIES; }

}
