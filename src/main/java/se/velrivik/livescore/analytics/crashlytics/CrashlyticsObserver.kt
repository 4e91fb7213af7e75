/*
 * Filters the shared event stream down to CrashlyticsEvent instances and passes its tracker to
 * each. Stream errors and exceptions from accept reach onError and end the subscription.
 */
package se.velrivik.livescore.analytics.crashlytics

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import se.velrivik.livescore.analytics.EventObserver
import se.velrivik.livescore.analytics.events.Event

class CrashlyticsObserver(private val crashlyticsTracker: CrashlyticsTracker) :
    EventObserver {

    override fun observe(events: Observable<Event>, onError: (Throwable) -> Unit): Disposable =
        events.ofType(CrashlyticsEvent::class.java)
            .subscribe({ it.accept(crashlyticsTracker) }, { onError(it) })
}
