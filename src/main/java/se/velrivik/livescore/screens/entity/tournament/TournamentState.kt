/*
 * Screen state for a tournament: loading, failure with its Throwable, or loaded Tournament.
 */
package se.velrivik.livescore.screens.entity.tournament

import se.velrivik.livescore.domain.Tournament

sealed class TournamentState {
    object Progress : TournamentState()

    data class Error(val error: Throwable) : TournamentState()

    data class Content(val tournament: Tournament) : TournamentState()
}
