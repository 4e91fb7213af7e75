/*
 * Maps a content state to the MatchInfo it holds, usable as a stream mapper.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.domain.MatchInfo

internal object MatchInfoViewModelContentMatch: (MatchInfoState.Content) -> MatchInfo {
    override fun invoke(content: MatchInfoState.Content) = content.match
}
