/*
 * Declares the data settings as plain getters, setters and Rx observables. The extension
 * properties and functions at the bottom turn property-style reads and writes into those calls, so
 * an implementation only overrides the interface members. The observe methods let subscribers
 * follow changes to the update interval, muted matches, global unmute time and odds tab
 * visibility, which the put, set, replace, mute and unmute calls write.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import io.reactivex.Observable
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

/**
 * The app's general data settings (update interval, muted matches, sign-up time, ...), stored in
 * the "preferences" file by [DataSettingsImpl]. Its members are the ones DataSettingsImpl
 * overrides; the property forms below the interface are the ones its callers read and write.
 */
interface DataSettings {

    val updateInterval: Int

    fun observeUpdateInterval(): Observable<Int>

    fun putUpdateInterval(updateInterval: Int)

    val mutedMatches: List<Long>

    /**
     * Sets the whole muted list in one call, while muteMatch and unmuteMatch change one id at a
     * time.
     */
    fun replaceMutedMatches(matchIds: List<Long>)

    fun unmuteMatch(matchId: Long)

    fun muteMatch(matchId: Long)

    fun observeMutedMatches(): Observable<List<Long>>

    fun getGlobalUnmuteTime(): Long

    fun setGlobalUnmuteTime(unmuteTime: Long)

    fun observeGlobalUnmuteTime(): Observable<Long>

    fun observeOddsTabVisibility(): Observable<Boolean>

    fun incrementOddsTabReadCount()

    val pushSubscribed: Boolean

    fun setPushSubscribed(pushSubscribed: Boolean)

    val isStartupGuideCompleted: Boolean

    fun setStartupGuideCompleted(completed: Boolean)

    fun getLegacyTeamWidgetTeamId(id: Int): Long

    fun removeLegacyTeamWidgetTeamId(id: Int)

    fun getLastActiveNavTab(): String?

    fun setLastActiveNavTab(tab: String)

    fun hasSubscribedForDailyNewsNotifications(): Boolean

    fun setSubscribedForDailyNewsNotifications(subscribed: Boolean)

    fun isUserSignedUp(): Boolean

    fun isAdFree(): Boolean

    fun setAdFree(isAdFree: Boolean)

    fun getSignUpEpochMillis(): Long?

    fun getSignUpZonedDateTime(): ZonedDateTime?

    fun setSignUpEpochMillis(signUpEpochMillis: Long)

    fun setAdConsentRequiredForPrebid(isAdConsentRequired: Boolean)

    fun isAdConsentRequiredForPrebid(): Boolean

    val durationSinceLastTimeClosedNoConnectionMessage: Duration

    fun renewLastTimeClosedNoConnectionMessage()

    val durationSinceLastVisitedTime: Duration

    val appVersionCode: Int

    fun setAppVersionCode(versionCode: Int)

    fun renewLastVisitedTime()
}

/**
 * A property view over the getter and setter pair, so callers can write settings.globalUnmuteTime
 * = t.
 */
var DataSettings.globalUnmuteTime: Long
    get() = getGlobalUnmuteTime()
    set(value) = setGlobalUnmuteTime(value)

/**
 * Reads may give null, but assigning null throws NullPointerException, because the setter only
 * accepts a Long.
 */
var DataSettings.signUpEpochMillis: Long?
    get() = getSignUpEpochMillis()
    set(value) = setSignUpEpochMillis(value!!)

val DataSettings.signUpZonedDateTime: ZonedDateTime?
    get() = getSignUpZonedDateTime()

val DataSettings.isUserSignedUp: Boolean
    get() = isUserSignedUp()

var DataSettings.isAdFree: Boolean
    get() = isAdFree()
    set(value) = setAdFree(value)

val DataSettings.isAdConsentRequiredForPrebid: Boolean
    get() = isAdConsentRequiredForPrebid()

val DataSettings.lastActiveNavTab: String?
    get() = getLastActiveNavTab()

/**
 * Lets callers keep the getter-call form over the mutedMatches property.
 */
fun DataSettings.getMutedMatches(): List<Long> = mutedMatches

/**
 * The same getter-call form for durationSinceLastVisitedTime.
 */
fun DataSettings.getDurationSinceLastVisitedTime(): Duration = durationSinceLastVisitedTime
