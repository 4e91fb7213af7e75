/*
 * Recomputes the visible position range after every adapter change and hands it to the tracker,
 * forwarding each item it produces to the emitter. All four callbacks run the same steps: build an
 * inclusive range from the two layout managers, ask the tracker for single items, then ask for
 * composite items. An item is pushed only while the emitter is not disposed, so adapter events
 * that arrive after disposal emit nothing.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.q

/**
 * Re-emits the currently visible trackable items whenever the adapter data changes.
 */
internal class RegisterListenerObserver(
    private val impl: RecyclerVisibleItemTrackerImpl,
    private val emitter: q<TrackableItem>,
    private val firstLayoutManager: RecyclerView.LayoutManager,
    private val lastLayoutManager: RecyclerView.LayoutManager
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        // Both layout managers are cast to GridLayoutManager, so any other type throws
        // ClassCastException here. IntRange is inclusive: 3 and 7 give positions 3 through 7, five
        // items. If the end is below the start, the range is empty.
        val visibleRange = IntRange(
            (firstLayoutManager as GridLayoutManager).F(),
            (lastLayoutManager as GridLayoutManager).H()
        )
        impl.produceSingleTrackableItems(visibleRange, { event ->
            if (!emitter.isDisposed) {
                l.a.a.a("TrackableItem.Single emit")
                emitter.onNext(event)
            }
        })
        // Composite items are produced after single ones, so for one change subscribers see the
        // single items first.
        impl.produceCompositeTrackableItems(visibleRange, { event ->
            if (!emitter.isDisposed) {
                l.a.a.a("TrackableItem.Composite emit")
                emitter.onNext(event)
            }
        })
    }

    /**
     * The range is read again from the layout managers on each callback rather than cached.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val visibleRange = IntRange(
            (firstLayoutManager as GridLayoutManager).F(),
            (lastLayoutManager as GridLayoutManager).H()
        )
        impl.produceSingleTrackableItems(visibleRange, { event ->
            if (!emitter.isDisposed) {
                l.a.a.a("TrackableItem.Single emit")
                emitter.onNext(event)
            }
        })
        impl.produceCompositeTrackableItems(visibleRange, { event ->
            if (!emitter.isDisposed) {
                l.a.a.a("TrackableItem.Composite emit")
                emitter.onNext(event)
            }
        })
    }

    /**
     * Moves rerun the same scan of the visible range as onChanged.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {


        val visibleRange = IntRange(
            (firstLayoutManager as GridLayoutManager).F(),
            (lastLayoutManager as GridLayoutManager).H()
        )
        impl.produceSingleTrackableItems(visibleRange, { event ->
            if (!emitter.isDisposed) {
                l.a.a.a("TrackableItem.Single emit")
                emitter.onNext(event)
            }
        })
        impl.produceCompositeTrackableItems(visibleRange, { event ->
            if (!emitter.isDisposed) {
                l.a.a.a("TrackableItem.Composite emit")
                emitter.onNext(event)
            }
        })

    }

    /**
     * Removals rerun the same scan and emit through the same disposal check.
     */
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {


        val visibleRange = IntRange(
            (firstLayoutManager as GridLayoutManager).F(),
            (lastLayoutManager as GridLayoutManager).H()
        )
        impl.produceSingleTrackableItems(visibleRange, { event ->
            if (!emitter.isDisposed) {
                l.a.a.a("TrackableItem.Single emit")
                emitter.onNext(event)
            }
        })
        impl.produceCompositeTrackableItems(visibleRange, { event ->
            if (!emitter.isDisposed) {
                l.a.a.a("TrackableItem.Composite emit")
                emitter.onNext(event)
            }
        })


    }
}
