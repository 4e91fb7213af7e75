/*
 * Extracts the selected filter list from a filters-changed action, unchanged, so a stream of such
 * actions can map to filter lists.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType

internal object FiltersSelection : (MatchListAction.SelectedFiltersChanged) -> List<MatchListFilterType> {
    override fun invoke(action: MatchListAction.SelectedFiltersChanged): List<MatchListFilterType> = action.selection
}
