/*
 * Comparer treating two MatchInfo values as equal when their statuses match, ignoring every other
 * field.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.domain.MatchInfo

internal object MatchInfoViewModelSameStatus: (MatchInfo, MatchInfo) -> Boolean {
    override fun invoke(previous: MatchInfo, info: MatchInfo) = previous.status == info.status
}
