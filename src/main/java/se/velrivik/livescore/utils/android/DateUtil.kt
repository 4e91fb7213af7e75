/*
 * Turns dates into display text relative to today: yesterday, today and tomorrow labels, a weekday
 * name within the coming week, and otherwise a day-month date, with the time optional. The day
 * distance and the weekday both come from Calendar in the default time zone.
 */
@file:JvmName("DateUtilKt")

package se.velrivik.livescore.utils.android

import androidx.annotation.VisibleForTesting
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private fun getCorrectDateString(daysOfWeek: List<String>, dayOfWeek: Int): String {
    // dayOfWeek is a Calendar constant starting at 1 for Sunday, so the list must start with
    // Sunday; Calendar.MONDAY, which is 2, picks index 1.
    require(daysOfWeek.size >= dayOfWeek)
    require(dayOfWeek > 0)

    // Calendar day of week constants starts at 1 instead of zero
    return daysOfWeek[dayOfWeek - 1]
}

@VisibleForTesting
internal fun getDateDistanceInDays(date1: Date, date2: Date): Int {
    // Each date is moved to midnight by setting AM_PM to AM and the 12-hour HOUR field to 0.
    var calendar1 = Calendar.getInstance()
    calendar1.timeInMillis = date1.time
    calendar1[Calendar.AM_PM] = Calendar.AM
    calendar1[Calendar.SECOND] = 0
    calendar1[Calendar.MINUTE] = 0
    calendar1[Calendar.HOUR] = 0

    var calendar2 = Calendar.getInstance()
    calendar2.timeInMillis = date2.time
    calendar2[Calendar.AM_PM] = Calendar.AM
    calendar2[Calendar.SECOND] = 0
    calendar2[Calendar.MINUTE] = 0
    calendar2[Calendar.HOUR] = 0

    val millisInDay: Long = 24 * 60 * 60 * 1000

    return if (calendar1 == calendar2) 0 else
        Math.round((calendar2.timeInMillis - calendar1.timeInMillis) / millisInDay.toDouble()).toInt()
}

@JvmOverloads
fun Date.getDateString(
    is24HourNotation: Boolean,
    yesterdayText: String,
    todayText: String,
    tomorrowText: String,
    daysOfWeek: List<String>,
    includeTime: Boolean = false,
    includeDayName: Boolean = false,
    includeYear: Boolean = true
): String {
    // Exactly seven names, Sunday first, are needed for the weekday lookups below.
    require(daysOfWeek.size == 7)

    val today = Calendar.getInstance()
    val days = getDateDistanceInDays(today.time, this)

    val timeFormat: DateFormat =
        if (is24HourNotation)
            SimpleDateFormat("HH:mm", Locale.getDefault())
        else
            SimpleDateFormat("h:mm a", Locale.getDefault())

    return when (days) {
        -1 -> if (includeTime) "$yesterdayText ${timeFormat.format(this)}" else yesterdayText
        0 -> if (includeTime) "$todayText ${timeFormat.format(this)}" else todayText
        1 -> if (includeTime) "$tomorrowText ${timeFormat.format(this)}" else tomorrowText
        in 2..6 -> {
            // The today calendar is reused to read this date's weekday, because the distance has
            // already been computed.
            today.timeInMillis = this.time
            val day = today[Calendar.DAY_OF_WEEK]
            val correctDateString = getCorrectDateString(daysOfWeek, day)
            if (includeTime) "$correctDateString ${timeFormat.format(this)}" else correctDateString
        }
        else -> {
            today.timeInMillis = this.time
            val day = today[Calendar.DAY_OF_WEEK]

            val month = if (includeYear) "d MMM yyyy" else "d MMM"
            val monthFormat = SimpleDateFormat(month, Locale.getDefault())

            val timeText = StringBuilder()

            if (includeTime)
                timeText.append("${timeFormat.format(this)} ")

            if (includeDayName)
                timeText.append("${getCorrectDateString(daysOfWeek, day)} ")

            timeText.append(monthFormat.format(this))

            timeText.toString()
        }
    }
}

/**
 * Midnight in the default time zone.
 */
fun Date.setToStartOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time
    calendar[Calendar.MILLISECOND] = 0
    calendar[Calendar.AM_PM] = Calendar.AM
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.HOUR] = 0
    return calendar.time
}
