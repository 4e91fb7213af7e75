/*
 * Passes a content state only when getHasOdds returns true for its selected filters.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.screens.match_list.ui.adapter.getHasOdds

object HasOddsFilter : ((MatchListState.Content) -> Boolean) {
    override fun invoke(content: MatchListState.Content) = getHasOdds(content.selectedFilters)
}
