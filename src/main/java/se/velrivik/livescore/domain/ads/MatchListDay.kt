/*
 * Buckets a day by its signed whole-day distance to today; only distances -1, 0 and 1 get their
 * own constant.
 */
package se.velrivik.livescore.domain.ads

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

enum class MatchListDay {
    TODAY,
    YESTERDAY,
    TOMORROW,
    ANOTHER_DAY;

    companion object {
        fun getMatchListDay(currentDay: LocalDate, today: LocalDate): MatchListDay {
            // Positive when currentDay is earlier than today.
            val daysCount = ChronoUnit.DAYS.between(currentDay, today)
            return when (daysCount) {
                -1L -> YESTERDAY
                0L -> TODAY
                1L -> TOMORROW
                else -> ANOTHER_DAY
            }
        }
    }
}
