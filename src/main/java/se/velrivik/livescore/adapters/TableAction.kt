/*
 * Actions a table row sends to its listener, such as opening a team.
 */
package se.velrivik.livescore.adapters

import se.velrivik.livescore.legacy.api.model.entities.Team

sealed class TableAction {
    data class OpenTeam(val team: Team, val referral: String) : TableAction()
}
