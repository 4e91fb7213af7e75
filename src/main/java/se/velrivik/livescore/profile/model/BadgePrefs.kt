/*
 * Stores the weekly-update count in private shared preferences. A Mock keeps the value only in
 * memory, starting at 2.
 */
package se.velrivik.livescore.profile.model

import android.content.Context
import android.content.SharedPreferences

interface BadgePrefs {
	var weeklyUpdates: Int

	class Impl(
		context: Context
	) : BadgePrefs {

		companion object {
			const val BADGE_PREFS_LIMIT = 8
		}

		private val prefs: SharedPreferences = context.getSharedPreferences("badge_prefs", Context.MODE_PRIVATE)

		override var weeklyUpdates: Int
			get() = prefs.getInt("WEEKLY_UPDATES_COUNT", 0)
			set(value) {
				// commit writes synchronously on the caller's thread; its success result is
				// ignored.
				prefs.edit()
					.putInt("WEEKLY_UPDATES_COUNT", value)
					.commit()
			}
	}

	object Mock : BadgePrefs {
		override var weeklyUpdates: Int = 2
	}
}
