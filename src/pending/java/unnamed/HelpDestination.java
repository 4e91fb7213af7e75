/*
 * Four help destinations. getEntries returns one shared list built from values() in declaration
 * order.
 */
package unnamed;

public enum HelpDestination {

    Home,
    Messages,
    HelpCenter,
    Tickets;

    private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }
}
