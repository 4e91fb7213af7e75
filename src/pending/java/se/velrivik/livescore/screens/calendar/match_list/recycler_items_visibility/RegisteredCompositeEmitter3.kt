/*
 * Forwards each Composite item it is given to the wrapped emitter, logging one line per emitted
 * item.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

class RegisteredCompositeEmitter3(private val emitter: ObservableEmitter<in TrackableItem.Composite>) : (TrackableItem.Composite) -> Unit {
    override fun invoke(item: TrackableItem.Composite) {
        // The disposal check skips both the log call and onNext once the subscription has ended.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Composite emit")
            emitter.onNext(item)
        }
    }
}
