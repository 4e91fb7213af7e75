/*
 * Picks only Facebook events out of the shared stream and passes each one to a single injected
 * tracker.
 */
package se.velrivik.livescore.analytics.facebook

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import se.velrivik.livescore.analytics.EventObserver
import se.velrivik.livescore.analytics.events.Event

class FacebookObserver(private val facebookTracker: FacebookTracker) : EventObserver {
  override fun observe(events: Observable<Event>, onError: (Throwable) -> Unit): Disposable =
    events
      .ofType(FacebookEvent::class.java)
      .subscribe({
        // If an exception is thrown here, it goes to onError and ends the subscription.
        it.accept(facebookTracker)
      }, onError)
}
