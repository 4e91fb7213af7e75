/*
 * Three profile screen tabs, each carrying a display string equal to its name, with an entry list
 * built once.
 */
package unnamed;

public enum ProfileTab {
    Profile("Profile"),
    Statistics("Statistics"),
    Career("Career");

    private final String value;

    private static final EntryList2 $ENTRIES = CharsetNames.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }

    ProfileTab(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
