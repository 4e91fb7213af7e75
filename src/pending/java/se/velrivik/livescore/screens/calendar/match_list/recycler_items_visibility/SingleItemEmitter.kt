/*
 * Wraps an emitter so that Single items can be pushed through an ordinary function call.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

class SingleItemEmitter(private val emitter: ObservableEmitter<in TrackableItem.Single>) :
    (TrackableItem.Single) -> Unit {
    override fun invoke(item: TrackableItem.Single) {
        // Once the subscription is disposed, calls return at once without logging or emitting.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Single emit")
            emitter.onNext(item)
        }
    }
}
