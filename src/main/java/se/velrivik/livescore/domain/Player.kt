package se.velrivik.livescore.domain

/**
 * Prefers the thumbnail, then the full image. With no photo it returns an empty string, never
 * null.
 */
fun PlayerContract.getImageUrl() = photo?.thumbnail ?: photo?.full ?: ""

// The property form nike_tab's Player row reads, as Team.kt has it for teams.
@get:JvmName("imageUrl")
val PlayerContract.imageUrl: String get() = getImageUrl()

data class Player(
        override val id: Long,
        override val firstName: String?,
        override val lastName: String?,
        override val nickName: String?,
        override val shirtNumber: Int = 0,
        override val height: Int?,
        override val weight: Int?,
        override val position: Position,
        override val preferredFoot: PreferredFoot,
        override val region: Region?,
        override val sex: Sex?,
        override val birthDate: CalendarDate?,
        override val photo: Image?,
        override val teams: List<Team>,
        override val analytics: Analytics?
) : PlayerContract {
    // Computed from the contract's default on first access, then reused
    private var cachedDisplayName: String? = null

    /**
     * The cache sits outside the constructor, so equals, hashCode and copy ignore it, and each
     * copy works out its name again once.
     */
    override val displayName: String
        get() = cachedDisplayName ?: super.displayName.also { cachedDisplayName = it }

    /**
     * Leaves out id, and null parts print as "null", e.g. "null-Smith-null-7".
     */
    fun toKey() = "$firstName-$lastName-$nickName-$shirtNumber"
}
