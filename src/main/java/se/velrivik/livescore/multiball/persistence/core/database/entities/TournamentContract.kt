/*
 * Read-only tournament properties; id, name, priority and localPriority are required, while
 * ageGroup, region, badge and currentSeason may be null.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

interface TournamentContract {
    val id: Long
    val name: String
    val ageGroup: Int?
    val region: Region?
    val badge: Image?
    val currentSeason: Season?
    val priority: Long
    val localPriority: Long
}
