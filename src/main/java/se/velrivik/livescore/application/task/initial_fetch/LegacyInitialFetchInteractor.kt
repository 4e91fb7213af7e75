/*
 * Contract for starting the initial fetch and observing its progress as results.
 */
package se.velrivik.livescore.application.task.initial_fetch

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface LegacyInitialFetchInteractor {
    fun fireFetching(): Disposable
    fun observeResults(): Observable<InitFetchResult>
}
