package se.velrivik.livescore.domain

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * The kickoff in the device's time zone (as MatchHolder reads it).
 */
fun MatchContract.kickoffToDateTime(): ZonedDateTime =
    ZonedDateTime.ofInstant(Instant.ofEpochMilli(kickoffAtInMs), ZoneId.systemDefault())
