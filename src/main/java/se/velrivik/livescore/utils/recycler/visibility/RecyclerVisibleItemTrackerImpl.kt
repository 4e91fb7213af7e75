/*
 * Reports which registered adapter items fall inside a RecyclerView's visible position range,
 * either on demand or as an RxJava stream. Single items live in a set and composite groups in a
 * map from tag plus parts to a visibility strategy; both are read each time a snapshot is built.
 * The range comes from the layout manager's first and last visible positions, and each item's
 * position comes from the supplied getter. The observable form emits a snapshot on subscribe, then
 * again on scroll-idle and adapter changes, until disposed.
 */
package se.velrivik.livescore.utils.recycler.visibility

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.Collections
import logging.Logger

class RecyclerVisibleItemTrackerImpl<T: Any>(
    private val recyclerView: RecyclerView,
    private val itemPositionGetter: (T) -> Int
): RecyclerVisibleItemTracker<T> {

    /**
     * A set, so registering the same item twice still tracks and reports it only once per
     * snapshot.
     */
    private val trackableSingleItems: MutableSet<T> = Collections.synchronizedSet(HashSet())
    /**
     * Putting an equal key again replaces the stored strategy instead of adding a second entry.
     */
    private val trackableCompositeItems: MutableMap<CompositeKey<T>, CompositeVisibilityStrategy<T>> = Collections.synchronizedMap(HashMap())

    override fun registerItems(vararg items: T) {
        // An empty call changes nothing.
        if (items.isEmpty()) return

        items.forEach { trackableSingleItems.add(it) }
    }

    override fun registerCompositeItem(tag: String, parts: List<T>, strategy: CompositeVisibilityStrategy<T>) {
        // A group with no parts is not stored, so it never appears in any snapshot.
        if (parts.isEmpty()) return

        trackableCompositeItems[CompositeKey(tag, parts)] = strategy
    }

    override fun getSingleTrackableItems(): List<TrackableItem.Single<T>> {
            // Unlike observeTrackableItems, which reports this case through onError, this throws
            // to the caller when the layout manager is not a LinearLayoutManager.
            val range = when (val layoutManager = recyclerView.layoutManager) {
                is LinearLayoutManager -> IntRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
                is GridLayoutManager -> IntRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
                else -> throw RuntimeException("Inappropriate type of layout manager for tracker. " +
                    "LayoutManager = $layoutManager.")
            }
            // Called without a consumer, so the producer collects into a list and returns it.
            return produceSingleTrackableItems(range).orEmpty()
        }

    override fun getCompositeTrackableItems(): List<TrackableItem.Composite<T>> {
            // The same range lookup as getSingleTrackableItems, and it throws the same way for any
            // other layout manager.
            val range = when (val layoutManager = recyclerView.layoutManager) {
                is LinearLayoutManager -> IntRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
                is GridLayoutManager -> IntRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
                else -> throw RuntimeException("Inappropriate type of layout manager for tracker. " +
                    "LayoutManager = $layoutManager.")
            }
            return produceCompositeTrackableItems(range).orEmpty()
        }

    /**
     * Builds one range from the two position lambdas and pushes every single item, then every
     * composite item, into the emitter. A disposed emitter only causes items to be skipped, not
     * the loop to stop.
     */
    private inline fun emitItems(
        first: () -> Int,
        last: () -> Int,
        emitter: ObservableEmitter<TrackableItem<T>>,
    ) {
        // Both lambdas are read once here, so singles and composites in one pass share the same
        // range.
        val range = IntRange(first.invoke(), last.invoke())
        produceSingleTrackableItems(range) { item ->
            if (!emitter.isDisposed) {
                Logger.log("TrackableItem.Single emit")
                emitter.onNext(item)
            }
        }
        produceCompositeTrackableItems(range) { item ->
            if (!emitter.isDisposed) {
                Logger.log("TrackableItem.Composite emit")
                emitter.onNext(item)
            }
        }
    }

    /**
     * With first = 3 and last = 7, an item whose getter returns 5 is visible, and one at 8 is not;
     * both ends count as visible.
     */
    private fun isItemVisible(
        item: T,
        range: IntRange,
    ): Boolean {
        val itemPosition = itemPositionGetter.invoke(item)
        return itemPosition in range.first..range.last
    }

    internal fun produceSingleTrackableItems(
        range: IntRange,
        consumer: ((TrackableItem.Single<T>) -> Unit)? = null,
    ): List<TrackableItem.Single<T>>? {
        // A consumer switches the method to streaming mode, and it then returns null. Without one,
        // it returns the collected list.
        val result = if (consumer != null) null else mutableListOf<TrackableItem.Single<T>>()
        if (trackableSingleItems.isNotEmpty()) {
            trackableSingleItems.forEach { item ->
                val trackableItem = TrackableItem.Single(
                    isVisible = isItemVisible(item, range),
                    item = item,
                )
                consumer?.invoke(trackableItem)
                result?.add(trackableItem)
            }
        }
        return result
    }

    /**
     * Each group is judged from the visibility of each of its parts, and the strategy decides how
     * those per-part results combine into one flag.
     */
    internal fun produceCompositeTrackableItems(
        range: IntRange,
        consumer: ((TrackableItem.Composite<T>) -> Unit)? = null,
    ): List<TrackableItem.Composite<T>>? {
        val result = if (consumer != null) null else mutableListOf<TrackableItem.Composite<T>>()
        if (trackableCompositeItems.isNotEmpty()) {
            trackableCompositeItems.forEach { entry ->
                val key = entry.key
                val strategy = entry.value
                val trackedItems = key.parts
                // Parts stay in their registered order, paired with their own visibility flag.
                val trackedItemStates = trackedItems.map { item ->
                    item to isItemVisible(item, range)
                }
                val isCompositeItemVisible = strategy.isCompositeItemVisible(trackedItemStates)
                val trackableItem = TrackableItem.Composite(
                    tag = key.tag,
                    isVisible = isCompositeItemVisible,
                    items = trackedItems,
                )
                consumer?.invoke(trackableItem)
                result?.add(trackableItem)
            }
        }
        return result
    }

    // Emits the current state once, then again whenever scrolling stops or the adapter data changes.
    private inline fun registerListener(
        crossinline first: () -> Int,
        crossinline last: () -> Int,
        emitter: ObservableEmitter<TrackableItem<T>>,
    ) {
        // Any throw during setup reaches the subscriber through tryOnError, which does not throw
        // again if the stream is already disposed.
        try {
            val scrollListener = object: RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Only the settled position counts: intermediate dragging and settling
                        // states emit nothing.
                        emitItems({ first() }, { last() }, emitter)
                    }
                }
            }

            val adapterDataObserver = object: RecyclerView.AdapterDataObserver() {

                override fun onChanged() {
                    emitItems({ first() }, { last() }, emitter)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    emitItems({ first() }, { last() }, emitter)
                }

                override fun onItemRangeMoved(
                    fromPosition: Int,
                    toPosition: Int,
                    itemCount: Int,
                ) {
                    emitItems({ first() }, { last() }, emitter)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    emitItems({ first() }, { last() }, emitter)
                }
            }
            // The first snapshot goes out before any listener is attached, so a subscriber gets
            // the current state without waiting for a scroll or data change.
            emitItems({ first() }, { last() }, emitter)
            // The adapter is captured here so that cancelling unregisters from this same adapter
            // even if the RecyclerView's adapter is replaced later.
            val observedAdapter = recyclerView.adapter
            observedAdapter?.registerAdapterDataObserver(adapterDataObserver)
            recyclerView.addOnScrollListener(scrollListener)
            // Runs on dispose and detaches both listeners so that no further callbacks reach this
            // emitter.
            emitter.setCancellable {
                recyclerView.removeOnScrollListener(scrollListener)
                observedAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
            }
        } catch (error: Throwable) {
            emitter.tryOnError(error)
        }
    }

    /**
     * Each subscription attaches its own scroll listener and adapter observer. An unsupported
     * layout manager ends that subscription with an error instead of throwing.
     */
    override fun observeTrackableItems(): Observable<TrackableItem<T>> {
        return Observable.create { emitter ->
            when (val layoutManager = recyclerView.layoutManager) {
                is LinearLayoutManager -> registerListener(
                    { layoutManager.findFirstVisibleItemPosition() },
                    { layoutManager.findLastVisibleItemPosition() },
                    emitter
                )
                is GridLayoutManager -> registerListener(
                    { layoutManager.findFirstVisibleItemPosition() },
                    { layoutManager.findLastVisibleItemPosition() },
                    emitter
                )
                else -> emitter.tryOnError(
                    RuntimeException(
                    "Inappropriate type of layout manager for tracker. " +
                        "LayoutManager = $layoutManager."
                ))
            }
        }
    }

}
