/*
 * Predicate true for every match status except AFTER, so content passes until that status.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.domain.MatchStatus

internal object MatchInfoViewModelNotAfter: (MatchInfoState.Content) -> Boolean {
    override fun invoke(content: MatchInfoState.Content) = content.match.status != MatchStatus.AFTER
}
