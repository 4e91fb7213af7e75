/*
 * Extends the shared ad contract with a single destroyAd operation; the other members are
 * redeclared overrides with unchanged types.
 */
package se.velrivik.livescore.ad_system.model

import se.velrivik.livescore.ad_system.analytics.GamAdTrackerWrapper
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis

interface DestroyableAd : ForzaAdContract {
    override val requestTimeStamp: EpochTimeMillis
    override val adName: String
    override val advertiserName: String
    override val includesPrebid: Boolean
    override val adSystemTracker: GamAdTrackerWrapper
    override val contextualEntity: ContextualEntity?
    override val placement: AdPlacement

    /**
     * The interface leaves it to each implementation what destroying releases and what a second
     * call does.
     */
    fun destroyAd()
}
