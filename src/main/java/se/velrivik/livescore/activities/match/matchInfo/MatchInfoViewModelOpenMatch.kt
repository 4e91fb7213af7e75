/*
 * Maps an OpenMatch action to the match it carries, usable as a stream mapper.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.domain.MatchContract

internal object MatchInfoViewModelOpenMatch: (MatchInfoAction.OpenMatch) -> MatchContract {
    override fun invoke(action: MatchInfoAction.OpenMatch) = action.match
}
