/*
 * Formats a kickoff LocalDateTime for display. It reads the device's 24-hour setting and the
 * localized yesterday, today and tomorrow labels from the Context, then delegates to
 * getDateString.
 */
package se.velrivik.livescore.utils.uikit

import android.content.Context
import android.text.format.DateFormat
import org.threeten.bp.LocalDateTime
import se.velrivik.livescore.time.TimeProvider

fun LocalDateTime.kickoffText(context: Context, timeProvider: TimeProvider, withTime: Boolean, alwaysShowWeekday: Boolean, showYear: Boolean): String {
    val is24HourFormat = DateFormat.is24HourFormat(context)

    val yesterday = context.getString(R.string.X4)
    val today = context.getString(R.string.q4)
    val tomorrow = context.getString(R.string.r4)

    return getDateString(this, timeProvider, is24HourFormat, yesterday, today, tomorrow, withTime, alwaysShowWeekday, showYear)
}
