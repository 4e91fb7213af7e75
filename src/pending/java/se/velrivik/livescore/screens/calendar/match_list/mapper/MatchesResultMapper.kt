/*
 * Turns a loaded match bundle into the match list screen state. The match list is first flattened
 * into adapter items, and then the kind of merged result picks the state class that wraps them.
 * Success and network failures keep the items, so matches stay listed next to the error. The two
 * hard error kinds carry only the date.
 */
package se.velrivik.livescore.screens.calendar.match_list.mapper

import se.velrivik.livescore.screens.calendar.match_list.MatchListState
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.adapter.mappers.toMatchListItems
import se.velrivik.livescore.screens.calendar.match_list.interactor.ResultBundle
import se.velrivik.livescore.screens.calendar.repository.MergedMatchesResult
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.kotlin.exhaustive

/**
 * The receiver of the with block is the followed teams and tournaments pair, so first and second
 * below are its teams and tournaments.
 */
fun mapMatchesResultToState(
    isToday: Boolean,
    matchesResult: ResultBundle,
    timeProvider: TimeProvider
): MatchListState = with(matchesResult.followedTeamsAndTournaments) {
    // The same map instance goes to the item builder and to every content state, so all of them
    // share one section title map.
    val sectionMap = mutableMapOf<String, List<MatchListItem>>()

    // Coupon and ad results reach both the item builder and the states, but the feature flag goes
    // only to the item builder.
    val (couponResult, adResult, isAdsFeatureEnabled) = matchesResult.adsHolder
    // Items are built before the result kind is checked, so they are computed even for the two
    // error kinds that discard them. liveFirst needs both the live flag and today: a live flag on
    // a past date gives false.
    val items: List<MatchListItem> = matchesResult.mergedMatchesResult.list.toMatchListItems(
        teams = first,
        tournaments = second,
        followedMatchesIds = matchesResult.followedMatchesIds,
        liveFirst = matchesResult.liveMatchesFlag && isToday,
        sortOrder = matchesResult.sortOrderType,
        showAllCompetitions = matchesResult.showAllCompetitions,
        couponResult,
        adResult,
        timeProvider,
        sectionMarkerToTitle = sectionMap,
        isAdsFeatureEnabled = isAdsFeatureEnabled
    )

    // IO and HTTP failures both become the network error state with the failure attached. An empty
    // cache or an unknown merge error gives a bare error state holding only the date.
    when (val mergerResult = matchesResult.mergedMatchesResult) {
        is MergedMatchesResult.Success.NetworkSuccess -> MatchListState.Content.MatchListItems(
            historyDate = matchesResult.currentDate,
            items = items,
            errorPeriod = matchesResult.updateInterval,
            isNetworkAvailable = matchesResult.isNetworkAvailable,
            couponResult = couponResult,
            sectionMarkerToTitle = sectionMap
        )
        is MergedMatchesResult.Success.NetworkIoError -> MatchListState.Content.Error.Network(
            historyDate = matchesResult.currentDate,
            items = items,
            errorPeriod = matchesResult.updateInterval,
            networkError = mergerResult.error,
            isNetworkAvailable = matchesResult.isNetworkAvailable,
            couponResult = couponResult,
            sectionMarkerToTitle = sectionMap
        )
        is MergedMatchesResult.Success.NetworkHttpError -> MatchListState.Content.Error.Network(
            historyDate = matchesResult.currentDate,
            items = items,
            errorPeriod = matchesResult.updateInterval,
            networkError = mergerResult.error,
            isNetworkAvailable = matchesResult.isNetworkAvailable,
            couponResult = couponResult,
            sectionMarkerToTitle = sectionMap
        )
        is MergedMatchesResult.Error.EmptyCache -> MatchListState.Error(matchesResult.currentDate)
        is MergedMatchesResult.Error.Unknown -> MatchListState.Error(matchesResult.currentDate)
        is MergedMatchesResult.Success.NetworkUnknown -> {
            MatchListState.Content.Error.Unknown(
                historyDate = matchesResult.currentDate,
                items = items,
                errorPeriod = matchesResult.updateInterval,
                networkError = mergerResult.error,
                isNetworkAvailable = matchesResult.isNetworkAvailable,
                couponResult = couponResult,
                sectionMarkerToTitle = sectionMap
            )
        }
    }
}.exhaustive
