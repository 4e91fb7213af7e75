/*
 * Holds one team's match data: loaded team, winner flag, score as text, red-card count.
 */
package se.velrivik.livescore.platform.components.team

import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.UiState

data class TeamInMatchUi(
    val teamUi: UiState.Loaded<TeamContract>,
    val isWinner: Boolean,
    val score: String,
    val redCardsCount: Int
)
