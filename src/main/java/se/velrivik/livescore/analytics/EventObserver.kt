/*
 * Contract for consumers that subscribe to the shared event stream and report failures through
 * onError.
 */
package se.velrivik.livescore.analytics

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import se.velrivik.livescore.analytics.events.Event

interface EventObserver {
    fun observe(events: Observable<Event>, onError: (Throwable) -> Unit): Disposable
}
