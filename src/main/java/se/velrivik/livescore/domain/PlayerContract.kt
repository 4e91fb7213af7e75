/*
 * Describes a player's read-only data and derives a display name from it: a non-blank nickname
 * wins, then the full name, then an empty string.
 */
package se.velrivik.livescore.domain

interface PlayerContract {
    val analytics: AnalyticsContract?
    val birthDate: CalendarDateContract?
    val firstName: String?
    val height: Int?
    val id: Long
    val lastName: String?
    val nickName: String?
    val photo: ImageContract?
    val position: Position
    val preferredFoot: PreferredFoot
    val region: RegionContract?
    val sex: Sex?
    val shirtNumber: Int
    val teams: List<TeamContract>
    val weight: Int?

    val displayName: String
        get() = nickName?.takeIf { it.isNotBlank() } ?: getFullName() ?: ""

    /**
     * A blank first name yields lastName as is, so a null first name with last name "Silva" gives
     * "Silva".
     */
    private fun getFullName(): String? = when {
        firstName.isNullOrBlank() -> lastName

        lastName.isNullOrBlank() -> firstName

        else -> "$firstName $lastName"
    }
}
