/*
 * Filters the shared event stream down to ForzalyticsEvent instances and lets each one call the
 * matching tracker method through accept. The returned Disposable ends the subscription, and
 * stream errors go to onError.
 */
package se.velrivik.livescore.analytics.forza

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import se.velrivik.livescore.analytics.EventObserver
import se.velrivik.livescore.analytics.events.Event

internal class ForzalyticsObserver(private val forzalyticsTracker: ForzalyticsTracker) : EventObserver {

    override fun observe(events: Observable<Event>, onError: (Throwable) -> Unit): Disposable =
        events.ofType(ForzalyticsEvent::class.java)
            .subscribe(
                { event ->
                    event.accept(forzalyticsTracker)
                },
                {
                    onError.invoke(it)
                }
            )
}
