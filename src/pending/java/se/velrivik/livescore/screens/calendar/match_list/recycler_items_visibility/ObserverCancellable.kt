package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.functions.Cancellable

/**
 * [Cancellable] that removes the scroll listener and unregisters the adapter data observer.
 */
class ObserverCancellable(
        private val tracker: RecyclerVisibleItemTrackerImpl,
        private val scrollListener: ScrollListener,
        private val observer: AdapterChangeObserver
) : Cancellable {

    override fun cancel() {
        // The scroll listener is always removed; the observer is only unregistered if an adapter
        // is still attached.
        tracker.recyclerView.removeOnScrollListener(scrollListener)
        tracker.recyclerView.adapter?.unregisterAdapterDataObserver(observer)
    }

}
