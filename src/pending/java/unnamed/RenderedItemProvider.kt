/*
 * Adapts item content to the Compose lazy layout. Count, content types and equality come from
 * lazyState, and keys are looked up in keyIndex first. Each item is wrapped so it can be pinned
 * through factory.pinnedItems.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable

@ExperimentalFoundationApi
internal class RenderedItemProvider(
    private val factory: GridHolder,
    private val lazyState: ItemIntervalContent,
    private val keyIndex: KeyExtractor,
) : LazyLayoutItemProvider {
    override val itemCount: Int get() = lazyState.intervals.size

    /**
     * When keyIndex returns null for the index, the key comes from lazyState instead.
     */
    override fun getKey(index: Int): Any = keyIndex.getKey(index) ?: lazyState.getKey(index)

    override fun getContentType(index: Int): Any? = lazyState.getContentType(index)

    @Composable
    override fun Item(index: Int, key: Any) {
        LazyLayoutPinnableItem(key, index, factory.pinnedItems) { ItemContent(index) }
    }

    override fun getIndex(key: Any): Int = keyIndex.getIndex(key)

    override fun equals(other: Any?) = other is RenderedItemProvider && lazyState == other.lazyState

    override fun hashCode(): Int = lazyState.hashCode()
}
