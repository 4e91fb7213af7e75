/*
 * A runtime exception whose message holds the offending ad's string form.
 */
package se.velrivik.livescore.ad_system.coupon.interactor

import se.velrivik.livescore.ad_system.model.ForzaAdContract

class InappropriateAdType(forzaAd: ForzaAdContract) :
    RuntimeException("forzaAd = $forzaAd")
