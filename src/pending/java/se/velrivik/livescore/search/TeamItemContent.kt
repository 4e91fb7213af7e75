/*
 * Draws one loaded team as a Team composable with the package's item modifier, passing a
 * TeamItemClick built from the callback, this state and the holder as its click handler.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.Composable
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.team.Team

internal class TeamItemContent(
    private val state: UiState.Loaded<TeamContract>,
    private val onItemClick: (TeamContract, Int) -> Unit,
    private val holder: Holder<UiState.Loaded<TeamContract>>,
) {
    @Composable
    operator fun invoke() {
        val itemModifier = itemModifier

        Team(
            state, itemModifier, onClick = TeamItemClick(onItemClick, state, holder)
        )
    }
}
