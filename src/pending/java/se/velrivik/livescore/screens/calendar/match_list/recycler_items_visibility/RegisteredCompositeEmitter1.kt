/*
 * Turns an emitter that accepts Composite items, or any supertype of them, into a callback that
 * forwards each item.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

class RegisteredCompositeEmitter1(private val emitter: ObservableEmitter<in TrackableItem.Composite>) : (TrackableItem.Composite) -> Unit {
    override fun invoke(item: TrackableItem.Composite) {
        // After disposal nothing happens, so late callbacks are harmless no-ops.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Composite emit")
            emitter.onNext(item)
        }
    }
}
