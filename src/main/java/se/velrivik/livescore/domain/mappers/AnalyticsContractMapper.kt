/*
 * Returns the contract itself when it is already Analytics, otherwise builds one from
 * followersCount.
 */
package se.velrivik.livescore.domain.mappers

import se.velrivik.livescore.domain.Analytics
import se.velrivik.livescore.domain.AnalyticsContract

fun AnalyticsContract.toDomain() : Analytics {
    return if (this is Analytics) {
        this
    } else {
        Analytics(followersCount)
    }
}
