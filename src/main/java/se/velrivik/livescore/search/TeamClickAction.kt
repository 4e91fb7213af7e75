/*
 * Handles a team click by reporting the team along with its position among the holder's items.
 */
package se.velrivik.livescore.search

import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.UiState

private class TeamClickAction(
    private val onItemClick: (TeamContract, Int) -> Unit,
    private val state: TeamContract,
    private val holder: Holder<UiState.Loaded<TeamContract>>,
) : () -> Unit {
    override fun invoke() = clickTeam()
    /**
     * The lookup wraps the team in a new UiState.Loaded, so finding the position relies on Loaded
     * comparing equal by value.
     */
    private fun clickTeam() = onItemClick(state, holder.items.indexOf(UiState.Loaded(state)))
}
