/*
 * Each time scrolling comes to rest, rebuilds the position range from two layout managers and
 * passes it to the tracker for single and then composite trackable items, emitting through the
 * shared ObservableEmitter with the Scroll emit functions.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.ObservableEmitter

/**
 * Наблюдалка на скролл. Тригерит поиск трекабл айтемов на поиск видимых
 * при окончании скролла.
 */
class ScrollStateListener(
        private val tracker: RecyclerVisibleItemTrackerImpl,
        private val emitter: ObservableEmitter<TrackableItem>,
        private val firstLayoutManager: RecyclerView.LayoutManager,
        private val lastLayoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only a change to SCROLL_STATE_IDLE starts a pass; dragging and settling changes do
        // nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val firstVisibleItemPosition =
                (firstLayoutManager as GridLayoutManager).F()
            val lastVisibleItemPosition =
                (lastLayoutManager as GridLayoutManager).H()
            val range = firstVisibleItemPosition..lastVisibleItemPosition
            tracker.produceSingleTrackableItems(range, ScrollSingleEmitFunction(emitter))
            tracker.produceCompositeTrackableItems(range, ScrollCompositeEmitFunction(emitter))
        }
    }

}
