/*
 * Subscribes to the shared event stream, keeps only Firebase events and hands each one to a single
 * tracker.
 */
package se.velrivik.livescore.analytics.firebase

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import se.velrivik.livescore.analytics.EventObserver
import se.velrivik.livescore.analytics.events.Event

class FirebaseObserver(private val firebaseTracker: FirebaseTracker) : EventObserver {
  override fun observe(events: Observable<Event>, onError: (Throwable) -> Unit): Disposable =
    events
      .ofType(FirebaseEvent::class.java)
      .subscribe({
        // This is double dispatch: the event itself chooses the trackEvent call and its
        // parameters.
        it.accept(firebaseTracker)
      }, onError)
}
