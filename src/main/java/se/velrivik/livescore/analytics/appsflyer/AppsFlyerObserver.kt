/*
 * Takes the shared event stream, keeps only AppsFlyerEvent instances and hands each to the
 * tracker. A stream error, or an exception thrown by accept, goes to onError and ends the
 * subscription.
 */
package se.velrivik.livescore.analytics.appsflyer

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import se.velrivik.livescore.analytics.EventObserver
import se.velrivik.livescore.analytics.events.Event

internal class AppsFlyerObserver(private val appsFlyerTracker: AppsFlyerTracker) :
    EventObserver {

    override fun observe(events: Observable<Event>, onError: (Throwable) -> Unit): Disposable =
        events.ofType(AppsFlyerEvent::class.java)
            .subscribe({ it.accept(appsFlyerTracker) }, { onError(it) })
}
