/*
 * Top-level helpers that derive display values from PlayerStatistics: counts, totals, a rate, and
 * localized strings for substitutions and success percentages. They return null when data is
 * missing or zero, so the stats mapper can pass nothing for that row.
 */
package se.velrivik.livescore.screens.entity.player.stats.mapper

import android.annotation.SuppressLint
import android.content.Context
import se.velrivik.livescore.domain.PlayerStatistics
import se.velrivik.livescore.screens.entity.R
import kotlin.math.roundToInt

/**
 * Missing counts are treated as 0. For example, 10 played minus 3 substituted in gives 7. The
 * result can be negative, and the mapper then drops it.
 */
internal fun PlayerStatistics.getMatchesStarted() = (matchesPlayed ?: 0) - (substitutedIn ?: 0)

/**
 * Null when minutes or goals are null or goals is zero. For example, 450 minutes and 4 goals give
 * 112.5, which roundToInt turns into 113.
 */
internal fun PlayerStatistics.getMinutesPlayedPerGoal(): Int? = minutesPlayed?.let { minutes ->
    goalsScored.takeIf { it != 0 }?.let { goals ->
        (minutes.toFloat() / goals).roundToInt()
    }
}

/**
 * Yellow-red cards are added to both the yellow and the red totals.
 */
internal fun PlayerStatistics.getYellowCardsTotal() = (yellowCards ?: 0) + (yellowRedCards ?: 0)

internal fun PlayerStatistics.getRedCardsTotal() = (redCards ?: 0) + (yellowRedCards ?: 0)

/**
 * Null only when both substitution counts are zero or missing. Otherwise both counts fill the
 * format string, even if one of them is zero.
 */
internal fun PlayerStatistics.getSubstitutionsInOut(context: Context): String? {
    val `in` = substitutedIn ?: 0
    val out = substitutedOut ?: 0
    return if (`in` == 0 && out == 0) {
        null
    } else {
        context.getString(
                R.string.d0,
                `in`,
                out
        )
    }
}

internal fun PlayerStatistics.getPassesSuccessfulPercentage(context: Context) = getPercentage(
        context,
        passesSuccessful,
        passes
)

internal fun PlayerStatistics.getCrossesSuccessfulPercentage(context: Context) = getPercentage(
        context,
        crossesSuccessful,
        crosses
)

internal fun PlayerStatistics.getLongPassesSuccessfulPercentage(context: Context) = getPercentage(
        context,
        longPassesSuccessful,
        longPasses
)

internal fun PlayerStatistics.getTacklesSuccessfulPercentage(context: Context) = getPercentage(
        context,
        tacklesSuccessful,
        tackles
)

internal fun PlayerStatistics.getPenaltiesSavedPercentage(context: Context) = getPercentage(
        context,
        penaltiesSaved,
        penaltiesFaced
)

// region Helpers

@SuppressLint("StringFormatInvalid")
private fun getPercentage(
        context: Context,
        successful: Int?,
        total: Int?
) = if (successful == null || total == null || total == 0) {
    null
} else {
    // Computed in float and then rounded. For example, 7 of 9 gives 77.78, which becomes 78 before
    // it is formatted into the resource string.
    val percents = ((successful.toFloat() / total) * 100).roundToInt()
    context.getString(
            R.string.b,
            percents
    )
}

// endregion
