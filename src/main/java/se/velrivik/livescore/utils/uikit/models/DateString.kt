/*
 * Ties each weekday, Sunday first, to a string resource id, and resolves either one day number or
 * the whole week.
 */
package se.velrivik.livescore.utils.uikit.models

import android.content.Context
import androidx.annotation.StringRes
import se.velrivik.livescore.utils.uikit.R

enum class DateString(
    @StringRes
    val string: Int,
) {
    SUNDAY(R.string.E),
    MONDAY(R.string.y),
    TUESDAY(R.string.J),
    WEDNESDAY(R.string.T),
    THURSDAY(R.string.G),
    FRIDAY(R.string.j),
    SATURDAY(R.string.C),
    ;

    companion object {
        /**
         * Matches day against ordinal + 1, so 1 gives SUNDAY and 7 gives SATURDAY; 0 or 8 throws a
         * RuntimeException.
         */
        fun getDateString(
            day: Int,
        ): Int = values().find { it.ordinal + 1 == day }?.string ?: throw RuntimeException("Day not found!")

        fun getAllDaysAsArray(context: Context): List<String> = values().map { context.resources.getString(it.string) }
    }
}
