package se.velrivik.livescore.ad_system.model

import se.velrivik.livescore.ad_system.analytics.GamAdTrackerWrapper
import se.velrivik.livescore.domain.ContextualEntity

/**
 * Common view of a loaded ad, carried inside AdResult.Success.
 */
interface ForzaAdContract {

    val adName: String

    val placement: AdPlacement

    val advertiserName: String

    val contextualEntity: ContextualEntity

    /**
     * Nullable, so callers must handle an ad without a tracker.
     */
    val adSystemTracker: GamAdTrackerWrapper?

    val requestTimeStamp_wyIz7JI: Long

    val includesPrebid: Boolean
}
