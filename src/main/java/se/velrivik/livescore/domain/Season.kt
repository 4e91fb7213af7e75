/*
 * A concrete season with an id, a name, and calendar start and end dates.
 */
package se.velrivik.livescore.domain

data class Season(
    override val id: Long,
    override val name: String,
    override val startsOn: CalendarDate,
    override val endsOn: CalendarDate,
) : SeasonContract
