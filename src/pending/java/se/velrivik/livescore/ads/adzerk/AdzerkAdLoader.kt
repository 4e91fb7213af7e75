/*
 * Adapts the ad data source to the shared AdLoader contract. It casts the generic request to the
 * specific request type and fetches with the placement's remote name as the tag. It then turns
 * each source outcome into an AdResult that carries the placement.
 */
package se.velrivik.livescore.ads.adzerk

import io.reactivex.Observable

import se.velrivik.livescore.ad_system.model.AdRequest
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.repository.AdLoader
import se.velrivik.livescore.ad_system.util.AdPlacement
import se.velrivik.livescore.ads.NoForzaAdError
import se.velrivik.livescore.ads.ad_request.AdzerkAdRequest

class AdzerkAdLoader(
        private val adzerkAdDataSource: AdzerkAdDataSource
) : AdLoader {

    override fun <T : AdRequest> loadAd(adRequest: T, adPlacement: AdPlacement): Observable<AdResult> {
        // The request must be an AdzerkAdRequest; any other type throws ClassCastException here.
        val adzerkAdRequest = adRequest as AdzerkAdRequest
        return adzerkAdDataSource.getAd(adzerkAdRequest, adPlacement.remoteName).map { adzerkAdResult ->
            when (adzerkAdResult) {
                is AdzerkAdResult.AdAvailable -> {
                    // The conversion can return null, and that case becomes an Error rather than
                    // an available ad.
                    val forzaAd = adzerkAdResult.ad.toForzaAd()
                    if (forzaAd != null) {
                        AdResult.AdAvailable(forzaAd, adPlacement)
                    } else {
                        AdResult.Error(adPlacement, NoForzaAdError("AdzerkAdLoader."))
                    }
                }
                // No-ad and error outcomes keep their meaning and only gain the placement.
                AdzerkAdResult.NoAd -> AdResult.NoAd(adPlacement)
                is AdzerkAdResult.Error -> AdResult.Error(adPlacement, adzerkAdResult.error)
            }
        }
    }
}
