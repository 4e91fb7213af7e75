package se.velrivik.livescore.screens.match_list.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType

/**
 * Keeps the selected filters in memory. Nothing is emitted before the first update; a new
 * subscriber then gets the latest selection, stored as given (conflicts are resolved by the
 * interactor that reads it).
 */
internal class MatchListFilterRepositoryImpl(
    @Suppress("unused") private val schedulers: SchedulersFactory
) : MatchListFilterRepository {

    private val selectedFilters = BehaviorRelay.create<List<MatchListFilterType>>()

    override fun updateSelectedFilters(filters: List<MatchListFilterType>) {
        selectedFilters.accept(filters)
    }

    override fun observeSelectedFilters(): Observable<List<MatchListFilterType>> =
        selectedFilters.hide()
}
