/*
 * Predicate that passes only content states whose match status is AFTER.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.domain.MatchStatus

internal class MatchAfterFilter {

    operator fun invoke(it: MatchInfoState.Content): Boolean = it.match.status == MatchStatus.AFTER
}
