/*
 * Turns a Player's domain fields into display strings for the player details screen, through
 * extension properties and a function that can only run inside a composable because they read
 * string resources. Position and preferred foot map each enum case to a resource, while weight,
 * height and birth date yield null when the field is absent. The age depends on the injected
 * TimeProvider's current date.
 */
package se.velrivik.livescore.screens.entity.player.details

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import org.threeten.bp.temporal.ChronoUnit
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.uikit.getDateString

internal val Player.detailPosition: String
	@Composable
	get() = stringResource(
		when (position) {
			Position.GOALKEEPER -> R.string.t
			Position.DEFENDER -> R.string.k
			Position.MIDFIELDER -> R.string.F
			Position.ATTACKER -> R.string.r
			Position.UNKNOWN -> R.string.m0
		}.exhaustive
	)

@Composable
internal fun Player.detailAgeAndBirthday(context: Context, timeProvider: TimeProvider): Pair<String?, String?> {
	// A null birthDate makes both halves of the pair null; otherwise the first half is the
	// formatted age and the second is the birth date, shown from midnight of that day.
	return birthDate?.let {
		val localBirthDate = timeProvider.parseDate(it.year, it.month, it.day)
		// Counts whole years only, so a birth date one day short of 24 years before today gives
		// 23.
		val years = ChronoUnit.YEARS.between(localBirthDate, timeProvider.nowDate())
		// The age number is formatted with the device's default locale.
		stringResource(R.string.a, java.lang.String.format(Locale.getDefault(), "%1\$d", years)) to localBirthDate.atStartOfDay().getDateString(
			context,
			timeProvider
		)
	} ?: null to null
}

internal val Player.detailWeight: String?
	@Composable
	get() = weight?.let { stringResource(R.string.q0, it) }

internal val Player.detailHeight: String?
	@Composable
	get() = height?.let {stringResource(R.string.p0, it) }

internal val Player.detailPreferredFoot: String
	@Composable
	get() = stringResource(
		when (preferredFoot) {
			PreferredFoot.LEFT -> R.string.C
			PreferredFoot.RIGHT -> R.string.W
			PreferredFoot.BOTH -> R.string.d
			PreferredFoot.UNKNOWN -> R.string.m0
		}.exhaustive
	)

// Falls back to the region of the national team with the highest age group (no age group counts as highest).
internal val Player.detailRegion: Region?
	@Composable
	get() = region ?: teams
		.filter { it.isNational }
		.maxByOrNull { it.ageGroup ?: Int.MAX_VALUE }
		?.region
