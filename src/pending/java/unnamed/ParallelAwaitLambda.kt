package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** A coroutine block whose work is selected by [kind]. */
public class ParallelAwaitLambda private constructor(
  private val kind: Byte,
  private val flows: Array<out Flow<Any?>>?,
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
) : suspend (CoroutineScope) -> Unit {

  public constructor(
    collector: FlowCollector<Any?>,
    transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    arrayFactory: () -> Array<Any?>?,
    flows: Array<out Flow<Any?>>,
  ) : this(0, flows, arrayFactory, transform, collector)

  public constructor(store: ItemStore, owner: ItemOwner, item: StoredItem) : this(1, null, store, owner, item)

  public override suspend fun invoke(scope: CoroutineScope) {
    when (kind.toInt()) {
      0 -> combineLatest(scope)
      else -> replaceItem()
    }
  }

  /**
   * Collects all flows in parallel and passes the latest value of each to the transform once
   * every flow has produced at least one value.
   */
  private suspend fun combineLatest(scope: CoroutineScope) {
    val collector = third as FlowCollector<Any?>
    val transform = second as suspend (FlowCollector<Any?>, Array<Any?>) -> Unit
    val sources = flows as Array<out Flow<Any?>>
    val size = sources.size
    // With no flows, nothing is collected and nothing is emitted.
    if (size == 0) {
      return
    }
    val latestValues = arrayOfNulls<Any?>(size)
    // The marker tells "no value yet" apart from an emitted null, so each flow lowers remaining
    // exactly once.
    latestValues.fill(UNINITIALIZED, 0, size)
    val updates = Channel<IndexedValue<Any?>>(size)
    val nonClosed = AtomicInteger(size)
    for (index in 0 until size) {
      scope.launch(block = IndexedFlowBlock(sources, index, nonClosed, updates, null))
    }
    var remaining = size
    val lastReceivedEpoch = ByteArray(size)
    var currentEpoch: Byte = 0
    while (true) {
      // Only equality with the current epoch matters. Starting at 0 means the first epoch, 1,
      // never matches the zeroed array.
      ++currentEpoch
      // A closed channel ends the loop and the combine.
      var element = updates.receiveCatching().getOrNull() ?: return
      // Drains pending updates, but takes at most one update per flow in each epoch.
      while (true) {
        val index = element.index
        val previous = latestValues[index]
        latestValues[index] = element.value
        if (previous === UNINITIALIZED) {
          remaining--
        }
        // A flow's second update in the same epoch still overwrites its value. Draining then
        // stops, so the transform runs before more updates are taken.
        if (lastReceivedEpoch[index] == currentEpoch) {
          break
        }
        lastReceivedEpoch[index] = currentEpoch
        element = updates.tryReceive().getOrNull() ?: break
      }
      if (remaining == 0) {
        // If the factory returns null, the transform gets the working array itself. Otherwise it
        // gets a copy in the returned array.
        val results = (first as () -> Array<Any?>?).invoke()
        if (results == null) {
          transform(collector, latestValues)
        } else {
          latestValues.copyInto(results)
          transform(collector, results)
        }
      }
    }
  }

  /** Replaces the stored item that has the same id as the new one, under the key's lock. */
  private suspend fun replaceItem() {
    val store = first as ItemStore
    val key = ItemStore.keyFor(second as ItemOwner)
    val item = third as StoredItem
    // One lock per key, created on first use, serialises load-modify-save for that key.
    val lock = store.locks.obtain(key, LockFactories.NEW_LOCK)
    lock.lock()
    try {
      val stored = store.load(key)
      // The item goes to the end. If no stored item had its id, it is simply appended.
      val updated = stored.filter { it.id != item.id } + item
      store.save(key, updated)
    } finally {
      lock.unlock()
    }
  }
}
