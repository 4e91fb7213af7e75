package se.velrivik.livescore.screens.calendar.repository

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.screens.calendar.datasource.CalendarEmptyCacheException

/**
 * A day's matches as read from the cache: the stored list, nothing stored yet, or a storage failure.
 */
sealed class MatchesCacheResult {

    data class Success(val list: List<Match>) : MatchesCacheResult()

    sealed class Error : MatchesCacheResult() {

        abstract val error: Throwable

        data class EmptyCache(override val error: CalendarEmptyCacheException) : Error()

        data class Unknown(override val error: Throwable) : Error()
    }
}
