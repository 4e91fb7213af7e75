/*
 * Adapts an emitter of Single items, or of a supertype such as TrackableItem, into a callback
 * function.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

class RegisteredSingleEmitter1(private val emitter: ObservableEmitter<in TrackableItem.Single>) : (TrackableItem.Single) -> Unit {
    override fun invoke(item: TrackableItem.Single) {
        // Calls after the subscriber has disposed are silently ignored, not logged.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Single emit")
            emitter.onNext(item)
        }
    }
}
