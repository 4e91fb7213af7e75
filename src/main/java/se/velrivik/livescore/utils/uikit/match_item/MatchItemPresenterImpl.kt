package se.velrivik.livescore.utils.uikit.match_item

import org.threeten.bp.format.DateTimeFormatter

/**
 * 24-hour format, e.g. "14:05".
 */
val kickOffTimeFormat24: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * 12-hour format, e.g. "02:05". The marker comes from twelveHourLabelFormat.
 */
val kickOffTimeFormat12: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm")

val twelveHourLabelFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("a")

val kickOffDayFormat = DateTimeFormatter.ofPattern("d MMM")
