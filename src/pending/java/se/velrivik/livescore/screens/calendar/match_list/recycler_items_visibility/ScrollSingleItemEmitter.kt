/*
 * Relays Single items for the visible range to the scroll listener's shared emitter, which accepts
 * them as TrackableItem.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

class ScrollSingleItemEmitter(private val emitter: ObservableEmitter<in TrackableItem.Single>) : (TrackableItem.Single) -> Unit {
    override fun invoke(item: TrackableItem.Single) {
        // After disposal the item is dropped without a log call or onNext.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Single emit")
            emitter.onNext(item)
        }
    }
}
