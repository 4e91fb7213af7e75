package se.velrivik.livescore.screens.match_list

import io.reactivex.Single
import io.reactivex.SingleSource
import se.velrivik.livescore.domain.ExternalCalendarBundle

/**
 * Adds the generated match link to the calendar item, falling back to the plain item on error,
 * and pairs it with the tracking value.
 */
private class SubscribeForAddToCalendar1_1(private val viewModel: MatchListViewModelImpl) : (MatchListAction.AddToCalendarClick) -> SingleSource<out Pair<ExternalCalendarBundle, String>> {
    /**
     * A failed link generation never fails this Single: the unchanged item is used instead. Either
     * way, the item is paired with the tracking value for its section.
     */
    override fun invoke(action: MatchListAction.AddToCalendarClick): SingleSource<out Pair<ExternalCalendarBundle, String>> = viewModel.deepLinkGenerator
        .generateShowMatch(action.item.matchId)
        .map { action.item.copy(deepLink = it) }
        .onErrorResumeNext { Single.just(action.item) }
        .map { item ->
            item to viewModel.getMatchItemTrackingValue(action.inFollowedSection)
        }

}
