/*
 * Lets a caller start the splash fetch and watch its result states.
 */
package se.velrivik.livescore.application.task.splash_screen_fetch

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface SplashScreenFetchInteractor {
    fun fireFetching(): Disposable
    fun observeResults(): Observable<SplashScreenFetchResult>
}
