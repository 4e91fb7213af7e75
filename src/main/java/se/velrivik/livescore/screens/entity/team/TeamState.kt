/*
 * Team screen states: loading, failed with its throwable, or showing a team.
 */
package se.velrivik.livescore.screens.entity.team

import se.velrivik.livescore.domain.Team

sealed class TeamState {
    object Progress : TeamState()
    data class Error(val error: Throwable) : TeamState()
    data class Content(val team: Team) : TeamState()
}
