/*
 * Fetches one ad for a request and delivers it through a Single as a GamAdResult.
 */
package se.velrivik.livescore.ads.gam

import io.reactivex.Single

import se.velrivik.livescore.ad_system.GamAdRequest

interface GamAdDataSource {

    fun getAd(adRequest: GamAdRequest): Single<GamAdResult>

}
