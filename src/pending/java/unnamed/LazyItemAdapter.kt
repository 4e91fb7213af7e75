/*
 * Adapts a ComposeInternals item provider for a lazy layout. The item count and content come from
 * that provider. Keys come from keyExtractor, with the provider's key as the fallback. Each item
 * is wrapped in PinnedItemHost together with the source's pinned items.
 */
package unnamed

import androidx.compose.runtime.Composable

class LazyItemAdapter(
    val source: ScoreSource,
    val composeInternals: ComposeInternals,
    val keyExtractor: KeyExtractor
) : FlowCollector2 {

    override fun getItemCount(): Int {
        return composeInternals.intervals.size
    }

    override fun getKey(index: Int): Any = keyExtractor.keyAt(index) ?: composeInternals.getItemKey(index)

    @Composable
    override fun Item(index: Int, key: Any) {
        PinnedItemHost(key, index, source.pinnedItems) {
            composeInternals.ItemContent(index)
        }
    }

    override fun getIndexOf(value: Any?): Int = keyExtractor.indexOfKey(value)

    /**
     * Equality and hash depend on composeInternals only.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is LazyItemAdapter -> composeInternals == other.composeInternals
            else -> false
        }
    }


    override fun hashCode(): Int = composeInternals.hashCode()
}
