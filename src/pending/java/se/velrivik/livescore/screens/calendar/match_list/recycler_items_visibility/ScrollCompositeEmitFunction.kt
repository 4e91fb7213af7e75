package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

/**
 * Функция, испускающая {@link TrackableItem.Composite} в {@link ObservableEmitter}, если он ещё не освобождён.
 */
class ScrollCompositeEmitFunction(
        private val emitter: ObservableEmitter<TrackableItem>
) : (TrackableItem.Composite) -> Unit {

    override fun invoke(item: TrackableItem.Composite) {
        // Composite items found after the subscriber disposes are dropped here rather than passed
        // to onNext.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Composite emit")
            emitter.onNext(item)
        }
    }

}
