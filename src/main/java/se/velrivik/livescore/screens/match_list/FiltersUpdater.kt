/*
 * Passes a filter list on to the filter interactor as the new selected filters, as a function
 * value a stream can call for each new selection.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.screens.match_list.interactor.MatchListFilterInteractor
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType

internal class FiltersUpdater(private val interactor: MatchListFilterInteractor) : (List<MatchListFilterType>) -> Unit {
    override fun invoke(filters: List<MatchListFilterType>) {
        interactor.updateSelectedFilters(filters)
    }
}
