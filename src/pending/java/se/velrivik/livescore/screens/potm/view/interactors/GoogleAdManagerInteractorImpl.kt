/*
 * Implements the ad interactor by delegating to PlayerOfTheMatchAdController.requestAd and
 * converting each emitted controller result into an AdResult with toAdResult.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import io.reactivex.Observable
import se.velrivik.livescore.ads.controllers.gam.PlayerOfTheMatchAdController
import se.velrivik.livescore.screens.potm.AdResult

class GoogleAdManagerInteractorImpl(private val adController: PlayerOfTheMatchAdController) :
    GoogleAdManagerInteractor {

    override fun getAd(): Observable<AdResult> = adController.requestAd()
        .map { controllerAdResult ->
            controllerAdResult.toAdResult()
        }

}
