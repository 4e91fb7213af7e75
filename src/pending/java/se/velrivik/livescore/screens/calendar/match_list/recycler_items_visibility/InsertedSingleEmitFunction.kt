package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

/**
 * Функция, испускающая {@link TrackableItem.Single} в {@link ObservableEmitter}, если он ещё не освобождён.
 */
class InsertedSingleEmitFunction(
        private val emitter: ObservableEmitter<TrackableItem>
) : (TrackableItem.Single) -> Unit {

    override fun invoke(item: TrackableItem.Single) {
        // Items produced after the subscription is disposed are dropped here instead of being
        // passed to onNext.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Single emit")
            emitter.onNext(item)
        }
    }

}
