/*
 * Builds a list key for a loaded team from its id in the form "team(id)", following the same
 * pattern as the player key.
 */
package se.velrivik.livescore.search

import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.UiState

private object TeamItemKey : (UiState.Loaded<TeamContract>) -> String {
    override fun invoke(it: UiState.Loaded<TeamContract>) = keyOf(it.value)
    private fun keyOf(team: TeamContract) = "team(${team.id})"
}
