/*
 * Passes only AmazonEvents to the tracker, each as its own Completable, without waiting for
 * earlier ones to finish. A failing event is reported through onError unless silenced, and is then
 * completed, so one event's failure does not end the subscription.
 */
package se.velrivik.livescore.analytics.amazon

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import se.velrivik.livescore.analytics.EventObserver
import se.velrivik.livescore.analytics.events.Event

class AmazonObserver(private val amazonTracker: AmazonTracker, private val silenced: Boolean) : EventObserver {
    override fun observe(events: Observable<Event>, onError: (Throwable) -> Unit): Disposable = events
        .ofType(AmazonEvent::class.java)
        .flatMapCompletable {
            it.accept(amazonTracker)
                .doOnError { e ->
                    if (!silenced) {
                        onError(e)
                    }
                }
                .onErrorComplete()
        }
        .subscribe()
}
