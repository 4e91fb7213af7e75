/*
 * Declares the startup guide screen's contract. User input enters through the userActions Consumer
 * and submitSearch. Loading state, popular teams, search results, followed teams and a finish
 * signal leave as separate Observables for the view to subscribe to.
 */
package se.velrivik.livescore.startup_guide.ui

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.startup_guide.data.model.PopularTeamsHolder
import se.velrivik.livescore.startup_guide.data.model.SearchState
import se.velrivik.livescore.startup_guide.data.model.StartupGuideAction
import se.velrivik.livescore.startup_guide.data.model.StartupState

interface StartupGuideViewModel {
    val userActions: Consumer<StartupGuideAction>
    fun submitSearch(query: String)
    fun observeLoadingState(): Observable<StartupState>
    fun observePopularTeams(): Observable<PopularTeamsHolder>
    fun observeSearchResults(): Observable<SearchState>
    fun observeFollowingTeams(): Observable<List<ConfigTeam>>
    fun observeStartupGuideFinished(): Observable<Unit>
}
