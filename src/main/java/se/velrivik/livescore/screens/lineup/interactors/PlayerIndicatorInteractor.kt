package se.velrivik.livescore.screens.lineup.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.lineup.LineupState

/**
 * Adds the goals, cards and substitutions of the live feed to the players of a lineup state.
 */
interface PlayerIndicatorInteractor {

    fun addPlayerIndicators(viewState: LineupState): Observable<LineupState>
}
