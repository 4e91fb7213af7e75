/*
 * Starts main-fragment ad impression tracking; disposing the result stops it.
 */
package se.velrivik.livescore.ads.controllers.tracking

import io.reactivex.disposables.Disposable

interface MainFragmentAdController {

    fun subscribeForImpressions(): Disposable
}
