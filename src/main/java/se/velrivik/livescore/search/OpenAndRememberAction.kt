/*
 * Opens a selected search result, adds it to recent searches and reports the selection to
 * analytics.
 */
package se.velrivik.livescore.search

import se.velrivik.livescore.platform.components.search.SearchState
import se.velrivik.livescore.platform.components.user.RecentSearches

private class OpenAndRememberAction(
    private val openItem: (Any) -> Unit,
    private val recentSearches: RecentSearches,
    private val analytics: Analytics,
    private val searchState: SearchState,
) : (Any, Int, String) -> Unit {
    override fun invoke(
        item: Any,
        i: Int,
        section: String,
    ) {
        openItem(item)
        recentSearches.add(item)
        // searchText is read at the moment of the selection, so the query typed at that time is
        // what gets reported.
        analytics.trackItemSelected(searchState.searchText, item, i, section)
    }
}
