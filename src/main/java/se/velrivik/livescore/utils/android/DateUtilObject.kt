package se.velrivik.livescore.utils.android

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The date helpers of DateUtil.kt under the name DateUtil, for callers that reach them as
 * DateUtil.x (Kotlin callers and Java alike), plus the day and countdown checks they use.
 */
object DateUtil {

    @JvmStatic
    @JvmOverloads
    fun getDateString(
        date: Date,
        is24HourNotation: Boolean,
        yesterdayText: String,
        todayText: String,
        tomorrowText: String,
        daysOfWeek: List<String>,
        includeTime: Boolean = false,
        includeDayName: Boolean = false,
        includeYear: Boolean = true
    ): String = date.getDateString(is24HourNotation, yesterdayText, todayText, tomorrowText, daysOfWeek,
        includeTime, includeDayName, includeYear)

    @JvmStatic
    fun setToStartOfDay(date: Date): Date = date.setToStartOfDay()

    @JvmStatic
    fun getDateDistanceInDays(date1: Date, date2: Date): Int =
        se.velrivik.livescore.utils.android.getDateDistanceInDays(date1, date2)

    /** True when both dates fall on the same calendar day in the default time zone. */
    @JvmStatic
    fun isSameDayAs(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance().apply { time = date1 }
        val calendar2 = Calendar.getInstance().apply { time = date2 }
        return calendar1[Calendar.ERA] == calendar2[Calendar.ERA] &&
            calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
            calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }

    /** Whole hours and remaining minutes from now until the given time; (0, 0) once it has passed. */
    @JvmStatic
    fun hoursAndMinsLeft(endTime: Date): Pair<Long, Long> {
        val millisLeft = (endTime.time - System.currentTimeMillis()).coerceAtLeast(0L)
        val hours = TimeUnit.MILLISECONDS.toHours(millisLeft)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisLeft) - TimeUnit.HOURS.toMinutes(hours)
        return Pair(hours, minutes)
    }

    /**
     * Used by subscriptions/mappers toSubscription (a subscription's expiry as the receipt
     * validation answers it): an ISO 8601 UTC time such as 2026-12-31T23:59:59Z; null stays null.
     */
    @JvmStatic
    fun toDate(isoUtcTime: String?): Date? = isoUtcTime?.let {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
    }
}
