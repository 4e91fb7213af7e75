/*
 * Formats dates and supplies localized short weekday names. populateWeekdays looks up the locale
 * in weekdayCache. On a miss it builds a WeekdayList from ICU short weekday names and stores it,
 * then hands the list to the collector wrapped in a success state. formatDate lets the caller's
 * block configure a fresh DateBuilderImpl, fills a DateValues from the date's fields, and formats
 * it into a string. formatDateTime defers to java.time formatting.
 */
package unnamed;

import android.icu.text.DateFormatSymbols;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class LocalDateFormatter {
    public static final void populateWeekdays(final WeekdaySink collector, final Locale locale) {
        // Calling getClass makes a null locale fail with NullPointerException before any lookup.
        locale.getClass();

        WeekdayList EMPTY = WeekdayList.EMPTY;

        Map cache = LocalDateFormatter.weekdayCache;

        // A cache hit skips all ICU work. Entries are added only on a miss, one per locale, and
        // this class never removes them.
        Object cached = cache.get(locale);
        if (cached == null) {
            // ICU's short weekday array is indexed by calendar day constants. Slot 0 holds no day
            // and slot 1 is Sunday, which is why the count below subtracts two.
            final String[] relevantDaysArray = DateFormatSymbols.getInstance(locale).getShortWeekdays();

            String firstDay = relevantDaysArray[1];
            // Initialize remaining days in order
            {
                List list;
                {
                    List EMPTY2;
                    relevantDaysArray.getClass();
                    // k is how many trailing names to take. Example: the usual eight-slot array
                    // gives k = 6, and slice(2, 8) takes the names for Monday through Saturday.
                    int k = relevantDaysArray.length - 2;
                    if (k < 0) {
                        k = 0;
                    }
                    if (k >= 0) {
                        // A k of 0 yields an empty list and a k of 1 yields a single-element list
                        // of the last name, so short arrays still produce a result.
                        if (k != 0) {
                            int l = relevantDaysArray.length;
                            if (k >= l) {
                                EMPTY2 = DecodeUtil.fromArray(
                                        relevantDaysArray);
                            } else if (k == 1) {
                                EMPTY2 = as1.singletonListOf(
                                        relevantDaysArray[l - 1]);
                            } else {
                                EMPTY2 = ArrayUtil.asList(
                                        ArrayUtil.slice(
                                                relevantDaysArray,
                                                l - k, l
                                        )
                                );
                            }
                        } else {
                            EMPTY2 = DefaultValues.EMPTY_LIST;
                        }
                    } else {
                        kd0.throwIllegalArgumentObject(
                                ny4.concatWithInt(k, "Requested element count ", " is less than zero.")
                        );
                        EMPTY2 = null;
                    }
                    // CollectionsKt.c0 receives those trailing names and the Sunday name, and its
                    // result backs the cached WeekdayList.
                    list = CollectionsKt.c0(
                            (Collection) EMPTY2,
                            firstDay
                    );
                }

                WeekdayList created = new WeekdayList(list);
                cache.put(locale, created);
                cached = created;
            }
        }
        final WeekdayList weekdays = (WeekdayList) cached;
        // The collector must be a Responder, or this cast throws ClassCastException.
        final Responder responder = ((Responder) collector);

        responder.respond(
                new SuccessState(
                        new ListSnapshot(weekdays)
                )
        );
    }
    
    public static final String formatDate(
            final CalendarId calendarDate, final Function1 block) {
        calendarDate.getClass();

        CalendarId.Companion.getClass();

        // The builder is created and configured on every call, so block runs once for each date
        // formatted.
        DateBuilder builder =
                new DateBuilderImpl(
                        new gc0((byte) 0)
                );
        block.invoke(builder);

        DateResult formatter = builder.build();

        StringBuilder stringBuilder = new StringBuilder();

        DateValues data = new DateValues();

        LocalDate localDate = calendarDate.date;

        Integer year = Integer.valueOf(
                localDate.getYear());

        DateFields dateFields = data.fields;
        dateFields.year = year;

        ek7 month = calendarDate.getMonth();
        month.getClass();
        
        // The month is stored one-based from its enum ordinal, so ordinal 0 becomes 1.
        dateFields.month = Integer.valueOf(
                month.ordinal() + 1
        );

        Integer dayOfMonth = Integer.valueOf(
                localDate.getDayOfMonth());

        data.day = dayOfMonth.intValue();


        DayOfWeekType dayOfWeek = calendarDate.getDayOfWeek();

        dayOfWeek.getClass();

        // The weekday follows the same one-based rule, taken from the DayOfWeekType ordinal.
        data.weekday = dayOfWeek.ordinal() + 1;

        data.dayOfYear = localDate.getDayOfYear();

        DateFormatter dateFormatter = formatter.formatter;

        dateFormatter.format(
                data,
                stringBuilder,
                false
        );

        return stringBuilder.toString();
    }

    public static final String formatDateTime(final DateTimeHolder dateTime, final DateTimeFormatter formatter) {
        dateTime.getClass();

        // Any DateTimeException thrown by java.time's format reaches the caller unchanged.
        return dateTime.value.format(formatter);
    }

    /**
     * Maps each Locale to its WeekdayList. Being a LinkedHashMap, it keeps locales in insertion
     * order.
     */
    public static final LinkedHashMap weekdayCache;

    static {
        new LinkedHashMap();
        weekdayCache = new LinkedHashMap();
    }
}
