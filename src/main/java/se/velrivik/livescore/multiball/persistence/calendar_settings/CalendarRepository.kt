package se.velrivik.livescore.multiball.persistence.calendar_settings

import io.reactivex.Completable
import io.reactivex.Observable

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.SortOrder

/**
 * Calendar settings. The observe methods emit on every change; get and set read and write the
 * stored value directly.
 */
interface CalendarRepository {
    /*
     * All Competitions flag
     */
    fun updateAllCompetitionsFlag(value: Boolean): Completable

    fun observeAllCompetitionFlag(): Observable<Boolean>

    fun getAllCompetitionsFlag(): Boolean

    /** The sort order of the followed competitions' matches (the older CalendarSettings reads and writes it). */
    fun getSortOrder(): SortOrder

    fun setSortOrder(sortOrder: SortOrder)

    fun setAllCompetitionsFlag(value: Boolean)

    /*
     * Show all followed teams under competitions
     */
    fun observeShowAllFollowedTeamsFlag(): Observable<Boolean>

    fun getShowAllFollowedTeamsFlag(): Boolean

    fun setShowAllFollowedTeamsFlag(value: Boolean)

    /*
     * Show all postponed matches
     */
    fun getShowPostponedMatchesFlag(): Boolean
    fun setShowPostponedMatchesFlag(value: Boolean)
    fun observeShowPostponedMatchesFlag(): Observable<Boolean>

    /*
     * Ads in Match screen flags
     */
    fun observeMatchAdVisibility(date: String): Observable<Boolean> // true by default
    /**
     * Held in memory only, keyed by the date string; a later call for the same date overwrites the
     * earlier value.
     */
    fun updateMatchAdVisibility(date: String, visible: Boolean)

    /*
     * Gender
     */
    fun observeSelectedGenderChanges(): Observable<Sex>
    /**
     * Completes once the choice is written. Observers then pick it up through
     * observeSelectedGenderChanges.
     */
    fun updateSelectedGender(gender: Sex): Completable
}
