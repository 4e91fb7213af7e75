/*
 * Declares what a lineup screen renders: the theme, one of five lineup content states, a no-data
 * state, and a stream of player taps.
 */
package se.velrivik.livescore.screens.lineup

import io.reactivex.Observable
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer

interface LineupPresenter {
    fun setTheme(theme: AppTheme)
    fun showHomeTeamFormation(homeTeamFormation: LineupState.Content.HomeTeamFormation)
    fun showAwayTeamFormation(awayTeamFormation: LineupState.Content.AwayTeamFormation)
    fun showBothTeamFormation(bothTeamFormation: LineupState.Content.BothTeamFormation)
    fun showLineupNoFormation(lineupNoFormation: LineupState.Content.NoFormation)
    fun showNoLineup(noLineup: LineupState.Content.NoLineup)
    /**
     * Emits the player each time one is clicked in the rendered lineup.
     */
    fun playerClicks(): Observable<LineupPlayer>
    fun showNoData()
}
