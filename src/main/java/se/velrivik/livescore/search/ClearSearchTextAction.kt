/*
 * Resets the search text of the given SearchState to an empty string each time it is invoked.
 */
package se.velrivik.livescore.search

import se.velrivik.livescore.platform.components.search.SearchState

private class ClearSearchTextAction(
    private val searchState: SearchState,
) : () -> Unit {
    override fun invoke() = clearSearchText()
    private fun clearSearchText() {
        searchState.searchText = ""
    }
}
