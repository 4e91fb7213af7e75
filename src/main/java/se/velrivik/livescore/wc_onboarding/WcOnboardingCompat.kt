/*
 * Decides whether the onboarding should be shown, using two values kept in SharedPreferences and,
 * when needed, followed teams from the local database plus a network lookup. shouldShow returns
 * false once the shown flag is set, if the sign-up day is today or later, or on or after the
 * cutoff. Otherwise it answers on the IO dispatcher. Writes use synchronous commits.
 */
package se.velrivik.livescore.wc_onboarding

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.Month
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.platform.network.ForzaClient

class WcOnboardingCompat(context: Context, preferences: SharedPreferences, private val followedTeamsDao: FollowedTeamDao) {

	private val forzaClient = with(ForzaClient) { context.forzaClient() }

	private val signUpDate by object : ReadWriteProperty<WcOnboardingCompat, Long> {
		override fun getValue(thisRef: WcOnboardingCompat, property: KProperty<*>): Long {
			// A missing key gives 0, the epoch start, so a user with no stored sign-up date counts
			// as signed up long ago.
			return preferences.getLong("settings.signupDate", 0L)
		}

		override fun setValue(thisRef: WcOnboardingCompat, property: KProperty<*>, value: Long) {
			preferences.edit(commit = true) { putLong("settings.signupDate", value) }
		}
	}

	private val cutoffDate = LocalDate(2023, Month.FEBRUARY, 1) // onboarding is only shown before this date

	var wcOnboardingShown by object : ReadWriteProperty<WcOnboardingCompat, Boolean> {
		override fun getValue(thisRef: WcOnboardingCompat, property: KProperty<*>): Boolean {
			return preferences.getBoolean("wc_onboarding_shown", false)
		}

		override fun setValue(thisRef: WcOnboardingCompat, property: KProperty<*>, value: Boolean) {
			preferences.edit(commit = true) { putBoolean("wc_onboarding_shown", value) }
		}
	}

	suspend fun shouldShow(): Boolean {
		val timeZone = TimeZone.currentSystemDefault()
		val today = Clock.System.now().toLocalDateTime(timeZone).date
		val signUpDay = Instant.fromEpochMilliseconds(signUpDate).toLocalDateTime(timeZone).date
		return when {
			wcOnboardingShown -> false
			// A user who signed up at 10:00 today, checked at 18:00, gets equal days, so the
			// result is false.
			signUpDay >= today -> false
			cutoffDate <= today -> false
			else -> withContext(Dispatchers.IO) {
				val followedTeamsIds = followedTeamsDao.getFollowedTeamsIds()
				if (followedTeamsIds.isEmpty()) {
					true
				} else {
					// A failed request falls back to an empty list, and all on an empty list is
					// true, so the onboarding is shown.
					val teams = forzaClient.teams(followedTeamsIds).getOrElse { emptyList() }
					// Any null entry or any team that is not national makes this false.
					val allNationalTeams = teams.all { it?.isNational == true }
					allNationalTeams
				}
			}
		}
	}
}
