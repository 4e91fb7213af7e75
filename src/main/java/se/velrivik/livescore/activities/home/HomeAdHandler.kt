package se.velrivik.livescore.activities.home

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.home.model.HomeAdResult
import se.velrivik.livescore.ad_system.model.ForzaAd

/**
 * Shows the home screen's ad results and reports its ad clicks (written from HomeAdBinding, which
 * hands it the view model's ad state and tracks its clicks, and HomeAdHandlerImpl, which implements it).
 */
interface HomeAdHandler {
    val adClicks: Observable<ForzaAd>

    fun consumeAd(adResult: HomeAdResult)
}
