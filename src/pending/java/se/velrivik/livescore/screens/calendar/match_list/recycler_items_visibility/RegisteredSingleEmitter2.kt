/*
 * Gives producers of Single items a function to call, which relays each item to the wrapped
 * emitter.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

class RegisteredSingleEmitter2(private val emitter: ObservableEmitter<in TrackableItem.Single>) : (TrackableItem.Single) -> Unit {
    override fun invoke(item: TrackableItem.Single) {
        // Once disposed, items are dropped before either the log call or onNext runs.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Single emit")
            emitter.onNext(item)
        }
    }
}
