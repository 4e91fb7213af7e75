/*
 * Outcomes of a winner lookup, which PlayerOfTheMatchInteractorImpl turns into closed content, a
 * hidden card or an error state.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import se.velrivik.livescore.domain.Image

sealed class PlayerOfTheMatchWinnerResult {
    data class Success(
        val playerId: Long,
        val playerName: String,
        val playerPhoto: Image?
    ) : PlayerOfTheMatchWinnerResult()

    object NoWinner : PlayerOfTheMatchWinnerResult()

    data class Error(
        val error: Throwable
    ) : PlayerOfTheMatchWinnerResult()
}
