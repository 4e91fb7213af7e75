@file:JvmName("DateKt")

package se.velrivik.livescore.utils.android

import java.util.Calendar
import java.util.Date

fun Date.setToStartOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    // HOUR is the 12-hour field, so AM plus HOUR 0 means midnight; milliseconds are cleared.
    calendar[Calendar.MILLISECOND] = 0
    calendar[Calendar.AM_PM] = Calendar.AM
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.HOUR] = 0

    return calendar.time
}
