/*
 * Reads the ad result from the content state's ad holder, so match list content can be mapped
 * straight to its ad result.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdResult

internal object AdResultOfContent : (MatchListState.Content) -> MatchListAdResult {
    override fun invoke(content: MatchListState.Content): MatchListAdResult =
        content.matchListAdHolder.matchListAdResult
}
