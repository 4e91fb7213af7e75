/*
 * Adds a team picked from search results to the home configuration and emits the resulting edit
 * state. The add runs as a Completable and is tracked for analytics. Only after it completes are
 * home items reloaded and wrapped in an AddItemResult. Failures from the add or the reload become
 * AddItemResult.Error, so the stream ends in a state rather than an error. Player, tournament and
 * empty items are rejected with InvalidOptionForConfiguration.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.home

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.HomeTeamAddedEvent
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItemContent
import se.velrivik.livescore.screens.edit_screen.errors.InvalidOptionForConfiguration
import se.velrivik.livescore.screens.edit_screen.interactors.AddItemInteractor
import se.velrivik.livescore.screens.edit_screen.repository.AddItemResult
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value

class HomeAddItemInteractor(
    private val editRepository: EditRepository,
    private val analyticsEngine: AnalyticsEngine
) : AddItemInteractor {

    override fun add(
        currentState: EditState.Content.SearchResult,
        action: EditAction.AddItem
    ): Observable<EditState> {
        val item = action.item
        // Only Team content reaches the repository. The other kinds produce a failing Completable,
        // which skips the reload and ends up as AddItemResult.Error through onErrorReturn.
        return when (val content = item.content) {
            is SearchItemContent.Team -> {
                // The picked item's id must match a team in searchResultTeams; first throws when
                // no team matches.
                val newTeam = currentState.searchResultTeams.first { it.id == item.id }

                editRepository.addHomeTeam(newTeam).also {
                    // The event is sent while the Completable is being built, before any
                    // subscription, so it does not wait for the add to finish. The index is the
                    // followed-team count before the add: with 3 teams, it is 3.
                    trackHomeTeamAdded(content.team, currentState.teams.size)
                }
            }
            is SearchItemContent.Player,
            is SearchItemContent.Tournament,
            is SearchItemContent.EmptyContent -> Completable.error(
                InvalidOptionForConfiguration(
                    when (item) {
                        is SearchItem.Content.Item -> "There is no " +
                                "possibility of Tournament and Player adding for Home screen"
                        is SearchItem.Content.TopHit -> "There is no " +
                                "possibility of Tournament and Player adding for Home screen, TopHit section"
                    }
                )
            )
        }
            .andThen(Observable.defer { editRepository.getHomeItems() })
            .map {
                // Observable.defer delays the getHomeItems call until the add has completed, so
                // the reload reflects the new team.
                when (it) {
                    is GetItemsResult.Success -> AddItemResult.Success(
                        teams = it.teams,
                        tournaments = it.tournaments,
                        recentSearches = it.recentSearches
                    )
                    is GetItemsResult.Error -> AddItemResult.Error(it.error)
                }.exhaustive
            }
            .onErrorReturn { AddItemResult.Error(it) }
            .map {
                // Every result, success or error, is turned into the next state, based on the
                // search-result state the action came from.
                mapResultToState(currentState, item, it)
            }
    }

    private fun trackHomeTeamAdded(team: Team, teamsPosition: Int) {
        analyticsEngine.track(
            HomeTeamAddedEvent(
                context = Value.HOME_EDIT.value,
                teamName = team.name,
                teamId = team.id.toInt(),
                teamType = when {
                    // National status is checked first, so a national team with an age group is
                    // still reported as national.
                    team.isNational -> Value.TEAM_TYPE_NATIONAL
                    team.ageGroup != null -> Value.TEAM_TYPE_YOUTH
                    else -> Value.TEAM_TYPE_CLUB
                }.value,
                teamIndex = teamsPosition
            )
        )
    }
}
