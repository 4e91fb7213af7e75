/*
 * Holds the latest home ad result for the UI. Construction subscribes to the interactor's ads,
 * drops consecutive equal results and feeds them into adState, and also starts the controller's
 * impression subscription; both are held in the view model's disposable.
 */
package se.velrivik.livescore.activities.home

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.ad_system.home.interactor.HomeAdInteractor
import se.velrivik.livescore.ad_system.home.model.HomeAdResult
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdController
import se.velrivik.livescore.core.RxViewModel

class HomeAdViewModelImpl(
    private val adInteractor: HomeAdInteractor,
    private val adController : MainFragmentAdController
) : RxViewModel(),  HomeAdViewModel {

    /**
     * The BehaviorRelay replays the last result to each new subscriber, so a rebinding UI gets the
     * current ad at once; toSerialized serializes concurrent accept calls.
     */
    override val adState = BehaviorRelay.create<HomeAdResult>().toSerialized()

    init {
        subscribeForAds()
        checkForImpressions()
    }

    private fun checkForImpressions() {
        disposable += adController.subscribeForImpressions()
    }

    private fun subscribeForAds() {
        disposable += adInteractor.getAd()
            .distinctUntilChanged()
            .subscribe(adState)
    }
}
