/*
 * Three date component orders, with an entry list built once from values().
 */
package unnamed;

public enum DateOrder {
    DayMonthYear,
    MonthYear,
    DayMonth;

    private static final EntryList2 $ENTRIES = ComposeUtils4.entriesOf(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }
}
