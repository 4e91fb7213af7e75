/*
 * Contract for reporting impressions and clicks of a ForzaAdContract ad.
 */
package se.velrivik.livescore.ad_system.analytics

import se.velrivik.livescore.ad_system.model.ForzaAdContract

interface ForzaAdTracker {
    fun trackImpression(adContract: ForzaAdContract)
    fun trackClick(adContract: ForzaAdContract)
}
