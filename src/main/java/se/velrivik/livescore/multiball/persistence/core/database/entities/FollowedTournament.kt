/*
 * Room entity storing one followed tournament per row, with its contract fields as columns.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.TournamentContract

/**
 * Id alone is the primary key, so writing a tournament with an existing id targets that same row.
 */
@Entity(tableName = "followed_tournaments")
data class FollowedTournament(
    @PrimaryKey
    override val id: Long,
    override val name: String,
    override val badge: Image?,
    override val priority: Long,
    override val localPriority: Long,
    override val region: Region,
    override val sex: Sex?,
    override val ageGroup: Int?,
    override val currentSeason: Season?,
    override val analytics: Analytics?
) : TournamentContract
