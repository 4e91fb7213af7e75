/*
 * Builds a player's suspension line. Period suspensions show a "suspended until" date, and other
 * suspensions show a match count, optionally naming the tournaments of the upcoming matches.
 * Suspension.getInfoText gathers those names and passes its fields to getSuspensionInfoText.
 */
package se.velrivik.livescore.utils.uikit

import android.content.Context
import java.util.LinkedHashSet
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.Suspension
import se.velrivik.livescore.domain.SuspensionType
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.kotlin.exhaustive

fun getSuspensionInfoText(
    context: Context,
    timeProvider: TimeProvider,
    type: SuspensionType?,
    totalMatchesLeft: Int?,
    tournamentNames: Set<String>?,
    suspendedUntil: Long?
) = when (type) {
    SuspensionType.PERIOD -> {
        if (suspendedUntil == null) {
            context.getString(R.string.information_not_available)
        } else {
            // Uses getDateString's defaults, so there is no time. Within yesterday to six days
            // ahead it gives a word or weekday, and otherwise a date with the year.
            val dateString = timeProvider.dateTime(suspendedUntil).getDateString(context, timeProvider)
            context.getString(R.string.suspended_until, dateString)
        }
    }
    // A null type is handled as a match-count suspension. Without totalMatchesLeft, any tournament
    // names are ignored.
    null,
    SuspensionType.TOURNAMENTS,
    SuspensionType.OTHER -> {
        if (totalMatchesLeft == null) {
            context.getString(R.string.suspension_length_not_available)
        } else if (tournamentNames.isNullOrEmpty()) {
            context.resources.getQuantityString(
                R.plurals.suspended_xd_matches,
                totalMatchesLeft, totalMatchesLeft
            )
        } else {
            context.resources.getQuantityString(
                R.plurals.suspended_xd_matches_in_tournaments,
                totalMatchesLeft, totalMatchesLeft, tournamentNames.joinToString(", ")
            )
        }
    }
}.exhaustive

/**
 * The linked set drops repeated names but keeps first-seen order: matches in Cup, League, Cup give
 * "Cup, League".
 */
fun List<Match>.getTournamentNames(): Set<String> = this
    .mapTo(LinkedHashSet()) { match -> match.tournament.name }

fun Suspension.getInfoText(
    context: Context,
    timeProvider: TimeProvider
): String = getSuspensionInfoText(
    context, timeProvider,
    type,
    totalMatchesLeft,
    upcomingMatches?.getTournamentNames(),
    suspendedUntilInMs
)
