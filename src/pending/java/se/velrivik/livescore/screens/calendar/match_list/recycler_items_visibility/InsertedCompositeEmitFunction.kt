package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

/**
 * Функция, испускающая {@link TrackableItem.Composite} в {@link ObservableEmitter}, если он ещё не освобождён.
 */
class InsertedCompositeEmitFunction(
        private val emitter: ObservableEmitter<TrackableItem>
) : (TrackableItem.Composite) -> Unit {

    override fun invoke(item: TrackableItem.Composite) {
        // After the subscriber disposes, composite items are skipped here so nothing further
        // reaches onNext.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Composite emit")
            emitter.onNext(item)
        }
    }

}
