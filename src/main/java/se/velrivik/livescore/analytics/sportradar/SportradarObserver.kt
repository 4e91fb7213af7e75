/*
 * Subscribes to the shared event stream and keeps only SportradarEvent instances, letting each one
 * call accept with this tracker. Stream errors go to the caller's onError.
 */
package se.velrivik.livescore.analytics.sportradar

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.livescore.analytics.EventObserver
import se.velrivik.livescore.analytics.events.Event

class SportradarObserver(
    private val sportradarTracker: SportradarTracker
): EventObserver {
    override fun observe(events: Observable<Event>, onError: (Throwable) -> Unit) =
        events
            .ofType(SportradarEvent::class.java)
            .subscribeBy(onError = onError) { it.accept(sportradarTracker) }
}
