/*
 * Listens for scroll-state changes and, when scrolling stops, has the tracker push Single and
 * Composite items for the visible position range into one emitter.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.ObservableEmitter

class ScrollListener(
    private val impl: RecyclerVisibleItemTrackerImpl,
    private val emitter: ObservableEmitter<TrackableItem>,
    private val firstLayoutManager: RecyclerView.LayoutManager,
    private val lastLayoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {
    // Once scrolling stops, emits the trackable items within the visible position range.
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the idle state counts, so no items are emitted while the list is dragging or
        // settling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Both managers are cast to LinearLayoutManager, so any other kind throws
            // ClassCastException; IntRange includes both ends and is empty if the start exceeds
            // the end.
            val visibleRange = IntRange(
                (firstLayoutManager as LinearLayoutManager).F(),
                (lastLayoutManager as LinearLayoutManager).H()
            )
            // Singles are produced before composites, each through a new wrapper around the same
            // emitter.
            impl.produceSingleTrackableItems(visibleRange, ScrollSingleItemEmitter(emitter))
            impl.produceCompositeTrackableItems(visibleRange, ScrollCompositeItemEmitter(emitter))
        }
    }
}
