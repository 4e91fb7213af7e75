/*
 * Lets code that produces Composite items feed them straight into an Observable through a
 * function-typed callback.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

class RegisteredCompositeEmitter2(private val emitter: ObservableEmitter<in TrackableItem.Composite>) : (TrackableItem.Composite) -> Unit {
    override fun invoke(item: TrackableItem.Composite) {
        // A disposed emitter makes this a no-op, with no logging and no onNext.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Composite emit")
            emitter.onNext(item)
        }
    }
}
