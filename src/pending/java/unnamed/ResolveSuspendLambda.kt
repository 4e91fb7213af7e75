package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Maps the current selection to a paged feed; an empty selection yields an empty feed. */
private fun FeedProvider.resolveEntries(
    selection: FeedSelection,
    settings: FeedSettings?,
): Flow<PagingData<FeedItem>> {
    // A SingleSelection with no item gives a null query and therefore an empty feed.
    val query = when (selection) {
        is SingleSelection -> selection.item?.let { FeedQuery(ids = listOf(ItemId(it.id))) }
        is FilterSelection ->
            when (val filter = selection.filter) {
                // An empty id list selects nothing.
                is CustomFilter -> if (filter.ids.isNotEmpty()) buildFeedQuery(filter, settings) else null
                AllFilter -> buildFeedQuery(AllFilter, settings)
            }
    }
    if (query == null) {
        return flowOf(PagingData.empty())
    }
    // The factory runs again on every invalidation, so each refresh gets a new source for the same
    // query.
    return Pager(PagingConfig(pageSize = 15)) { pagingSource(query) }.flow
}

/** Returns [key] when the matching item's value differs from the saved one, otherwise null. */
private fun changedItemKey(
    key: String,
    state: ItemsState,
    saved: SavedEntry?,
): String? {
    val value = state.items.firstOrNull { it.id == key }?.value
    // A missing saved entry counts as changed; an absent item or null value never does.
    return if (value != null && saved?.value != value) key else null
}
