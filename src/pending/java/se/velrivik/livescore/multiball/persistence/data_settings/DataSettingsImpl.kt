package se.velrivik.livescore.multiball.persistence.data_settings

import io.reactivex.Observable
import logging.Logger
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.multiball.persistence.core.preferences.observeTheKey
import se.velrivik.livescore.multiball.persistence.core.preferences.keyChangesObservable
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.time.TimeProvider

class DataSettingsImpl(
        private val settings: Preferences,
        private val schedulers: SchedulersFactory,
        private val timeProvider: TimeProvider
) : DataSettings {

    override val updateInterval: Int
        get() = settings.getInt(KEY_UPDATE_INTERVAL, 10)

    override fun observeUpdateInterval(): Observable<Int> {
        // startWith makes a subscriber get the current value at once, before any key change
        // happens.
        return settings.keyChangesObservable
                .startWith(KEY_UPDATE_INTERVAL)
                .filter { KEY_UPDATE_INTERVAL == it }
                .map { settings.getInt(KEY_UPDATE_INTERVAL, 10) }
    }

    override fun putUpdateInterval(updateInterval: Int) {
        settings.putInt(KEY_UPDATE_INTERVAL, updateInterval)
    }

    override val mutedMatches: List<Long>
        get() {
            val mutedMatchesString = settings.getString(KEY_MUTED_MATCHES)
            // A null or empty string means no muted matches. Each entry is expected to be a
            // decimal Long, and toLong throws on anything else.
            return if (!mutedMatchesString.isNullOrEmpty()) {
                mutedMatchesString.split(";".toRegex()).map { it.toLong() }
            } else {
                emptyList()
            }
        }

    override fun replaceMutedMatches(matchIds: List<Long>) {
        // toSet drops duplicate ids before storing.
        putMutedMatches(matchIds.toSet())
    }

    override fun unmuteMatch(matchId: Long) {
        // Works from the stored list and writes the whole set back, so removing an id that is not
        // muted rewrites the same content.
        putMutedMatches(mutedMatches.toMutableSet().apply {
            remove(matchId)
        })
    }

    override fun muteMatch(matchId: Long) {
        putMutedMatches(mutedMatches.toMutableSet().apply {
            add(matchId)
        })
    }

    override fun observeMutedMatches(): Observable<List<Long>> {
        return settings
                .observeTheKey(KEY_MUTED_MATCHES, schedulers)
                .map { mutedMatches }
    }

    override fun getGlobalUnmuteTime(): Long {
        return settings.getLong(KEY_GLOBAL_UNMUTE_TIME, 0)
    }

    override fun setGlobalUnmuteTime(unmuteTime: Long) {
        settings.putLong(KEY_GLOBAL_UNMUTE_TIME, unmuteTime)
    }

    /**
     * The single writer for the muted-matches key. Ids are joined with ";", so "1;2" reads back as
     * [1, 2]. An empty set stores "", which reads back as an empty list.
     */
    private fun putMutedMatches(matchIds: Set<Long>) {
        settings.putString(KEY_MUTED_MATCHES, matchIds.joinToString(";"))
    }

    override fun observeGlobalUnmuteTime(): Observable<Long> {
        return settings
                .observeTheKey(KEY_GLOBAL_UNMUTE_TIME, schedulers)
                .map { getGlobalUnmuteTime() }
    }

    /**
     * Emits false once and stops if the count read at subscription is already 2 or more. Otherwise
     * emits true while the stored count stays at or below that starting value. Example: starting
     * count 1 gives true, and after one increment 2 <= 1 gives false.
     */
    override fun observeOddsTabVisibility(): Observable<Boolean> {
        return Observable
                .fromCallable { settings.getInt(KEY_ODDS_TAB_READ_COUNT, 0) }
                .subscribeOn(schedulers.io())
                .filter { it < 2 }
                .switchMap { initialOddsTabReadCount ->
                    settings
                            .observeTheKey(KEY_ODDS_TAB_READ_COUNT, schedulers)
                            .map { settings.getInt(it, 0) <= initialOddsTabReadCount }
                }
                .defaultIfEmpty(false)
    }

    override fun incrementOddsTabReadCount() {
        settings.putInt(KEY_ODDS_TAB_READ_COUNT, settings.getInt(KEY_ODDS_TAB_READ_COUNT, 0) + 1)
    }

    override val pushSubscribed: Boolean
        get() = settings.getBoolean(KEY_PUSH_SUBSCRIBED, false)

    override fun setPushSubscribed(pushSubscribed: Boolean) {
        settings.putBoolean(KEY_PUSH_SUBSCRIBED, pushSubscribed)
    }

    override val isStartupGuideCompleted: Boolean
        get() = settings.getBoolean(KEY_SETUP_GUIDE_COMPLETED, false)

    override fun setStartupGuideCompleted(completed: Boolean) {
        settings.putBoolean(KEY_SETUP_GUIDE_COMPLETED, completed)
    }

    override fun getLegacyTeamWidgetTeamId(id: Int): Long {
        // Returns -1 when no legacy widget id is stored for this id.
        return settings.getLong(getLegacyTeamWidgetTeamIdKey(id), -1)
    }

    override fun removeLegacyTeamWidgetTeamId(id: Int) {
        settings.remove(getLegacyTeamWidgetTeamIdKey(id))
    }

    override fun getLastActiveNavTab(): String? {
        return settings.getString(KEY_LAST_ACTIVE_NAV_TAB)
    }

    override fun setLastActiveNavTab(tab: String) {
        settings.putString(KEY_LAST_ACTIVE_NAV_TAB, tab)
    }

    override fun hasSubscribedForDailyNewsNotifications(): Boolean {
        return settings.getBoolean(KEY_SUBSCRIBED_FOR_DAILY_NEWS_NOTIFICATIONS, false)
    }

    override fun setSubscribedForDailyNewsNotifications(subscribed: Boolean) {
        settings.putBoolean(KEY_SUBSCRIBED_FOR_DAILY_NEWS_NOTIFICATIONS, subscribed)
    }

    override fun isUserSignedUp(): Boolean {
        return settings.contains(KEY_SIGNUP_DATE)
    }

    override fun isAdFree(): Boolean {
        return settings.getBoolean(KEY_IS_AD_FREE, false)
    }

    override fun setAdFree(isAdFree: Boolean) {
        settings.putBoolean(KEY_IS_AD_FREE, isAdFree)
    }

    override fun getSignUpEpochMillis(): Long? {
        // -1 is the "not set" marker, so a stored -1 also reads as null. isUserSignedUp checks key
        // presence instead and would report true in that case.
        return settings.getLong(KEY_SIGNUP_DATE, -1).let { if (it != -1L) it else null }
    }

    /**
     * Null whenever getSignUpEpochMillis is null. timeProvider is only asked to convert a real
     * value.
     */
    override fun getSignUpZonedDateTime(): ZonedDateTime? = getSignUpEpochMillis()?.let { timeProvider.zonedDateTime(it) }

    override fun setSignUpEpochMillis(signUpEpochMillis: Long) {
        settings.putLong(KEY_SIGNUP_DATE, signUpEpochMillis)
    }

    override fun setAdConsentRequiredForPrebid(isAdConsentRequired: Boolean) {
        settings.putBoolean(KEY_IS_AD_CONSENT_REQUIRED_FOR_PREBID, isAdConsentRequired)
    }

    override fun isAdConsentRequiredForPrebid(): Boolean {
        return settings.getBoolean(KEY_IS_AD_CONSENT_REQUIRED_FOR_PREBID, false)
    }

    override val durationSinceLastTimeClosedNoConnectionMessage: Duration
        get() {
            // With no stored time the default 0 is used, so the duration spans from epoch 0 to
            // now. That reads as a very long time, not as zero.
            val duration = timeProvider.durationOf(timeProvider.now() - settings.getLong("settings.lastTimeClosedNoConnectionMessage", 0))
            Logger.log("DurationSinceLastTimeClosedNoConnectionMessage = ${duration.toMinutes()}")
            return duration
        }

    override fun renewLastTimeClosedNoConnectionMessage() {
        settings.putLong("settings.lastTimeClosedNoConnectionMessage", timeProvider.now())
    }

    override val durationSinceLastVisitedTime: Duration
        get() {
            val duration = timeProvider.durationOf(timeProvider.now() - settings.getLong("settings.lastVisitedTime", 0))
            Logger.log("DurationSinceLastTimeClosedNoConnectionMessage = ${duration.toMinutes()}")
            return duration
        }

    override val appVersionCode: Int
        get() = settings.getInt("settings.appVersionCode", 548)

    override fun setAppVersionCode(versionCode: Int) {
        settings.putInt("settings.appVersionCode", versionCode)
    }

    override fun renewLastVisitedTime() {
        settings.putLong("settings.lastVisitedTime", timeProvider.now())
    }

    private fun getLegacyTeamWidgetTeamIdKey(id: Int) = "settings.teamAppWidget.$id"

    companion object {

        private const val KEY_UPDATE_INTERVAL = "settings.updateInterval"
        private const val KEY_MUTED_MATCHES = "settings.mutedMatches"
        private const val KEY_GLOBAL_UNMUTE_TIME = "settings.globalUnmuteTime"
        private const val KEY_ODDS_TAB_READ_COUNT = "settings.oddsTabReadCount"
        private const val KEY_PUSH_SUBSCRIBED = "settings.pushSubscribed"
        private const val KEY_SETUP_GUIDE_COMPLETED = "settings.setupGuideCompleted"
        private const val KEY_LAST_ACTIVE_NAV_TAB = "settings.lastActiveNavTab"
        private const val KEY_SUBSCRIBED_FOR_DAILY_NEWS_NOTIFICATIONS = "settings.subscribedForDailyNewsNotifications"
        private const val KEY_SIGNUP_DATE = "settings.signupDate"
        private const val KEY_IS_AD_FREE = "settings.isAdFree"
        private const val KEY_IS_AD_CONSENT_REQUIRED_FOR_PREBID = "settings.isAdConsentRequiredForPrebid"
    }
}
