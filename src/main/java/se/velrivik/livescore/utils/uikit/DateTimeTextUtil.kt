/*
 * Builds relative date texts and elapsed-time texts for the UI. getDateString picks a word
 * (yesterday, today, tomorrow), a weekday name or a full date from the day distance to the time
 * provider's current date. kickoffText moves a zoned kickoff into the device zone before calling
 * it. The two distance functions break a Duration into whole days, hours and minutes and report
 * the largest unit that is not zero.
 */
package se.velrivik.livescore.utils.uikit

import android.content.Context
import android.text.format.DateFormat
import java.util.Locale
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.uikit.match_item.kickOffTimeFormat24

@JvmOverloads
fun LocalDateTime.getDateString(
    context: Context,
    timeProvider: TimeProvider,
    use24Hour: Boolean = DateFormat.is24HourFormat(context),
    yesterdayText: String = context.getString(R.string.yesterday),
    todayText: String = context.getString(R.string.today),
    tomorrowText: String = context.getString(R.string.tomorrow),
    includeTime: Boolean = false,
    includeWeekday: Boolean = false,
    includeYear: Boolean = true
): String {
    val today = timeProvider.nowDate()
    // Whole days from the provider's date to this value, negative for the past.
    val delta = ChronoUnit.DAYS.between(today, this)
    val locale = Locale.getDefault()
    val dateFormat = if (!use24Hour) {
        DateTimeFormatter.ofPattern("hh:mm a").withLocale(locale)
    } else {
        kickOffTimeFormat24.withLocale(locale)
    }
    // Starting with the yesterday text makes a delta of -1 without includeTime return it
    // unchanged.
    var deltaString = yesterdayText
    when (delta) {
        -1L -> {
            if (includeTime) {
                deltaString = "$yesterdayText ${dateFormat.format(this)}"
            }
        }
        0L -> deltaString = if (includeTime) "$todayText ${dateFormat.format(this)}" else todayText
        1L -> deltaString = if (includeTime) "$tomorrowText ${dateFormat.format(this)}" else tomorrowText
        in 2 until 7 -> {
            deltaString = dayOfWeek.getDisplayName(TextStyle.FULL, locale).capitalize()
            if (includeTime) {
                deltaString += " ${dateFormat.format(this)}"
            }
        }
        else -> {
            val yearFormatString = if (includeYear) " yyyy" else ""
            val dateFormatter = DateTimeFormatter.ofPattern("d MMM$yearFormatString").withLocale(locale)
            val timePrefix = if (includeTime) "${dateFormat.format(this)} " else ""
            val weekdayPrefix =
                if (includeWeekday) "${dayOfWeek.getDisplayName(TextStyle.FULL, locale).capitalize()} " else ""
            deltaString = "$timePrefix$weekdayPrefix${dateFormatter.format(this)}"
        }
    }
    return deltaString
}

fun Context.textDistanceBetween(start: ZonedDateTime, end: ZonedDateTime): String {
    val duration = Duration.between(start, end)
    // toDays truncates, so 47 hours count as one day and 23 hours as zero.
    val days = duration.toDays()
    return when {
        days == 0L -> {
            val hours = duration.toHours()

            when (hours) {
                0L -> {
                    var minutes = duration.toMinutes()

                    // Zero and one minute both give the one-minute text. 90 minutes reach hours 1
                    // and give the one-hour text.
                    if (minutes in 0L..1L) {
                        getString(R.string.x1_minute_ago)
                    } else {
                        getString(R.string.xd_minutes_ago, minutes)
                    }
                }

                1L -> {
                    getString(R.string.x1_hour_ago)
                }

                else -> {
                    getString(R.string.xd_hours_ago, hours)
                }
            }
        }

        days == 1L -> {
            getString(R.string.x1_day_ago)
        }

        else -> {
            getString(R.string.xd_days_ago, days)
        }
    }
}

fun Context.textUpdatedDistanceBetween(start: ZonedDateTime, end: ZonedDateTime): String {
    val resource = resources

    var duration = Duration.between(start, end)

    // The same truncation applies: 2 hours 59 minutes yields hours 2. Each count is passed twice,
    // once to pick the plural form and once as the number shown.
    var days: Int = duration.toDays().toInt()

    if (days == 0) {
        val hours = duration.toHours().toInt()

        if (hours == 0) {
            val minutes = duration.toMinutes().toInt()

            // Anything under one full minute reads as updated just now.
            if (minutes == 0) {
                return resource.getString(R.string.updated_just_now)
            } else {
                return resource.getQuantityString(R.plurals.updated_xd_minutes_ago, minutes, minutes)
            }
        } else {
            return resource.getQuantityString(R.plurals.updated_xd_hours_ago, hours, hours)
        }
    } else {
        return resource.getQuantityString(R.plurals.updated_xd_days_ago, days, days)
    }
}

/**
 * The kickoff as a date text (getDateString) in the device's time zone.
 */
fun ZonedDateTime.kickoffText(
    context: Context,
    timeProvider: TimeProvider,
    includeTime: Boolean,
    includeWeekday: Boolean,
    includeYear: Boolean
): String = withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().getDateString(
    context,
    timeProvider,
    includeTime = includeTime,
    includeWeekday = includeWeekday,
    includeYear = includeYear
)
