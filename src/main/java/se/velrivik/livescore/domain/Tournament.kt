/*
 * Gives any TournamentContract an icon URL and defines the concrete Tournament.
 */
package se.velrivik.livescore.domain

/**
 * Prefers the badge thumbnail, then the region's flag thumbnail, and returns an empty string when
 * both are missing.
 */
fun TournamentContract.getIconUrl(): String =
    badge?.thumbnail ?: region.flagImage?.thumbnail ?: ""

@get:JvmName("iconUrl")
val TournamentContract.iconUrl: String get() = getIconUrl()

data class Tournament(
    override val id: Long,
    override val name: String,
    override val badge: Image,
    override val priority: Long,
    override val localPriority: Long,
    override val region: Region,
    override val sex: Sex?,
    override val ageGroup: Int?,
    override val currentSeason: Season?,
    override val analytics: Analytics?
) : TournamentContract
