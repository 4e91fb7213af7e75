/*
 * Holds one team's contract fields as an immutable value implementing TeamContract, adding no
 * logic of its own.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.TeamContract

/**
 * Data-class equality compares every field, including mainColor element by element, so copies with
 * equal values match.
 */
data class TeamWidgetTeam(
    override val id: Long,
    override val name: String,
    override val sex: Sex?,
    override val ageGroup: Int?,
    override val isNational: Boolean,
    override val mainColor: List<Int>,
    override val region: Region,
    override val badgeImage: Image?,
    override val backgroundImage: Image?,
    override val analytics: Analytics?,
) : TeamContract
