package se.velrivik.livescore.ads.controllers.tracking

import io.reactivex.disposables.Disposable as b

interface MainFragmentAdController {

    /**
     * Keep the result so the impression subscription can be ended later.
     */
    fun subscribeForImpressions(): b
}
