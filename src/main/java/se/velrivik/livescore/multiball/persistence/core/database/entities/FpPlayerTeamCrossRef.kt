/*
 * Join table linking players to teams, one row per player-team pair.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key rejects duplicate pairs, and each id column is indexed for lookups from either
 * side.
 */
@Entity(
    primaryKeys = ["teamId", "playerId"],
    indices = [
        Index(value = ["teamId"]),
        Index(value = ["playerId"])
    ]
)
data class FpPlayerTeamCrossRef(
    val playerId: Long,
    val teamId: Long
)
