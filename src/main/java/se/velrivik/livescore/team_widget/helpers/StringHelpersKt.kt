/*
 * Formats match text for the team widget: a short status label taken from the status detail or
 * score, and a kickoff label whose detail depends on the day distance.
 */
@file:JvmName("StringHelpersKt")

package se.velrivik.livescore.team_widget.helpers

import android.content.Context
import android.text.format.DateFormat

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.team_widget.toShortTextResource
import se.velrivik.livescore.utils.android.DateUtil
import se.velrivik.livescore.utils.uikit.R

fun getCustomMatchStatus(
    match: Match,
    context: Context
): String {
    // Status detail wins. Otherwise a scored match gets k0, and a match with neither yields an
    // empty string.
    val statusCodeResId = if (match.statusDetail == null) {
        if (match.score == null) {
            null
        } else {
            R.string.k0
        }
    } else {
        match.statusDetail?.toShortTextResource()
    }

    return statusCodeResId?.let {
        context.resources.getString(it)
    } ?: ""
}

fun getDateString(kickoffAt: Long, context: Context): String {
    val matchDate = Date(kickoffAt)
    val todayDate = Calendar.getInstance().time

    val daysDifference: Int = DateUtil.getDateDistanceInDays(todayDate, matchDate)
    val calendar = Calendar.getInstance(Locale.getDefault())
    calendar.time = matchDate
    val timeFormat = DateFormat.getTimeFormat(context)
    // Distance 0 shows only the time, and 1 to 6 shows weekday plus time. Any other value,
    // including negatives, falls through to date plus time.
    when (daysDifference) {
        0 -> return timeFormat.format(matchDate)
        in 1..6 -> {
            // DAY_OF_WEEK runs 1 to 7 and matches shortWeekdays, whose index 0 is empty.
            val weekDay = calendar[Calendar.DAY_OF_WEEK]
            val symbols = DateFormatSymbols(Locale.getDefault())
            // trimIndent strips the blank edge lines and the shared indent, e.g. "Tue\n18:00".
            return """
     ${symbols.shortWeekdays[weekDay]}
     ${timeFormat.format(matchDate)}
     """.trimIndent()
        }
    }

    return """
     ${SimpleDateFormat("d MMM", Locale.getDefault()).format(matchDate)}
     ${timeFormat.format(matchDate)}
     """.trimIndent()
}
