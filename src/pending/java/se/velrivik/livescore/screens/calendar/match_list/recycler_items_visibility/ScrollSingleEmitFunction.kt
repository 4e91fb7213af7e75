package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

/**
 * Функция, испускающая {@link TrackableItem.Single} в {@link ObservableEmitter}, если он ещё не освобождён.
 */
class ScrollSingleEmitFunction(
        private val emitter: ObservableEmitter<TrackableItem>
) : (TrackableItem.Single) -> Unit {

    override fun invoke(item: TrackableItem.Single) {
        // Once the subscription is disposed, items found by the scroll scan are dropped rather
        // than emitted.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Single emit")
            emitter.onNext(item)
        }
    }

}
