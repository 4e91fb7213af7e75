/*
 * Picks the latest and second-latest matches by kickoff and places them in a NearestMatchBundle
 * according to whether the latest falls today or later. An empty list gives the stub bundle.
 */
package se.velrivik.livescore.utils.domain

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.NearestMatchBundle
import se.velrivik.livescore.time.TimeProvider
import java.util.concurrent.TimeUnit

fun getNearestMatches(
    timeProvider: TimeProvider,
    recentMatches: List<Match>,
): NearestMatchBundle {
    val sortedRecentMatches = recentMatches.sortedByDescending { it.kickoffAtInMs }
    val lastMatch = sortedRecentMatches.getOrNull(0)
        ?: return NearestMatchBundle.stub()
    val nextMatch = sortedRecentMatches.getOrNull(1)
    val todayEpochDay = timeProvider.nowZonedDateTime()
        .toLocalDate()
    val lastMatchDate = timeProvider.epochDayToLocalDate(
        TimeUnit.MILLISECONDS.toDays(lastMatch.kickoffAtInMs)
    )
    // Only calendar dates are compared, with the kickoff turned into whole epoch days. For
    // example, a latest match dated today gives (latest, second-latest), while one dated yesterday
    // gives (null, latest).
    return if (lastMatchDate.isAfter(todayEpochDay) || lastMatchDate.isEqual(todayEpochDay)) {
        NearestMatchBundle(
            lastMatch,
            nextMatch,
        )
    } else {
        NearestMatchBundle(
            null,
            lastMatch,
        )
    }
}
