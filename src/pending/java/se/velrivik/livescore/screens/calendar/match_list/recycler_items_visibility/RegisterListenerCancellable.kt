/*
 * Detaches the scroll listener and adapter observer from the tracker's RecyclerView on cancel.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.functions.Cancellable

internal class RegisterListenerCancellable(
    private val impl: RecyclerVisibleItemTrackerImpl,
    private val scrollListener: RegisterListenerScrollListener,
    private val observer: RegisterListenerObserver
) : Cancellable {
    override fun cancel() {
        impl.recyclerView.removeOnScrollListener(scrollListener)
        // Without an attached adapter the safe call skips this step, so only the scroll listener
        // is removed.
        impl.recyclerView.adapter?.unregisterAdapterDataObserver(observer)
    }
}
