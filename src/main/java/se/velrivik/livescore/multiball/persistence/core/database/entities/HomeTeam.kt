/*
 * Team record implementing TeamContract with the same fields as FollowedTeam plus two priorities;
 * data-class equality also compares both priorities.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.TeamContract

public data class HomeTeam(
    override val id: Long,
    override val name: String,
    override val sex: Sex?,
    override val ageGroup: Int?,
    override val isNational: Boolean,
    override val mainColor: List<Int>,
    override val region: Region,
    val priority: Long?,
    val localPriority: Long,
    override val badgeImage: Image?,
    override val backgroundImage: Image?,
    override val analytics: Analytics?,
) : TeamContract
