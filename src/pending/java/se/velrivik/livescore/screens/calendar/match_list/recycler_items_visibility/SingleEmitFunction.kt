/*
 * Pushes a single trackable item into the emitter unless the subscription is already disposed.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

class SingleEmitFunction(
        private val emitter: ObservableEmitter<TrackableItem>
) : (TrackableItem.Single) -> Unit {

    override fun invoke(item: TrackableItem.Single) {
        // Items that arrive after disposal are dropped without an error.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Single emit")
            emitter.onNext(item)
        }
    }

}
