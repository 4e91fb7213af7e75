/*
 * Callback that sets the team holder's expanded flag to true; calling it again changes nothing.
 */
package se.velrivik.livescore.search

import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.UiState

internal class ExpandTeamsAction(
    private val holder: Holder<UiState.Loaded<TeamContract>>,
) : () -> Unit {
    override fun invoke() {
        holder.expanded = true
    }
}
