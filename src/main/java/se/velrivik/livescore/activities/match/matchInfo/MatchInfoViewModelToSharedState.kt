/*
 * Converts a MatchInfo into shared state through the toMatchInfoSharedState extension, as a
 * function object that streams can map with.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedState
import se.velrivik.livescore.screens.match_info.core.toMatchInfoSharedState

internal object MatchInfoViewModelToSharedState: (MatchInfo) -> MatchInfoSharedState {
    override fun invoke(info: MatchInfo) = info.toMatchInfoSharedState()
}
