/*
 * Turns one ResultBundle of merged matches, follow data, ads and filters into the match list
 * screen state. Display items are built from the merged list first, and the kind of
 * MergedMatchesResult then picks the state class. Cache and unknown failures drop the items and
 * show a full error, network failures keep the items next to the error, and success shows the
 * items with no error.
 */
package se.velrivik.livescore.screens.match_list.mapper

import org.threeten.bp.LocalDate
import se.velrivik.livescore.domain.odds.OddsFormat
import se.velrivik.livescore.screens.match_list.MatchListState
import se.velrivik.livescore.screens.match_list.interactor.ResultBundle
import se.velrivik.livescore.screens.match_list.repository.MergedMatchesResult
import se.velrivik.livescore.screens.match_list.tracking.TrackableMatchListAd
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.kotlin.exhaustive

/**
 * Unqualified names inside come from the ResultBundle through with. The date and today parameters
 * only reach the item builder, while every state carries the bundle's currentDate.
 */
internal fun mapMatchesResultToState(
    matchesResult: ResultBundle,
    date: LocalDate,
    today: LocalDate,
    isLiveScorePlus: Boolean,
    isTodayWithFutureMatches: Boolean,
    oddsFormat: OddsFormat,
    isAdBlockDetected: Boolean
): MatchListState = with(matchesResult) {
    val (teams, tournaments) = followedTeamsAndTournaments
    // The same map instance goes to the builder as trackableItems and is then stored in the state,
    // so the state holds whatever the builder puts in it.
    val matchItems = mutableMapOf<TrackableMatchListAd, List<MatchListItem>>()
    // Destructuring binds by component position, not by name, so these seven names follow the
    // order of the holder's properties, and reordering those properties silently swaps the values
    // here.
    val (
        couponAdResult,
        matchListAdHolder,
        footerAds,
        matchOfTheDayHolders,
        tvListingsBannerAdResult,
        calendarOddsFilterAdHolder,
        matchListPrebidAdVariant
    ) = adsHolder

    // Items are built before the result kind is checked, so they are computed even for the two
    // error cases that then discard them.
    val items = mergedMatchesResult.list.toMatchListItems(
        allFollowedTeams = teams,
        allFollowedTournaments = tournaments,
        allFollowedMatchesIds = followedMatchesIds,
        shouldShowOtherCompetitions = showAllCompetitions,
        couponResult = couponAdResult,
        matchListAdHolder = matchListAdHolder,
        matchListTournamentFooterAdResults = footerAds,
        matchOfTheDayAdHolder = matchOfTheDayHolders,
        tvListingsBannerAdResult = tvListingsBannerAdResult,
        calendarOddsFilterAdHolder = calendarOddsFilterAdHolder,
        trackableItems = matchItems,
        wasAdOfTheDayAdded = matchListPrebidAdVariant,
        matchListEntitiesWithNotifications = matchListEntitiesWithNotifications,
        mutedMatches = mutedMatchIds,
        shouldShowFollowedTeams = showAllFollowedTeamsFlag,
        hidePostponedMatches = !showPostponedMatchesFlag,
        selectedFilters = selectedFilters,
        tvListingsResult = tvListingsResult,
        defaultTvMatchesCount = mergedMatchesResult.tvListingsCount,
        isTvFilterAvailable = isAdBlockDetected,
        date = date,
        today = today,
        oddsResult = matchesOdds,
        isOddsFilterAvailable = isTodayWithFutureMatches,
        chosenOdds = chosenOdds,
        oddsFormat = oddsFormat,
        fromOddsTab = isLiveScorePlus,
        selectedGender = selectedGender
    )
    // This branch's value is the function's result, because it is the last expression of the with
    // block.
    when (val result = mergedMatchesResult) {
        is MergedMatchesResult.Error.Unknown -> MatchListState.Error(
            currentDate,
            result.error
        )
        is MergedMatchesResult.Error.EmptyCache -> MatchListState.Error(
            currentDate,
            result.error
        )
        is MergedMatchesResult.Success.NetworkIoError -> MatchListState.Content.Error.Network(
            currentDate,
            items,
            updateInterval,
            result.error,
            couponAdResult,
            matchListAdHolder,
            footerAds,
            matchOfTheDayHolders,
            tvListingsBannerAdResult,
            calendarOddsFilterAdHolder,
            matchItems,
            selectedFilters
        )
        is MergedMatchesResult.Success.NetworkHttpError -> MatchListState.Content.Error.Network(
            currentDate,
            items,
            updateInterval,
            result.error,
            couponAdResult,
            matchListAdHolder,
            footerAds,
            matchOfTheDayHolders,
            tvListingsBannerAdResult,
            calendarOddsFilterAdHolder,
            matchItems,
            selectedFilters
        )
        is MergedMatchesResult.Success.NetworkUnknown -> MatchListState.Content.Error.Unknown(
            currentDate,
            items,
            updateInterval,
            result.error,
            couponAdResult,
            matchListAdHolder,
            footerAds,
            matchOfTheDayHolders,
            tvListingsBannerAdResult,
            calendarOddsFilterAdHolder,
            matchItems,
            selectedFilters
        )
        is MergedMatchesResult.Success.NetworkSuccess -> MatchListState.Content.MatchListItems(
            currentDate,
            items,
            updateInterval,
            couponAdResult,
            matchListAdHolder,
            footerAds,
            matchOfTheDayHolders,
            tvListingsBannerAdResult,
            calendarOddsFilterAdHolder,
            matchItems,
            selectedFilters
        )
    }.exhaustive
}
