package se.velrivik.livescore.screens.top_scorers

import se.velrivik.livescore.domain.TopScorer

/**
 * What the top-scorers list shows: nothing loaded yet, or the scorers in a sort order, either as
 * fetched (Default) or with the ad's odds added to them (WithOdds).
 */
sealed class TopScorersState {
    object Init : TopScorersState()

    sealed class Content : TopScorersState() {
        abstract val data: List<TopScorer>
        abstract val sortOrder: SortOrderType

        data class Default(override val data: List<TopScorer>, override val sortOrder: SortOrderType) : Content()
        data class WithOdds(override val data: List<TopScorer>, override val sortOrder: SortOrderType) : Content()
    }
}
