package se.velrivik.livescore.ads.gam

import io.reactivex.y

import se.velrivik.livescore.ad_system.GamAdRequest

interface GamAdDataSource {

    /**
     * The result is either one of the AdAvailable kinds or NoAd.
     */
    fun getAd(adRequest: GamAdRequest): y<GamAdResult>

}
