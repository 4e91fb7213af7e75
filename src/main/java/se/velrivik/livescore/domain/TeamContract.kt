/*
 * Declares a team's identity, region, optional images and analytics, and its main colours as an
 * integer list.
 */
package se.velrivik.livescore.domain

interface TeamContract {
    val id: Long
    val name: String
    val ageGroup: Int?
    val isNational: Boolean
    val region: RegionContract
    val sex: Sex?
    val badgeImage: ImageContract?
    val backgroundImage: ImageContract?
    val analytics: AnalyticsContract?
    val mainColor: List<Int>
}
