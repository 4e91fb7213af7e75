/*
 * Reports, for each registered item, whether its adapter position lies in the inclusive range
 * given by the RecyclerView layout manager's F() and H(). Single items sit in a synchronized set,
 * and composite items sit in a synchronized map next to a strategy that turns per-part visibility
 * into one flag. The two getters read the range once and return a list. observeTrackableItems
 * emits every tracked item on subscribe, then again when scrolling goes idle or the adapter
 * reports changes, and detaches its listeners on dispose.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.ranges.IntRange

/**
 * itemPositionGetter maps an item to its adapter position, and the item counts as visible when
 * that position falls inside the current range.
 */
class RecyclerVisibleItemTrackerImpl<T>(
    private val recyclerView: RecyclerView,
    private val itemPositionGetter: (item: T) -> Int
) : RecyclerVisibleItemTracker<T> {

    /**
     * A set, so registering the same item twice tracks it once; readers copy it under its lock
     * before iterating.
     */
    private val trackableSingleItems = Collections.synchronizedSet(hashSetOf<T>())
    /**
     * Registering a composite with an equal key replaces its strategy rather than adding a second
     * entry.
     */
    private val trackableCompositeItems = Collections.synchronizedMap(HashMap<CompositeTrackableItem<T>, CompositeVisibilityStrategy<T>>())

    /**
     * The range is read at call time, so each emission reflects the scroll position at that
     * moment; singles are emitted before composites.
     */
    private inline fun emitItems(
        crossinline firstVisibleItem: () -> Int,
        crossinline lastVisibleItem: () -> Int,
        emitter: ObservableEmitter<TrackableItem<T>>
    ) {
        // For example, F() = 3 and H() = 7 gives 3..7, so an item at position 7 is visible and one
        // at 8 is not; if the end is below the start the range is empty and every item reports not
        // visible.
        val visiblePositions = firstVisibleItem()..lastVisibleItem()

        produceSingleTrackableItems(visiblePositions) { emitter.onNext(it) }
        produceCompositeTrackableItems(visiblePositions) { emitter.onNext(it) }
    }

    private fun T.isItemVisible(visiblePositions: IntRange) = visiblePositions.contains(itemPositionGetter(this))

    override fun registerItems(vararg items: T) {
        if (items.isEmpty()) return
        items.forEach { trackableSingleItems.add(it) }
    }

    override fun registerCompositeItem(tag: String, parts: List<T>, strategy: CompositeVisibilityStrategy<T>) {
        // Composites with no parts are dropped, so a strategy is never asked about an empty list.
        if (parts.isEmpty()) return
        trackableCompositeItems[CompositeTrackableItem(tag = tag, parts = parts)] = strategy
    }

    override fun getVisibleSingleTrackableItems(): List<TrackableItem.Single<T>> {
        // An unsupported layout manager throws here, whereas observeTrackableItems delivers the
        // same error through the emitter instead.
        val visiblePositions = when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> layoutManager.F()..layoutManager.H()
            is GridLayoutManager -> layoutManager.F()..layoutManager.H()
            else -> throw RuntimeException("Inappropriate type of layout manager for tracker. LayoutManager = $layoutManager.")
        }

        // With no receiver the helper always returns a list, so the fallback only satisfies the
        // nullable type.
        return produceSingleTrackableItems(visiblePositions) ?: emptyList()
    }

    override fun getVisibleCompositeTrackableItems(): List<TrackableItem.Composite<T>> {
        val visiblePositions = when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> layoutManager.F()..layoutManager.H()
            is GridLayoutManager -> layoutManager.F()..layoutManager.H()
            else -> throw RuntimeException("Inappropriate type of layout manager for tracker. LayoutManager = $layoutManager.")
        }

        return produceCompositeTrackableItems(visiblePositions) ?: emptyList()
    }

    /**
     * Nothing is attached until subscription, and each subscriber gets its own listener pair.
     */
    override fun observeTrackableItems(): Observable<TrackableItem<T>> =
        Observable.create<TrackableItem<T>> { emitter ->
            when (val layoutManager = recyclerView.layoutManager) {
                is LinearLayoutManager -> registerListener(layoutManager::F, layoutManager::H, emitter)

                is GridLayoutManager -> registerListener(layoutManager::F, layoutManager::H, emitter)

                else -> emitter.tryOnError(
                    RuntimeException("Inappropriate type of layout manager for tracker. LayoutManager = $layoutManager.")
                )
            }
        }

    // Produced items are collected and returned only when no receiver is given
    private fun produceSingleTrackableItems(
        visiblePositions: IntRange,
        receiver: ((item: TrackableItem.Single<T>) -> Unit)? = null
    ): List<TrackableItem.Single<T>>? {
        val items = if (receiver == null) ArrayList<TrackableItem.Single<T>>() else null
        if (trackableSingleItems.isNotEmpty()) {
            // Iterating a snapshot keeps registrations made during the loop from disturbing it.
            for (item in synchronized(trackableSingleItems) { trackableSingleItems.toList() }) {
                // Every registered item is produced, with its visibility flag, not just the
                // visible ones.
                val single = TrackableItem.Single(item.isItemVisible(visiblePositions), item)
                receiver?.invoke(single)
                items?.add(single)
            }
        }
        return items
    }

    // Produced items are collected and returned only when no receiver is given
    private fun produceCompositeTrackableItems(
        visiblePositions: IntRange,
        receiver: ((item: TrackableItem.Composite<T>) -> Unit)? = null
    ): List<TrackableItem.Composite<T>>? {
        val items = if (receiver == null) ArrayList<TrackableItem.Composite<T>>() else null
        if (trackableCompositeItems.isNotEmpty()) {
            for ((item, strategy) in synchronized(trackableCompositeItems) { trackableCompositeItems.toList() }) {
                val composite = TrackableItem.Composite(
                    tag = item.tag,
                    isVisible = strategy.isCompositeItemVisible(item.parts.map { it to it.isItemVisible(visiblePositions) }),
                    parts = item.parts
                )
                receiver?.invoke(composite)
                items?.add(composite)
            }
        }
        return items
    }

    private inline fun registerListener(
        crossinline firstVisibleItem: () -> Int,
        crossinline lastVisibleItem: () -> Int,
        emitter: ObservableEmitter<TrackableItem<T>>
    ) {
        // Failures in the first emission or during registration end the stream with an error
        // instead of escaping the subscribe call.
        try {
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    // Emitting only on idle avoids a pass for every scroll frame while dragging or
                    // settling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE)
                        emitItems(firstVisibleItem, lastVisibleItem, emitter)
                }
            }

            val observer = object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() = emitItems(firstVisibleItem, lastVisibleItem, emitter)

                override fun onItemRangeMoved(
                    fromPosition: Int,
                    toPosition: Int,
                    itemCount: Int
                ) = emitItems(firstVisibleItem, lastVisibleItem, emitter)

                override fun onItemRangeInserted(
                    positionStart: Int,
                    itemCount: Int
                ) = emitItems(firstVisibleItem, lastVisibleItem, emitter)

                override fun onItemRangeRemoved(
                    positionStart: Int,
                    itemCount: Int
                ) = emitItems(firstVisibleItem, lastVisibleItem, emitter)
            }

            // Let's emit tracked items on initialization
            emitItems(firstVisibleItem, lastVisibleItem, emitter)

            // The adapter is captured so the cancel action unregisters from the same adapter it
            // registered with; with no adapter, only scrolling triggers emissions.
            val adapter = recyclerView.adapter
            adapter?.registerAdapterDataObserver(observer)
            recyclerView.addOnScrollListener(scrollListener)
            emitter.setCancellable {
                recyclerView.removeOnScrollListener(scrollListener)
                adapter?.unregisterAdapterDataObserver(observer)
            }
        } catch (e: Throwable) {
            // tryOnError does not throw if the subscriber has already disposed.
            emitter.tryOnError(e)
        }
    }
}
