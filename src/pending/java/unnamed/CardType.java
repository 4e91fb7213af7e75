/*
 * Two card kinds; the entries list is built once from values() and getEntries returns that same
 * list.
 */
package unnamed;

public enum CardType {
    TimelineCard,
    SubmissionCard;

    private static final EntryList2 entries = ComposeUtils4.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return entries;
    }
}
