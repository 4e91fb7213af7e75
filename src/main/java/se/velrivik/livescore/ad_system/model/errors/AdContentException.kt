/*
 * Builds an illegal-state error whose message names the ad's class, its placement and the reason.
 */
package se.velrivik.livescore.ad_system.model.errors

import se.velrivik.livescore.ad_system.model.ForzaAd

class AdContentException(ad: ForzaAd, reason: String) : IllegalStateException("${ad::class.java.simpleName} with placement ${ad.placement}: $reason")
