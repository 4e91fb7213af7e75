package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.ObservableEmitter

/**
 * Функция, испускающая {@link TrackableItem.Composite} в {@link ObservableEmitter}, если он ещё не освобождён.
 */
class CompositeEmitFunction(
        private val emitter: ObservableEmitter<TrackableItem>
) : (TrackableItem.Composite) -> Unit {

    override fun invoke(item: TrackableItem.Composite) {
        // The disposal check keeps composite items from reaching onNext once the subscriber has
        // gone.
        if (!emitter.isDisposed) {
            l.a.a.a("TrackableItem.Composite emit")
            emitter.onNext(item)
        }
    }

}
