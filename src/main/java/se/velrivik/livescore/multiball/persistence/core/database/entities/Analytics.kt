/*
 * Holds a nullable follower count behind the shared analytics contract.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.AnalyticsContract

data class Analytics(
    override val followersCount: Long?
) : AnalyticsContract
