/*
 * Implements AnalyticsContract as a data class whose follower count may be null.
 */
package se.velrivik.livescore.domain

data class Analytics(override val followersCount: Long?) : AnalyticsContract
