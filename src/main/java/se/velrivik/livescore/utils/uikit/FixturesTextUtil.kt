/*
 * Builds a fixture's competition line for both MatchContract and MatchBundle through one shared
 * helper.
 */
package se.velrivik.livescore.utils.uikit

import android.content.Context
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.utils.uikit.models.MatchBundle

fun MatchContract.fixturesCompetitionSubText(context: Context): String? {
    val series = series
    return getCompetitionSubText(context, series, stages, round)
}

private fun getCompetitionSubText(
    context: Context,
    series: String?,
    stages: List<String>,
    round: Int?
): String? {
    // Falls back to the last stage name when there's no series name
    val seriesName = series ?: stages.lastOrNull().orEmpty()

    val roundFormatted = if (round != null) {
        context.resources.getString(R.string.round_number, round)
    } else ""

    // A name with round 5 gives the name, a dash and the round text. No name gives the round text
    // alone, and neither gives null. An empty, non-null series is not replaced by a stage name.
    val competitionSubText = seriesName + if (seriesName.isNotBlank()) {
        // With no round, trimEnd leaves this blank, so no dash is added.
        val withThinSpace = " $roundFormatted".trimEnd()
        if (withThinSpace.isNotBlank()) {
            " — $withThinSpace"
        } else ""
    } else {
        roundFormatted
    }

    return competitionSubText.ifBlank { null }
}

fun MatchBundle.fixturesCompetitionSubText(context: Context): String? {
    val series = series
    return getCompetitionSubText(context, series, stages, round)
}
