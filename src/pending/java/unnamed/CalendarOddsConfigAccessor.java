/*
 * Returns the shared CalendarOddsConfigSerializer.INSTANCE singleton as its serializer on every
 * call.
 */
package unnamed;

public final class CalendarOddsConfigAccessor {
    public final p46 serializer() {
        return CalendarOddsConfigSerializer.INSTANCE;
    }
}
