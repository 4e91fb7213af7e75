/*
 * Opens a selected result and reports it with the current query, its index and section, without
 * adding it to recent searches.
 */
package se.velrivik.livescore.search

import se.velrivik.livescore.platform.components.search.SearchState

private class OpenItemAction(
    private val openItem: (Any) -> Unit,
    private val analytics: Analytics,
    private val searchState: SearchState,
) : (Any, Int, String) -> Unit {
    override fun invoke(
        item: Any,
        i: Int,
        section: String,
    ) {
        openItem(item)
        analytics.trackItemSelected(searchState.searchText, item, i, section)
    }
}
