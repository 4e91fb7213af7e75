/*
 * Relays each Single item to the wrapped emitter, logging a line just before every item it sends.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

class RegisteredSingleEmitter3(private val emitter: ObservableEmitter<in TrackableItem.Single>) : (TrackableItem.Single) -> Unit {
    override fun invoke(item: TrackableItem.Single) {
        // A disposed emitter turns each call into a no-op, so producers need no checks of their
        // own.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Single emit")
            emitter.onNext(item)
        }
    }
}
