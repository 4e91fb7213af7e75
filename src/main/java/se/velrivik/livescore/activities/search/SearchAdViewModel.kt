/*
 * Keeps the search screen's ad state in a relay that starts as NoAd and is then fed by the
 * interactor's ad stream. Construction also starts impression tracking, and both subscriptions are
 * added to the shared disposable.
 */
package se.velrivik.livescore.activities.search

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdController
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdInteractor
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdState
import se.velrivik.livescore.core.RxViewModel

class SearchAdViewModel(private val searchAdInteractor: SearchAdInteractor, private val adController: MainFragmentAdController) : RxViewModel() {
    val state = BehaviorRelay.createDefault<SearchAdState>(SearchAdState.NoAd)

    private fun checkForImpressions() {
        disposable += adController.subscribeForImpressions()
    }

    private fun subscribeForAds() {
        // Repeated equal states are dropped, so the views are only called when the ad state
        // actually changes.
        disposable += searchAdInteractor.getAd().distinctUntilChanged().subscribe(state)
    }

    init {
        checkForImpressions()
        subscribeForAds()
    }
}
