/*
 * Function0 that records the next sync time on a SyncStateHolder and then runs a wrapped action.
 * The kind byte chooses the schedule: 0 sets now plus two hours, 1 sets now plus four hours, and
 * any other value sets the next 08:12 local time in the system zone. In every branch the sync time
 * is written before the action runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedActionRunner implements Function0 {
    public final byte kind;
    public final SyncStateHolder holder;
    public final Function0 action;

    public DelayedActionRunner(SyncStateHolder syncStateHolder, Function0 function0, byte b) {
        this.kind = b;
        this.holder = syncStateHolder;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Function0 function0 = this.action;
        SyncStateHolder syncStateHolder = this.holder;
        switch (b) {
            case 0: {
                // The current instant comes from the shared default time source.
                Instant now = TimeSourceProvider.DEFAULT.now();
                ComposeContent.setNextSyncTime(syncStateHolder, now.plusSecondsAdjusted(FootballUiUtils2.durationOfInt(2, DurationUnit.HOURS)));
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Instant now = TimeSourceProvider.DEFAULT.now();
                ComposeContent.setNextSyncTime(syncStateHolder, now.plusSecondsAdjusted(FootballUiUtils2.durationOfInt(4, DurationUnit.HOURS)));
                function0.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Instant now = TimeSourceProvider.DEFAULT.now();
                LocalDateTimeValue localDateTime = AppUtils2.toLocalDateTime(now, StandingsUi.systemTimeZone());
                // Builds 08:12 on today's local date. At 07:00 that time stays today; at 09:30 the
                // check below moves it to tomorrow.
                LocalDateTimeValue createCalendarDate = MiscUtils3.createCalendarDate(localDateTime.date(), 8, 12);
                // Today's 08:12 has already passed, so move to the next day.
                if (createCalendarDate.dateTime.compareTo(localDateTime.dateTime) <= 0) {
                    // The comparison counts equality as passed, so at exactly 08:12 the next sync
                    // is set for tomorrow.
                    CalendarId date = localDateTime.date();
                    createCalendarDate = MiscUtils3.createCalendarDate(DateMath.plus(date, 1L, Calendar.DAY_UNIT), 8, 12);
                }
                // Converts the local date-time back to an instant in the same system zone used to
                // read the current time.
                ComposeContent.setNextSyncTime(syncStateHolder, AppUtils2.toInstant2(createCalendarDate, StandingsUi.systemTimeZone()));
                function0.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
