/*
 * Exposes a nullable follower count, so callers must handle its absence.
 */
package se.velrivik.livescore.domain

interface AnalyticsContract {
    val followersCount: Long?

}
