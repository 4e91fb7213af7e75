/*
 * Outcome of reading the recent-search cache: the Searchable list on success, or the thrown error.
 */
package se.velrivik.livescore.screens.edit_screen.repository

import se.velrivik.livescore.domain.Searchable

sealed class RecentSearchCacheResult {

    data class Success(val recentSearches: List<Searchable>) : RecentSearchCacheResult()

    data class Error(val error: Throwable) : RecentSearchCacheResult()
}
