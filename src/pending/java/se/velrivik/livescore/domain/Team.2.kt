package se.velrivik.livescore.domain

/**
 * Data class equality compares every field, not only id, so two snapshots of one team can differ.
 */
data class Team(
    override val id: Long,
    override val name: String,
    override val sex: Sex?,
    override val ageGroup: Int?,
    override val isNational: Boolean,
    override val mainColor: List<Int>,
    override val region: Region,
    override val badgeImage: Image,
    override val backgroundImage: Image,
    override val analytics: Analytics?
) : TeamContract
