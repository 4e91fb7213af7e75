/*
 * Signals that an ad's class cannot be shown in a placement, which the message names by its
 * tracking value.
 */
package se.velrivik.livescore.ad_system.model.errors

import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAdContract

class AdNotSupportedException(ad: ForzaAdContract, adPlacement: AdPlacement) : IllegalStateException("${ad::class.java.simpleName} is not supported for the ad placement: ${adPlacement.trackingValue}.") {
    /**
     * Uses the ad's own placement.
     */
    constructor(ad: ForzaAdContract) : this(ad, ad.placement)
}
