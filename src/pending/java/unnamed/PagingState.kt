/*
 * Snapshot of loaded pages, anchor position, config and leading placeholder count, with a lookup
 * from an item index to the page holding it. Equality compares config by identity and the other
 * fields by value.
 */
package unnamed

class PagingState<T : Any>(
    val pages: List<Page<T>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    val leadingPlaceholderCount: Int,
) {

    /**
     * Returns the page that [index] falls into, the first page if [index] lies before the loaded
     * pages, or null when every page is empty.
     */
    fun findPage(index: Int): Page<T>? {
        if (pages.all { it.data.isEmpty() }) {
            return null
        }
        // The index is shifted past leading placeholders; with 2 placeholders and pages of sizes 3
        // and 4, index 6 gives 4, skips page 0 (last index 2) leaving 1, and stops on page 1.
        var currentIndex = index - leadingPlaceholderCount
        var pageIndex = 0
        // The last page is never skipped, so indexes past the end resolve to it.
        while (pageIndex < pages.lastIndex && currentIndex > pages[pageIndex].data.lastIndex) {
            currentIndex -= pages[pageIndex].data.size
            pageIndex++
        }
        return if (currentIndex < 0) pages.first() else pages[pageIndex]
    }

    override fun equals(other: Any?): Boolean =
        other is PagingState<*> &&
            pages == other.pages &&
            anchorPosition == other.anchorPosition &&
            config === other.config &&
            leadingPlaceholderCount == other.leadingPlaceholderCount

    override fun hashCode(): Int =
        pages.hashCode() + anchorPosition.hashCode() + config.hashCode() + leadingPlaceholderCount.hashCode()

    override fun toString(): String =
        "PagingState(pages=" + pages + ", anchorPosition=" + anchorPosition + ", config=" + config +
            ", leadingPlaceholderCount=" + leadingPlaceholderCount + ')'
}
