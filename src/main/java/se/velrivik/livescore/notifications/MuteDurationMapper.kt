/*
 * Translates in both directions between MuteDuration and the stored unmute time, a Long of epoch
 * milliseconds where -1 and 0 are markers and any other value is a moment, using TimeProvider's
 * clock. MuteInteractorImpl writes the value with toUnmuteEpochTime and reads it back with
 * toMuteDuration.
 */
package se.velrivik.livescore.notifications

import logging.Logger
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import se.velrivik.livescore.domain.notifications.MuteDuration
import se.velrivik.livescore.time.TimeProvider

fun Long.toMuteDuration(timeProvider: TimeProvider): MuteDuration =
    when {
        this == -1L -> MuteDuration.PERMANENT
        this == 0L -> MuteDuration.NONE
        else -> {
            val epochDateTime = this.let { timeProvider.dateTime(it) }
            val nowDateTime = timeProvider.nowDateTime()
            // Buckets by how far ahead the moment lies; e.g. a FOUR_HOURS mute stored as now+4h is
            // not after now+4h but is after now+2h, so it reads back as FOUR_HOURS, and once two
            // hours or less remain it reads as TWO_HOURS.
            when {
                epochDateTime.isAfter(nowDateTime.plus(4L, ChronoUnit.HOURS)) -> MuteDuration.UNTIL_EIGHT
                epochDateTime.isAfter(nowDateTime.plus(2L, ChronoUnit.HOURS)) -> MuteDuration.FOUR_HOURS
                this > 0 -> MuteDuration.TWO_HOURS
                else -> {
                    Logger.log("Notification unmute time has an invalid value: $this")
                    MuteDuration.NONE
                }
            }
        }
    }


fun MuteDuration.toUnmuteEpochTime(timeProvider: TimeProvider): Long =
    when (this) {
        MuteDuration.PERMANENT -> -1L
        MuteDuration.NONE -> 0L
        MuteDuration.TWO_HOURS -> timeProvider.nowZonedDateTime().plusHours(2L).toInstant().toEpochMilli()
        MuteDuration.FOUR_HOURS -> timeProvider.nowZonedDateTime().plusHours(4L).toInstant().toEpochMilli()
        // Next 08:00 in the system zone: at 22:00 this is tomorrow 08:00, ten hours ahead, which
        // reads back as UNTIL_EIGHT.
        MuteDuration.UNTIL_EIGHT -> {
            val nowZonedDateTime = timeProvider.nowZonedDateTime()
            (if (nowZonedDateTime.hour < 8)
                timeProvider.nowDate()
            else
                timeProvider.nowDate().plusDays(1))
                .atTime(8, 0).atZone(ZoneId.systemDefault())
                .toInstant().toEpochMilli()
        }
    }
