/*
 * Defines the contract for updating and observing the chosen match list filter types as a stream;
 * create builds the implementation with the given schedulers.
 */
package se.velrivik.livescore.screens.match_list.repository

import io.reactivex.Observable
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType

interface MatchListFilterRepository {

  fun updateSelectedFilters(filters: List<MatchListFilterType>)

  fun observeSelectedFilters(): Observable<List<MatchListFilterType>>

  companion object {

    fun create(schedulers: SchedulersFactory): MatchListFilterRepository =
      MatchListFilterRepositoryImpl(schedulers)
  }
}
