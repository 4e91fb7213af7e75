/*
 * Declares a tournament's identity, region, optional badge, season and analytics, plus global and
 * local priority values.
 */
package se.velrivik.livescore.domain

interface TournamentContract {
    val id: Long
    val name: String
    val ageGroup: Int?
    val currentSeason: SeasonContract?
    val priority: Long
    val localPriority: Long
    val region: RegionContract
    val sex: Sex?
    val badge: ImageContract?
    val analytics: AnalyticsContract?
}
