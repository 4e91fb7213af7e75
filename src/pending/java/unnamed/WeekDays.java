/*
 * Builds an entry list from all DayOfWeek values once, at class load.
 */
package unnamed;

import java.time.DayOfWeek;

public abstract class WeekDays {
    public static final EnumValueList ENTRIES;

    static {
        ENTRIES = ComposeUtils4.createEnumEntries(DayOfWeek.values());
    }
}
