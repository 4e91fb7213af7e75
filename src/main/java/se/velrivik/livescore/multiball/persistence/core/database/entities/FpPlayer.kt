/*
 * Room entity for a stored player that implements the player contract straight from its columns.
 * Team membership lives in the cross-reference table, so this entity's own teams list is always
 * empty and FollowedPlayer supplies the real list. Both lazy properties are ignored on getter and
 * delegate, so Room maps neither one as a column.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import se.velrivik.livescore.domain.CalendarDateContract
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.TeamContract

@Entity(tableName = "fp_player")
data class FpPlayer(
    @PrimaryKey
    override val id: Long,
    override val firstName: String?,
    override val lastName: String?,
    override val nickName: String?,
    override val shirtNumber: Int,
    override val height: Int?,
    override val weight: Int?,
    override val position: Position,
    override val preferredFoot: PreferredFoot,
    override val region: Region?,
    override val sex: Sex?,
    override val birthDate: CalendarDateContract?,
    override val photo: Image?,
    override val analytics: Analytics?,
) : PlayerContract {
    // Entities carry no teams; they are filled in when a player is composed.
    @get:Ignore
    @delegate:Ignore
    override val teams: List<TeamContract> by lazy { emptyList() }

    /**
     * Computed from the contract's default implementation on first read, then reused.
     */
    @get:Ignore
    @delegate:Ignore
    override val displayName: String by lazy { super.displayName }
}
