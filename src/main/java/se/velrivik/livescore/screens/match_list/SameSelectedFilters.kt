/*
 * Compares two content states by their selected filters only, using equals, so it is true even
 * when other fields differ.
 */
package se.velrivik.livescore.screens.match_list

internal object SameSelectedFilters : (MatchListState.Content, MatchListState.Content) -> Boolean {
    override operator fun invoke(prev: MatchListState.Content, new: MatchListState.Content): Boolean = prev.selectedFilters == new.selectedFilters
}
