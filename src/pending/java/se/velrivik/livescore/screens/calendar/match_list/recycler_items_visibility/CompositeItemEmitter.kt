/*
 * Wraps an RxJava emitter as a plain function, so callers can push Composite items into an
 * Observable without touching the emitter.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

class CompositeItemEmitter(private val emitter: ObservableEmitter<in TrackableItem.Composite>) :
    (TrackableItem.Composite) -> Unit {
    override fun invoke(item: TrackableItem.Composite) {
        // Once the subscriber has disposed, the item is dropped without logging or calling onNext.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Composite emit")
            emitter.onNext(item)
        }
    }
}
