/*
 * Read-only description of a loaded ad, carried by AdResult.Success, where the contextual entity
 * and tracker may be null and the request time is kept as epoch milliseconds.
 */
package se.velrivik.livescore.ad_system.model

import se.velrivik.livescore.ad_system.analytics.GamAdTrackerWrapper
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis

interface ForzaAdContract {

    val adName: String

    val placement: AdPlacement

    val advertiserName: String

    val contextualEntity: ContextualEntity?

    val adSystemTracker: GamAdTrackerWrapper?

    val requestTimeStamp: EpochTimeMillis

    val includesPrebid: Boolean
}
