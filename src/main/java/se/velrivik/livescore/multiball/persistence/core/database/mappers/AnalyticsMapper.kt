/*
 * Copies a domain analytics contract into the Analytics database entity, carrying over only the
 * follower count.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.AnalyticsContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.Analytics

internal fun AnalyticsContract.toDb(): Analytics =
    Analytics(
        followersCount = followersCount
    )
