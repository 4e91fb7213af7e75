/*
 * Room query result pairing a stored player with the teams joined to it through the player-team
 * cross-reference table.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import se.velrivik.livescore.domain.PlayerContract

/**
 * Contract members delegate to the embedded player, except teams, which is overridden with the
 * relation result, where cross-reference playerId matches the player's id.
 */
data class FollowedPlayer(
    @Embedded
    val player: FpPlayer,
    @Relation(
        parentColumn = "id",
        entityColumn = "playerId",
        associateBy = Junction(FpPlayerTeamCrossRef::class),
        entity = FpTeam::class
    )
    override val teams: List<FpTeam>,
) : PlayerContract by player
