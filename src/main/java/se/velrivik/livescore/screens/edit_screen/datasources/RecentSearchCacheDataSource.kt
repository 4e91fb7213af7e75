/*
 * Reactive access to the recent-search list: read it as a success-or-error result, replace it, or
 * clear it.
 */
package se.velrivik.livescore.screens.edit_screen.datasources

import io.reactivex.Completable
import io.reactivex.Single
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.screens.edit_screen.repository.RecentSearchCacheResult

interface RecentSearchCacheDataSource {
    fun getRecentSearchItems(): Single<RecentSearchCacheResult>
    fun setRecentSearchItems(list: List<Searchable>): Completable
    fun clearRecentSearchItems(): Completable
}
