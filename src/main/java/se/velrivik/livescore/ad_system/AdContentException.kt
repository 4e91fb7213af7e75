/*
 * Signals bad ad content; the message gives the ad's runtime class, its placement and the reason.
 */
package se.velrivik.livescore.ad_system

import se.velrivik.livescore.ad_system.model.ForzaAd

class AdContentException(ad: ForzaAd, reason: String) : IllegalStateException("${ad.javaClass.simpleName} with placement ${ad.placement}: $reason")
