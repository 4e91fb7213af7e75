/*
 * Keeps calendar display settings in Preferences and offers them as getters and setters, Rx
 * streams and Completables. Each observe method listens for one key through observeTheKey and then
 * reads the value again through the matching getter, so observers see that getter's default when
 * nothing is stored. Match ad visibility is kept differently, in an in-memory BehaviorRelay keyed
 * by date, so each new instance starts with it empty. The Completable writers write nothing until
 * they are subscribed.
 */
package se.velrivik.livescore.multiball.persistence.calendar_settings

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.multiball.persistence.core.preferences.observeTheKey
import se.velrivik.livescore.schedulers.SchedulersFactory

class CalendarRepositoryImpl(settings: Preferences, private val schedulers: SchedulersFactory) :
    CalendarRepository {

    private val preferences = settings

    /**
     * Maps each date to its visibility; a date with no entry counts as visible.
     */
    private val matchAdVisibilityRelay = BehaviorRelay.createDefault<Map<String, Boolean>>(emptyMap())

    /**
     * The sort order is stored as the enum ordinal, so reordering SortOrder changes what stored
     * values mean; with nothing stored it reads PRIORITY.
     */
    private val sortOrderMyLeagues
        get() = SortOrder.values()[preferences.getInt(
            "settings.sortorder.leagues",
            SortOrder.PRIORITY.ordinal
        )]

    override fun getAllCompetitionsFlag() = preferences.getBoolean("settings.showPopularLeagues", true)

    override fun getSortOrder() = sortOrderMyLeagues

    override fun setSortOrder(sortOrder: SortOrder) {
        preferences.putInt("settings.sortorder.leagues", sortOrder.ordinal)
    }

    override fun setAllCompetitionsFlag(value: Boolean) {
        preferences.putBoolean("settings.showPopularLeagues", value)
    }

    override fun getShowAllFollowedTeamsFlag() = preferences.getBoolean("settings.followedTeamsUnderCompetitions", true)

    override fun setShowAllFollowedTeamsFlag(value: Boolean) {
        preferences.putBoolean("settings.followedTeamsUnderCompetitions", value)
    }

    override fun getShowPostponedMatchesFlag() = preferences.getBoolean("settings.showPostponedMatches", false)

    override fun setShowPostponedMatchesFlag(value: Boolean) {
        preferences.putBoolean("settings.showPostponedMatches", value)
    }

    /**
     * The emitted item is ignored; each signal causes a fresh read of the flag, which defaults to
     * true.
     */
    override fun observeAllCompetitionFlag(): Observable<Boolean> {
        return preferences.observeTheKey(
            "settings.showPopularLeagues",
            schedulers)
            .map { getAllCompetitionsFlag() }
    }

    /**
     * distinctUntilChanged stops updates for other dates from re-emitting: after date A is set to
     * false, an observer of date B still maps to true and gets nothing new.
     */
    override fun observeMatchAdVisibility(date: String) = matchAdVisibilityRelay
        .map { it[date] ?: true }
        .distinctUntilChanged()

    /**
     * With no stored value, null is passed to Sex.from; if that yields null the stream emits MALE.
     */
    override fun observeSelectedGenderChanges() = preferences.observeTheKey(
        "settings.selectedGender",
        schedulers)
        .map {
            Sex.from(
                preferences.getString("settings.selectedGender", null)
            )
                ?: Sex.MALE
        }

    override fun observeShowAllFollowedTeamsFlag(): Observable<Boolean> {
        return preferences.observeTheKey(
            "settings.followedTeamsUnderCompetitions",
            schedulers)
            .map { getShowAllFollowedTeamsFlag() }
    }

    override fun observeShowPostponedMatchesFlag(): Observable<Boolean> {
        return preferences.observeTheKey(
            "settings.showPostponedMatches",
            schedulers)
            .map { getShowPostponedMatchesFlag() }
    }

    /**
     * The write runs on the io scheduler and completion is delivered on commonPool.
     */
    override fun updateAllCompetitionsFlag(value: Boolean): Completable {
        return Completable.fromCallable { preferences.putBoolean("settings.showPopularLeagues", value) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
    }

    override fun updateMatchAdVisibility(date: String, visible: Boolean) {
        // Builds a new map with this date added or replaced and other dates kept, then pushes it
        // to every observer.
        matchAdVisibilityRelay.accept(matchAdVisibilityRelay.value.orEmpty() + (date to visible))
    }

    override fun updateSelectedGender(gender: Sex) =
        Completable.fromCallable { preferences.putString("settings.selectedGender", gender.genderValue) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())

}
