/*
 * Contract for pushing the selected match list filters and for observing both the current
 * selection and filter-click tracking events as RxJava streams.
 */
package se.velrivik.livescore.screens.match_list.interactor

import io.reactivex.Observable

import se.velrivik.livescore.screens.match_list.tracking.MatchListTrackerEvent
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType

interface MatchListFilterInteractor {
    fun updateSelectedFilters(filters: List<MatchListFilterType>)
    fun observeFilterClicks(): Observable<MatchListTrackerEvent.FilterClick>
    fun observeSelectedFilters(): Observable<List<MatchListFilterType>>
}
