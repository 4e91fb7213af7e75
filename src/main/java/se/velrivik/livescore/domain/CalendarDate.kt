package se.velrivik.livescore.domain

import java.io.Serializable

/**
 * A day as year, month (1 to 12) and day of month; Serializable so bundles can carry it.
 */
data class CalendarDate(
    override val year: Int,
    override val month: Int,
    override val day: Int
) : CalendarDateContract, Serializable
