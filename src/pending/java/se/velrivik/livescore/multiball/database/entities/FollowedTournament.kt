/*
 * Room entity for one followed tournament row; id is the primary key and priority may be null.
 */
package se.velrivik.livescore.multiball.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
        tableName = PRIORITIED_TOURNAMENT_TABLE_NAME
)
class FollowedTournament(
        @PrimaryKey
        override val id: Long,
        override val name: String,
        override val priority: Long?,
        override val localPriority: Long
) : TournamentContract
