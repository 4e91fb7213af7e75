/*
 * Models each state the home screen can be in as a sealed hierarchy, so a `when` over HomeState
 * can be exhaustive. Init, Error and EmptyCache hold no list, Progress holds a list of items, and
 * every Content subclass carries items, an ad result and trackable items. Content.Error keeps
 * those same fields while adding the failure.
 */
package se.velrivik.livescore.screens.home

import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.core.State
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem

sealed class HomeState : State {
    object Init : HomeState()
    /**
     * Unlike Content.Error, this failure carries no items alongside the error.
     */
    class Error(val error: Throwable) : HomeState()
    data class Progress(val progressItems: List<MatchListItem>) : HomeState()
    object EmptyCache : HomeState()

    sealed class Content : HomeState() {
        abstract val items: List<MatchListItem>
        abstract val adResult: AdResult
        abstract val trackableItems: Map<String, List<MatchListItem>>

        data class MatchListItems(
            override val items: List<MatchListItem>,
            override val adResult: AdResult,
            override val trackableItems: Map<String, List<MatchListItem>>
        ) : Content()

        // Content that is still shown while loading failed
        sealed class Error : Content() {
            // Network and Unknown differ only in type, since both hold the same four fields.
            abstract val error: Throwable

            data class Network(
                override val items: List<MatchListItem>,
                override val error: Throwable,
                override val adResult: AdResult,
                override val trackableItems: Map<String, List<MatchListItem>>
            ) : Content.Error()

            data class Unknown(
                override val items: List<MatchListItem>,
                override val error: Throwable,
                override val adResult: AdResult,
                override val trackableItems: Map<String, List<MatchListItem>>
            ) : Content.Error()
        }
    }
}
