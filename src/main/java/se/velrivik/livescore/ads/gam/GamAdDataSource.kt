package se.velrivik.livescore.ads.gam

// R8 name y read as RxJava's Single (one result a request)
import io.reactivex.Single as y

import se.velrivik.livescore.ad_system.GamAdRequest

interface GamAdDataSource {

    /**
     * The result is either one of the AdAvailable kinds or NoAd.
     */
    fun getAd(adRequest: GamAdRequest): y<GamAdResult>

}
