/*
 * Builds CalendarDate values in GMT in two ways: ofLocalFields lets java.util.Calendar normalise
 * the given fields and reads them back, while ofEpochMillis converts milliseconds by integer
 * arithmetic alone. Both index a Monday-first WeekDay list and a January-first Month list by
 * zero-based position.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateTimeUtils {
   public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");
   /**
    * Days before each month in a common year, indexed from January; March (index 2) gives 59.
    */
   public static final int[] DAYS_BEFORE_MONTH = new int[]{0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
   /**
    * Same table for leap years: from March on each entry is one higher, so March gives 60.
    */
   public static final int[] DAYS_BEFORE_MONTH_LEAP = new int[]{0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};

   public static final CalendarDate ofLocalFields(int second, int minute, int hour, int day, Month month, int year) {
      month.getClass();
      // Calendar is lenient by default, so out-of-range fields roll over (day 32 of January reads
      // back as February 1), which is why every field is read back after setting.
      Calendar calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT);
      calendar.getClass();
      calendar.set(1, year);
      calendar.set(2, month.ordinal());
      calendar.set(5, day);
      calendar.set(11, hour);
      calendar.set(12, minute);
      calendar.set(13, second);
      calendar.set(14, 0);
      // ZONE_OFFSET plus DST_OFFSET; both are zero in GMT, so epochMilli equals getTimeInMillis.
      int timeZoneOffset = calendar.get(15) + calendar.get(16);
      int calculatedSecond = calendar.get(13);
      int calculatedMinute = calendar.get(12);
      int calculatedHour = calendar.get(11);
      // Calendar counts weekdays from Sunday = 1; shift so Monday becomes 0
      int weekdayIndex = (calendar.get(7) + 5) % 7;
      WeekDay.Companion.getClass();
      WeekDay calculatedWeekDay = (WeekDay) WeekDay.getEntries().get(weekdayIndex);
      int calculatedDay = calendar.get(5);
      int calculatedDayOfYear = calendar.get(6);
      int monthIndex = calendar.get(2);
      Month.Companion.getClass();
      Month calculatedMonthItem = (Month) Month.getEntries().get(monthIndex);
      int calculatedYear = calendar.get(1);
      long epochMilli = calendar.getTimeInMillis() + (long)timeZoneOffset;
      return new CalendarDate(calculatedSecond, calculatedMinute, calculatedHour, calculatedWeekDay, calculatedDay, calculatedDayOfYear, calculatedMonthItem, calculatedYear, epochMilli);
   }

   public static final CalendarDate ofEpochMillis(Long timeMillis) {
      // A null argument means the current time.
      long time = timeMillis != null ? timeMillis.longValue() : System.currentTimeMillis();
      // floorDiv and floorMod keep times before 1970 valid: -1 ms gives seconds -1 and secondOfDay
      // 86399, which is 23:59:59 on day -1.
      long seconds = Math.floorDiv(time, 1000L);
      long secondOfDay = Math.floorMod(seconds, 86400L);
      int second = (int)(secondOfDay % 60L);
      int minute = (int)(secondOfDay / 60L % 60L);
      int hour = (int)(secondOfDay / 3600L);
      int daysSince = (int)Math.floorDiv(seconds, 86400L);
      // 1970-01-01 was a Thursday (index 3 when Monday is 0)
      int weekday = (daysSince % 7 + 10) % 7;
      WeekDay.Companion.getClass();
      WeekDay weekDay = (WeekDay) WeekDay.getEntries().get(weekday);
      // Civil-from-days conversion using 400-year eras starting in March
      int z = daysSince + 719468;
      int era;
      int doe;
      if (z >= 0) {
         era = z / 146097;
         doe = z % 146097;
      } else {
         // Floor division for negative z, since 573372 is 719468 minus 146096.
         era = (daysSince + 573372) / 146097;
         doe = z - 146097 * era;
      }
      // yoe is 0 to 399; for time 0 doe is 135080, so yoe is 369 and year 1969 before the January
      // shift.
      int yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
      int year = era * 400 + yoe;
      int doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
      int mp = (5 * doy + 2) / 153;
      int dayOfMonth = doy - ((153 * mp + 2) / 5) + 1;
      // mp counts from March, so mp 10 and 11 become January and February, which belong to the
      // next year; time 0 gives mp 10, day 1 and year 1970.
      int monthIndex = mp < 10 ? mp + 2 : mp - 10;
      if (monthIndex <= 1) {
         year++;
      }
      // dayOfYear is one-based: January 1 gives 1 + 0.
      int dayOfYear = dayOfMonth + (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? DAYS_BEFORE_MONTH_LEAP : DAYS_BEFORE_MONTH)[monthIndex];
      Month.Companion.getClass();
      Month calculatedMonth = (Month) Month.getEntries().get(monthIndex);
      return new CalendarDate(second, minute, hour, weekDay, dayOfMonth, dayOfYear, calculatedMonth, year, time);
   }
}
