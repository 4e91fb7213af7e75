/*
 * Models the squad screen as content with preview and full lists, progress carrying items, or
 * error holding its cause.
 */
package se.velrivik.livescore.screens.entity.team.squad

import se.velrivik.livescore.screens.entity.team.adapter.TeamItem

sealed class SquadState {
    data class Content(
        val previewItems: List<TeamItem>,
        val allSquad: List<TeamItem>
    ) : SquadState()

    data class Progress(
        val items: List<TeamItem>
    ) : SquadState()

    data class Error(
        val error: Throwable
    ) : SquadState()
}
