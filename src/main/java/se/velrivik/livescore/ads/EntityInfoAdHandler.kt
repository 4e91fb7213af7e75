/*
 * Contract for taking an AdResult so an implementation can show or hide the ad.
 */
package se.velrivik.livescore.ads

import se.velrivik.livescore.ad_system.model.AdResult

interface EntityInfoAdHandler {

    fun consumeAd(adResult: AdResult)
}
