/*
 * Signals an ad type that a placement does not support; the message names the ad's runtime class
 * and the placement's tracking value.
 */
package se.velrivik.livescore.ad_system

import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.ad_system.model.AdPlacement

class AdNotSupportedException(ad: ForzaAdContract, adPlacement: AdPlacement) :
        IllegalStateException("${ad.javaClass.simpleName} is not supported for the ad placement: ${adPlacement.trackingValue}.")
