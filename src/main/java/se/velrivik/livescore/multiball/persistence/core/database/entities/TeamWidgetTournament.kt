/*
 * Holds one tournament's contract fields as an immutable value implementing TournamentContract,
 * with no logic of its own.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.TournamentContract

/**
 * Data-class equality and hashing cover every field, so two instances that differ only in priority
 * or localPriority are unequal.
 */
data class TeamWidgetTournament(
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
