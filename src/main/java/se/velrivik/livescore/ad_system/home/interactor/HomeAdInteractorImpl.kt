package se.velrivik.livescore.ad_system.home.interactor

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.home.model.HomeAdResult
import se.velrivik.livescore.ad_system.model.AdResult

/**
 * The home list's ad (HomeAdViewModelImpl observes it):
 * the home placement's ad through the app's ad interactor (which keeps the ad-free check), each
 * result as the home slot's result.
 */
class HomeAdInteractorImpl(private val adInteractor: AdInteractor) : HomeAdInteractor {

    override fun getAd(): Observable<HomeAdResult> =
        adInteractor.getAd(AdRequestIntent.Home).map { result ->
            when (result) {
                is AdResult.Success -> HomeAdResult.AdAvailable(result.ad)
                is AdResult.NoAd -> HomeAdResult.NoAd
                is AdResult.Error -> HomeAdResult.Error(result.error)
            }
        }
}
