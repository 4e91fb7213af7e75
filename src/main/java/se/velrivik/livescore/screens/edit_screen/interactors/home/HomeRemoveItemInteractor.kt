/*
 * Removes a followed item from the Home edit screen and rebuilds the screen state. Only team items
 * are removed through the repository, and each team removal is reported to analytics. Every other
 * item kind becomes an error Completable. After the removal completes, the home items are fetched
 * again, turned into a RemoveItemResult, and passed to mapResultToState together with the current
 * state and the removed item. Any error in the chain becomes RemoveItemResult.Error instead of
 * ending the stream.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.home

import io.reactivex.Completable
import io.reactivex.Observable

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.HomeTeamRemovedEvent
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.errors.InvalidOptionForConfiguration
import se.velrivik.livescore.screens.edit_screen.interactors.RemoveItemInteractor
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.screens.edit_screen.repository.RemoveItemResult
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value

class HomeRemoveItemInteractor internal constructor(
    private val editRepository: EditRepository,
    private val analyticsEngine: AnalyticsEngine,
) : RemoveItemInteractor() {

    /**
     * teamType checks isNational first, so a national team that also has an ageGroup counts as
     * national. For a list of 3 teams with the removed team at position 0, teamIndex is 2 and
     * index is 1. If the team is not in the list, indexOf returns -1 and index becomes 0.
     */
    private fun trackHomeTeamRemoved(team: Team, list: List<Team>) {
        analyticsEngine.track(
            HomeTeamRemovedEvent(
                context = Value.HOME_EDIT.value,
                teamName = team.name,
                teamId = team.id.toInt(),
                teamType = when {
                    team.isNational -> Value.TEAM_TYPE_NATIONAL
                    team.ageGroup != null -> Value.TEAM_TYPE_YOUTH
                    else -> Value.TEAM_TYPE_CLUB
                }.value,
                teamIndex = list.size - 1,
                index = list.indexOf(team) + 1,
            )
        )
    }

    /**
     * Clearing has no effect on Home: the current state is emitted unchanged.
     */
    override fun clear(currentState: EditState.Content.FollowedItems): Observable<EditState> {
        return Observable.just(currentState)
    }

    /**
     * For non-team items, the error Completable skips andThen, and onErrorReturn turns the
     * InvalidOptionForConfiguration into a RemoveItemResult.Error state.
     */
    override fun removeById(
        currentState: EditState.Content.FollowedItems,
        action: EditAction.RemoveItem
    ): Observable<EditState> = when (val item = action.item) {
        is EditItem.Content.Team -> editRepository.removeHomeTeam(item.id).also {
            // This runs while the stream is being assembled, before subscription, so the event
            // does not wait for the removal to finish. It uses the team list from before the
            // removal.
            trackHomeTeamRemoved(item.team, currentState.teams)
        }
        is EditItem.Content.Tournament -> Completable.error(InvalidOptionForConfiguration(
            "There is no possibility of Tournament removal for Home screen."
        ))
        is EditItem.Content.TopHit -> Completable.error(InvalidOptionForConfiguration(
            "There is no possibility of TopHit removal for Home screen."
        ))
        is EditItem.Content.RecentSearch -> Completable.error(InvalidOptionForConfiguration(
            "There is no possibility of RecentSearch removal for Home screen."
        ))
        is EditItem.Content.Ad -> Completable.error(InvalidOptionForConfiguration(
            "There is no possibility of Ad removal for Home screen."
        ))
    }.andThen(
        Observable.defer {
            // defer delays the getHomeItems call until the removal Completable has completed, so
            // the fetched list already reflects the removal.
            editRepository.getHomeItems()
        }
    )
        .map<RemoveItemResult> {
            // exhaustive makes the when an expression, so a new GetItemsResult subtype fails to
            // compile here.
            when (it) {
                is GetItemsResult.Success ->
                    RemoveItemResult.Success(
                        teams = it.teams,
                        tournaments = it.tournaments,
                        recentSearches = it.recentSearches
                    )
                is GetItemsResult.Error ->
                    RemoveItemResult.Error(it.error)
            }.exhaustive
        }
        .onErrorReturn { RemoveItemResult.Error(it) }
        .map { mapResultToState(currentState, action.item, it) }
}
