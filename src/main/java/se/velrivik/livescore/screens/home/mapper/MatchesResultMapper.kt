/*
 * Builds the home screen state from a result bundle. It maps the merged result to list rows once,
 * filling a fresh tracking map as it goes. It then picks the state subtype from the merged
 * result's subtype. The three network outcomes carry the rows, the ad result and the tracking map,
 * while the two remaining cases drop them.
 */
package se.velrivik.livescore.screens.home.mapper

import se.velrivik.livescore.screens.home.HomeState
import se.velrivik.livescore.screens.home.model.MergedMatchesResult
import se.velrivik.livescore.screens.home.model.ResultBundle
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.kotlin.exhaustive

fun mapMatchesResultToState(matchesResult: ResultBundle): HomeState {
    // Destructuring keeps only the first component of followedItems, used as the followed team
    // list.
    val (followedTeams) = matchesResult.followedItems
    // Starts empty for each call; toMatchListItems puts the inserted ad row here, and the same map
    // instance is handed to the chosen state.
    val trackableItemsMap: MutableMap<String, List<MatchListItem>> = mutableMapOf()
    val matchListItems: List<MatchListItem> =
        matchesResult.mergedMatchesResult.toMatchListItems(
            allFollowedTeams = followedTeams,
            adResult = matchesResult.adResult,
            homeTeams = matchesResult.homeTeams,
            trackableItems = trackableItemsMap,
            matchListEntitiesWithNotifications = matchesResult.matchListEntitiesWithNotifications,
            mutedMatches = matchesResult.mutedMatchIds
        )

    // The rows are already computed at this point, even for EmptyCache and Error.Unknown, which do
    // not use them.
    val homeState = when (val result = matchesResult.mergedMatchesResult) {

        is MergedMatchesResult.Success.NetworkSuccess ->
            HomeState.Content.MatchListItems(
                items = matchListItems,
                adResult = matchesResult.adResult,
                trackableItems = trackableItemsMap
            )

        is MergedMatchesResult.Success.NetworkHttpError ->
            HomeState.Content.Error.Network(
                error = result.error,
                items = matchListItems,
                adResult = matchesResult.adResult,
                trackableItems = trackableItemsMap
            )

        is MergedMatchesResult.Success.NetworkIoError ->
            HomeState.Content.Error.Network(
                error = result.error,
                items = matchListItems,
                adResult = matchesResult.adResult,
                trackableItems = trackableItemsMap
            )

        is MergedMatchesResult.Success.NetworkUnknown -> {
            HomeState.Content.Error.Unknown(
                error = result.error,
                items = matchListItems,
                adResult = matchesResult.adResult,
                trackableItems = trackableItemsMap
            )
        }

        is MergedMatchesResult.EmptyCache -> HomeState.EmptyCache

        is MergedMatchesResult.Error.Unknown -> HomeState.Error(result.error)
    }
    // exhaustive forces the when to be treated as an expression, so each MergedMatchesResult
    // subtype must have a branch.
    return homeState.exhaustive
}
