/*
 * Reacts to RecyclerView adapter data changes by building an inclusive position range from two
 * layout managers and passing it to the tracker twice: once for single trackable items and once
 * for composite ones. Each callback pairs the range with emit functions for its own change kind,
 * and all of them push into the same ObservableEmitter. The observer acts only while it is
 * registered on an adapter.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.ObservableEmitter

/**
 * Наблюдалка на обновления адаптера. Тригерит поиск видимых трекабл айтемов в
 * {@link RecyclerView}.
 */
class AdapterChangeObserver(
        private val tracker: RecyclerVisibleItemTrackerImpl,
        private val emitter: ObservableEmitter<TrackableItem>,
        private val firstLayoutManager: RecyclerView.LayoutManager,
        private val lastLayoutManager: RecyclerView.LayoutManager
) : RecyclerView.AdapterDataObserver() {

    /**
     * A full data-set change uses the Changed emit functions. A layout manager that is not a
     * LinearLayoutManager (or a subclass) makes the cast throw ClassCastException.
     */
    override fun onChanged() {
        val firstVisibleItemPosition =
            (firstLayoutManager as LinearLayoutManager).F()
        val lastVisibleItemPosition =
            (lastLayoutManager as LinearLayoutManager).H()
        // The range includes both ends: values 3 and 7 give 3..7, which is five positions. If the
        // first value is larger, for example 5..2, the range is empty.
        val range = firstVisibleItemPosition..lastVisibleItemPosition
        // The single-item pass is requested before the composite pass, and each gets a newly
        // created emit function.
        tracker.produceSingleTrackableItems(range, ChangedSingleEmitFunction(emitter))
        tracker.produceCompositeTrackableItems(range, ChangedCompositeEmitFunction(emitter))
    }

    /**
     * positionStart and itemCount are not used; the range is read again from the layout managers,
     * as in every callback here.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val firstVisibleItemPosition =
            (firstLayoutManager as LinearLayoutManager).F()
        val lastVisibleItemPosition =
            (lastLayoutManager as LinearLayoutManager).H()
        val range = firstVisibleItemPosition..lastVisibleItemPosition
        tracker.produceSingleTrackableItems(range, InsertedSingleEmitFunction(emitter))
        tracker.produceCompositeTrackableItems(range, InsertedCompositeEmitFunction(emitter))
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        val firstVisibleItemPosition =
            (firstLayoutManager as LinearLayoutManager).F()
        val lastVisibleItemPosition =
            (lastLayoutManager as LinearLayoutManager).H()
        val range = firstVisibleItemPosition..lastVisibleItemPosition
        tracker.produceSingleTrackableItems(range, MovedSingleEmitFunction(emitter))
        tracker.produceCompositeTrackableItems(range, MovedCompositeEmitFunction(emitter))
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        val firstVisibleItemPosition =
            (firstLayoutManager as LinearLayoutManager).F()
        val lastVisibleItemPosition =
            (lastLayoutManager as LinearLayoutManager).H()
        val range = firstVisibleItemPosition..lastVisibleItemPosition
        tracker.produceSingleTrackableItems(range, RemovedSingleEmitFunction(emitter))
        tracker.produceCompositeTrackableItems(range, RemovedCompositeEmitFunction(emitter))
    }

}
