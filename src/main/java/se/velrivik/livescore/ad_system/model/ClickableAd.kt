/*
 * Extends the shared ad contract with two style strings and a click-through URL; every other
 * member is only a redeclared override with an unchanged type, so implementers supply it as for
 * any contract ad.
 */
package se.velrivik.livescore.ad_system.model

import se.velrivik.livescore.ad_system.analytics.GamAdTrackerWrapper
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis

interface ClickableAd : ForzaAdContract {
    val toolbarStyle: String
    val windowStyle: String
    val clickThroughUrl: String

    override val requestTimeStamp: EpochTimeMillis
    override val adName: String
    override val advertiserName: String
    override val includesPrebid: Boolean
    override val adSystemTracker: GamAdTrackerWrapper
    override val contextualEntity: ContextualEntity?
    override val placement: AdPlacement
}
